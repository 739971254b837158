/*
 * Exercises the login screen against the test server with the seeded owner and clerk accounts.
 * login() types both fields through SignIn, waits until the waiting dialog is gone or was never
 * shown, and returns the next started intent, or null if the screen started nothing. Tests cover a
 * success for each role, a wrong password, local input checks that send nothing, and the links to
 * recovery and registration.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// A fresh login screen is built for each test after the server is started.
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Types the fields, taps log in and waits until the waiting dialog has closed. */
	private Intent login(String name, String password) throws Exception {
		SignIn.logIn(activity, name, password);
		// The null check comes first because a failed local check shows no dialog at all, and then
		// the wait must end at once.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void ownerAndClerkOfTheSeededFirmReachMain() throws Exception {
		assertEquals(MainActivity.class.getName(), login("13800000001", "123456").getComponent().getClassName());
		// The stored user info reflects the last login; the owner has is_storekeeper "1".
		assertEquals("1", CustomApplication.getBusUserinfo().is_storekeeper);
		assertEquals("13800000001", CommUtils.getUsernameAndPassword().username);

		// A second login on the same screen replaces the stored user; the clerk has is_storekeeper
		// "0" and belongs to firm "100".
		assertEquals(MainActivity.class.getName(), login("13800000002", "123456").getComponent().getClassName());
		assertEquals("0", CustomApplication.getBusUserinfo().is_storekeeper);
		assertEquals(CustomApplication.getBusUserinfo().firm_id, "100");
	}

	@Test
	public void wrongPasswordIsToldAndStaysOnLogin() throws Exception {
		// A rejected password starts nothing, so login returns null.
		assertNull(login("13800000001", "654321"));
		assertEquals(activity.getString(R.string.status_username_error_138008), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// No credentials are stored after a failed login.
		assertNull(CommUtils.getUsernameAndPassword());
	}

	@Test
	public void checksShowTheirToastsAndSendNothing() throws Exception {
		login("", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login("1380000", "123456");
		assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
		login("13800000001", "12345");
		assertEquals("密码格式不对，请输入6 - 16位的密码", ShadowToast.getTextOfLatestToast());
		// No dialog ever appeared, so none of the three attempts reached the server.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void linksOpenRecoveryAndRegistration() {
		activity.findViewById(R.id.tv_login_lose_password).performClick();
		assertEquals(PasswordFinedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btn_login_register_user).performClick();
		assertEquals(BusShopProcessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Both links leave the login screen open underneath.
		assertFalse(activity.isFinishing());
	}
}
