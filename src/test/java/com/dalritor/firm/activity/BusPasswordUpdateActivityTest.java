/*
 * Tests the owner's password-change screen against the test server started in setUp. Each test
 * fills the old, new and confirm fields through submit, taps the button, and reads either the
 * result dialog or the latest toast. The success test follows the app from the confirmation dialog
 * to the login screen and tries both passwords there. The failure test checks that the screen
 * stays open and the stored credentials are unchanged. The checks test walks the local validations
 * in order, and none of them may open a dialog.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.utils.CommUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusPasswordUpdateActivityTest {
	BusPasswordUpdateActivity activity;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// What LoginHelper stores after the owner's login.
		Shop.loggedIn(1, "13800000001", "1");
		// setup() takes the activity through create, start and resume, so its fields and button
		// exist before submit looks them up.
		activity = Robolectric.buildActivity(BusPasswordUpdateActivity.class).setup().get();
	}

	/**
	 * Sets all three fields before each click, so every call fully replaces the previous input and
	 * one test can run several submissions in a row.
	 */
	private void submit(String oldPassword, String newPassword, String confirm) {
		((EditText) activity.findViewById(R.id.update_pw_old_password)).setText(oldPassword);
		((EditText) activity.findViewById(R.id.update_pw_new_password)).setText(newPassword);
		((EditText) activity.findViewById(R.id.update_pw_new_password_confirm)).setText(confirm);
		activity.findViewById(R.id.update_pw_btn_submit).performClick();
	}

	private static String content(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
	}

	/** Logs in on the login screen as LoginActivityTest does; true when it opens MainActivity. */
	private static boolean logsIn(LoginActivity login, String password) throws Exception {
		// The login request shows a dialog; waiting until the latest dialog stops showing means
		// the answer has been handled. getNextStartedActivity consumes the intent it returns, so a
		// refused attempt leaves nothing for a later call to see, and a null intent gives false
		// instead of a failure.
		SignIn.logIn(login, "13800000001", password);
		TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		Intent next = shadowOf(login).getNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
	}

	@Test
	public void changedPasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
		submit("123456", "654321", "654321");
		Dialog done = WalletFlow.dialogAfterRequest();
		assertEquals("密码修改成功，请重新登录", content(done));
		done.findViewById(R.id.btn_ok).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Success clears the stored credentials, so the app cannot sign in again with the old pair
		// on its own.
		assertNull(CommUtils.getUsernameAndPassword());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		// The old password is tried first on the same login screen; because logsIn consumes each
		// started intent, the second call only sees what its own login started.
		assertFalse(logsIn(login, "123456"));
		assertTrue(logsIn(login, "654321"));
	}

	@Test
	public void wrongOldPasswordShowsFailureDialogAndStays() throws Exception {
		submit("000000", "654321", "654321");
		Dialog failed = WalletFlow.dialogAfterRequest();
		assertEquals("密码修改失败，请重新修改", content(failed));
		failed.findViewById(R.id.btn_ok).performClick();
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The stored password is still the one from before the attempt.
		assertEquals("123456", CommUtils.getUsernameAndPassword().password);
	}

	@Test
	public void checksShowTheirToastsAndSendNothing() {
		submit("", "654321", "654321");
		assertEquals("请输入原始密码", ShadowToast.getTextOfLatestToast());
		submit("123456", "", "654321");
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		submit("123456", "654321", "");
		assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
		submit("123456", "654321", "654322");
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		// The two entries match but have five characters, so the earlier checks pass and only the
		// 6–16 length rule can reject them.
		submit("123456", "12345", "12345");
		assertEquals("密码格式不对，请输入6-16位的密码", ShadowToast.getTextOfLatestToast());
		// None of the five submissions passed the checks, so no waiting or result dialog was ever
		// created.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
