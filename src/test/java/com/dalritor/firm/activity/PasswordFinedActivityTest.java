/*
 * Walks the password recovery screen, which setUp opens from the login screen's lose-password link
 * so that login screen stays available for signing in later. Step one takes a mobile and an SMS
 * code; requestCode types the mobile, taps the code button with real touch events and reads back
 * from the server the code it made. Step two takes the new password twice, and onStepTwo tells the
 * steps apart by which layout is visible. Tests cover a full recovery followed by a login, a wrong
 * code, an invalid mobile and each local check of both steps.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordFinedActivityTest {
	static final String MOBILE = "13800000001";

	StandInServer server;
	LoginActivity login;
	PasswordFinedActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Shop.open taps the link on the login screen and returns the recovery screen it started,
		// so login remains the caller underneath.
		activity = Shop.open(login, login.findViewById(R.id.tv_login_lose_password), PasswordFinedActivity.class);
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the code button as a finger does: its touch listener first, then (if that lets it) its click. */
	private View tapCodeButton() {
		View button = activity.findViewById(R.id.pw_finded_btn_verification_code);
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// Idling runs whatever the touch or click posted to the main looper before the caller
		// reads toasts or the button.
		shadowOf(Looper.getMainLooper()).idle();
		return button;
	}

	/** Gets an SMS code for mobile; returns the code the server made (as its log shows it). */
	private String requestCode(String mobile) throws Exception {
		type(R.id.pw_finded_moblile, mobile);
		tapCodeButton();
		// smsCode stays null until the server has made a code for this mobile and type "2", so the
		// wait ends once the request has arrived.
		TestServer.idleUntil(() -> server.smsCode(mobile, "2") != null);
		return server.smsCode(mobile, "2");
	}

	private boolean onStepTwo() {
		return activity.findViewById(R.id.layout_second).getVisibility() == View.VISIBLE;
	}

	@Test
	public void recoveredPasswordLogsIn() throws Exception {
		// requestCode runs before the type call, so the code field receives the server's real
		// code.
		type(R.id.pw_finded_verification_code, requestCode(MOBILE));
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		// Step two shows only after the server accepts the code, so the wait is on the layout
		// switch.
		TestServer.idleUntil(this::onStepTwo);
		assertEquals(View.GONE, activity.findViewById(R.id.layout_first).getVisibility());

		type(R.id.pw_finded_pw, "654321");
		type(R.id.pw_finded_pw2, "654321");
		activity.findViewById(R.id.pw_finded_btn_save).performClick();
		Dialog done = WalletFlow.dialogAfterRequest();
		assertEquals("密码找回成功，进入登陆界面", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
		done.findViewById(R.id.btn_ok).performClick();
		// Confirming the success dialog finishes the recovery screen.
		assertTrue(activity.isFinishing());

		// Back on the login screen.
		SignIn.logIn(login, MOBILE, "654321");
		// The login is expected to show a waiting dialog, since getLatestDialog is dereferenced
		// here; its closing marks the answer.
		TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongCodeStaysOnStepOne() throws Exception {
		String code = requestCode(MOBILE);
		// Picks a six-digit code that differs from the real one, so the server must reject it.
		type(R.id.pw_finded_verification_code, code.equals("000000") ? "111111" : "000000");
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		// The wait watches the app's log under tag firm for the 138006 status, since the toast
		// alone does not show that the answer arrived.
		TestServer.idleUntil(() -> ShadowLog.getLogsForTag("firm").stream().anyMatch(log -> log.msg.contains("138006")));
		assertEquals(activity.getString(R.string.status_verification_code_138006), ShadowToast.getTextOfLatestToast());
		assertFalse(onStepTwo());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_first).getVisibility());
	}

	@Test
	public void invalidMobileGetsNoCode() throws Exception {
		type(R.id.pw_finded_moblile, "1380000");
		View button = tapCodeButton();
		assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(button.isEnabled()); // no countdown: no request was sent
	}

	@Test
	public void stepOneChecksShowTheirToasts() {
		// Each tap fails a different local check in turn: empty mobile, short mobile, missing
		// code, then a five-digit code.
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(R.id.pw_finded_moblile, "1380000");
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		assertEquals("手机号码格式不正确，请核对后再输入", ShadowToast.getTextOfLatestToast());
		type(R.id.pw_finded_moblile, MOBILE);
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(R.id.pw_finded_verification_code, "12345");
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		assertEquals("验证码不正确，请核对后再输入", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stepTwoChecksShowTheirToasts() throws Exception {
		type(R.id.pw_finded_verification_code, requestCode(MOBILE));
		activity.findViewById(R.id.pw_finded_btn_next).performClick();
		TestServer.idleUntil(this::onStepTwo);
		// Each row holds the new password, its confirmation and the toast expected; the last row
		// uses two matching five-character passwords to reach the length check.
		String[][] cases = {{"", "654321", "新密码不能为空"}, {"654321", "", "确认密码不能为空"},
				{"654321", "654322", "两次密码不一致，请重新输入密码"}, {"12345", "12345", "确认密码格式不对，请输入6 - 16位的密码"}};
		for (String[] c : cases) {
			type(R.id.pw_finded_pw, c[0]);
			type(R.id.pw_finded_pw2, c[1]);
			activity.findViewById(R.id.pw_finded_btn_save).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// No dialog means none of the four saves reached the server.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
