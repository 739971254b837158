/*
 * Runs the app from its launcher intent against the test server, which TestServer.start resets
 * first. It follows each activity that the current one starts, until one starts nothing within
 * about three seconds. It then renders that last activity's window into a 480 by 800 bitmap and
 * writes it out as a PNG.
 */
package com.dalritor.firm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the stand-in server, then, as the host does, the Application and
 * the manifest's launcher activity; each activity it starts is started in turn, and the screen it
 * reaches is left in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestServer.start();
		Intent next = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = null;
		while (next != null) {
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			next = null;
			// Each screen gets up to 300 rounds of 10 ms real sleep plus 10 ms of looper time,
			// about 3 s, to start another. The real sleep lets background HTTP replies arrive
			// before the looper runs what they posted.
			for (int i = 0; i < 300 && next == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				next = shadowOf(activity).getNextStartedActivity();
			}
		}
		// The decor is measured and laid out at exactly 480 by 800, so it has the bitmap's size
		// before it is drawn into it.
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and each run overwrites the file.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Reached " + activity.getClass().getSimpleName() + "; screen in target/start.png");
	}
}
