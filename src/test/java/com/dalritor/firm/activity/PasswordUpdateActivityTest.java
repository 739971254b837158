/*
 * Changes the logged-in owner's password end to end: the stored login is seeded, old and new
 * passwords are typed and submitted, and the success dialog is confirmed. The login screen it
 * opens is then built on that very intent and must accept the new password.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordUpdateActivityTest {

	@Test
	public void changedPasswordLogsOutAndTheNewOneLogsIn() throws Exception {
		TestServer.start();
		// What LoginHelper stores after the owner's login.
		Shop.loggedIn(1, "13800000001", "1");
		PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();

		((EditText) activity.findViewById(R.id.update_pw_old_password)).setText("123456");
		((EditText) activity.findViewById(R.id.update_pw_new_password)).setText("654321");
		((EditText) activity.findViewById(R.id.update_pw_new_password_confirm)).setText("654321");
		activity.findViewById(R.id.update_pw_btn_submit).performClick();
		// The looper is advanced by the submit's 200 ms post delay so the request has gone out
		// before waiting for its dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // NetworkHelper.postDelay(200)
		Dialog done = WalletFlow.dialogAfterRequest();
		assertEquals("密码修改成功，请重新登录", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
		done.findViewById(R.id.btn_ok).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Building LoginActivity on the started intent gives it whatever extras the update screen
		// sent.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		SignIn.logIn(login, "13800000001", "654321");
		// The closing of the login's waiting dialog marks the server's answer.
		TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
