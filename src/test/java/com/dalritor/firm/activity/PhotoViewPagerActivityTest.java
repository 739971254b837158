/*
 * Tests the picture viewer opened from the goods add screen's grid, which setUp fills with two
 * gallery pictures. viewer() taps a grid cell and builds PhotoViewPagerActivity on the intent the
 * screen started for a result. back() hands the viewer's result code and intent to the screen as
 * the system would. The first test pages, double-taps to zoom and deletes pictures one at a time,
 * checking the grid and the fragment's name lists after each result; the second recreates the
 * viewer and checks it still holds both pictures.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.Pictures.findPager;
import static com.dalritor.firm.Pictures.parcelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Viewing and deleting the pictures of the goods add screen's picture grid. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();
	private BusAddGoodsInfoLifeActivity screen;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		Shop.loggedIn(TestServer.start(), 1);
		// Gallery storage is set up in the temporary folder before any picture is added from the
		// gallery.
		Pictures.installMediaStore(oss.getRoot());
		screen = Shop.addScreen(Shop.goods(), BusAddGoodsInfoLifeActivity.class);
		grid = screen.findViewById(R.id.noScrollgridview);
		Pictures.addFromGallery(screen, grid, Pictures.image("a.png", 0xaa0000));
		Pictures.addFromGallery(screen, grid, Pictures.image("b.png", 0x00aa00));
	}

	private String title(PhotoViewPagerActivity viewer) {
		return ((TextView) viewer.findViewById(R.id.titleText)).getText().toString();
	}

	/** Taps picture i of the grid and opens the viewer it starts. */
	private ActivityController<PhotoViewPagerActivity> viewer(int i) {
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
		// peek leaves the request queued, so back() can later take the same request with
		// getNextStartedActivityForResult.
		Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
		assertEquals(PhotoViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PhotoViewPagerActivity.class, parcelled(intent)).setup();
	}

	private PhotoViewPagerActivity view(int i) {
		return viewer(i).get();
	}

	/** Answers the viewer's request with the result it finished with, as the system does. */
	private void back(PhotoViewPagerActivity viewer) {
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The result intent goes through parcelled too, like the request.
		shadowOf(screen).receiveResult(request, shadowOf(viewer).getResultCode(), parcelled(shadowOf(viewer).getResultIntent()));
	}

	private static void tap(View view, long at) {
		// DOWN and UP at the same point 20 ms apart make one quick tap.
		view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	@Test
	public void swipeZoomAndDeleteAPictureThenTheGridHasTheRest() throws Exception {
		PictureAddFragment pictures = (PictureAddFragment) screen.getSupportFragmentManager().findFragmentById(R.id.picture_add);
		// getMaxImgName joins names with #, so names[1] is the second picture's name.
		String[] names = pictures.getMaxImgName().split("#");
		PhotoViewPagerActivity viewer = view(1);
		assertEquals("查看照片2/2", title(viewer));
		assertEquals("删除", ((TextView) viewer.findViewById(R.id.titleSave)).getText().toString());

		ViewPager pager = findPager(viewer.getWindow().getDecorView());
		pager.setCurrentItem(0);
		assertEquals("查看照片1/2", title(viewer));

		// A double tap zooms the picture in.
		PhotoView photo = (PhotoView) pager.getChildAt(0);
		// The picture loads in the background; a picture arriving later would reset the zoom.
		TestServer.idleUntil(() -> ImageLoader.getInstance().getLoadingUriForView(photo) == null);
		// A copy, so the later comparison is against the matrix as it stood before the taps.
		Matrix before = new Matrix(photo.getImageMatrix());
		long now = SystemClock.uptimeMillis();
		tap(photo, now);
		// Two taps 100 ms apart count as a double tap.
		tap(photo, now + 100);
		assertNotEquals(before, photo.getImageMatrix());

		Shop.tap(viewer.findViewById(R.id.titleSave));
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确认要删除这张图片？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
		confirm.findViewById(R.id.btn_ok).performClick();
		// Deleting the shown picture leaves one, so the title reads 1/1.
		assertEquals("查看照片1/1", title(viewer));
		viewer.finish();
		// finish() records the result, and the code must be photo_type for the grid screen to take
		// it.
		assertEquals(PhotoViewPagerActivity.photo_type, shadowOf(viewer).getResultCode());
		back(viewer);
		assertEquals(2, grid.getAdapter().getCount()); // one picture and the add cell
		// The first picture was deleted, so the remaining name is the former second one.
		assertEquals(names[1], pictures.getMaxImgName());
		// The small-image name list shrinks to one name as well.
		assertEquals(1, pictures.getMinImgName().split("#").length);

		// Deleting the last picture closes the viewer by itself.
		viewer = view(0);
		Shop.tap(viewer.findViewById(R.id.titleSave));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// The viewer closes only after a delay: it is not finishing right after the confirm, but
		// is 100 ms of looper time later.
		assertFalse(viewer.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(viewer.isFinishing());
		back(viewer);
		assertEquals(1, grid.getAdapter().getCount());
		// With no pictures left the name list is empty and the grid holds only the add cell.
		assertEquals("", pictures.getMaxImgName());
	}

	@Test
	public void theViewerRecreatedOnItsIntentStillShowsThePictures() throws Exception {
		ActivityController<PhotoViewPagerActivity> viewer = viewer(0);
		// recreate() rebuilds the activity on the same intent, so its pager and title must be
		// rebuilt from that intent's extras.
		viewer.recreate();
		assertEquals(2, findPager(viewer.get().getWindow().getDecorView()).getAdapter().getCount());
		assertEquals("查看照片1/2", title(viewer.get()));
	}
}
