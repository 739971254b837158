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
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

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
		SPUtils.put(CustomApplication.context, "bus_user_info", "{\"user_id\":1,\"firm_id\":\"100\",\"is_storekeeper\":\"1\"}");
		CommUtils.saveUsernameAndPassword("13800000001", "123456");
		activity = Robolectric.buildActivity(BusPasswordUpdateActivity.class).setup().get();
	}

	private void submit(String oldPassword, String newPassword, String confirm) {
		((EditText) activity.findViewById(R.id.update_pw_old_password)).setText(oldPassword);
		((EditText) activity.findViewById(R.id.update_pw_new_password)).setText(newPassword);
		((EditText) activity.findViewById(R.id.update_pw_new_password_confirm)).setText(confirm);
		activity.findViewById(R.id.update_pw_btn_submit).performClick();
	}

	/** Waits for the answer: the screen's dialog (dialog_login_out) in place of the waiting dialog. */
	private Dialog answer() throws Exception {
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String content(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
	}

	/** Logs in on the login screen as LoginActivityTest does; true when it opens MainActivity. */
	private static boolean logsIn(LoginActivity login, String password) throws Exception {
		((EditText) login.findViewById(R.id.edt_login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
		login.findViewById(R.id.btn_login_submit).performClick();
		TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		Intent next = shadowOf(login).getNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
	}

	@Test
	public void changedPasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
		submit("123456", "654321", "654321");
		Dialog done = answer();
		assertEquals("密码修改成功，请重新登录", content(done));
		done.findViewById(R.id.btn_ok).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertNull(CommUtils.getUsernameAndPassword());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertFalse(logsIn(login, "123456"));
		assertTrue(logsIn(login, "654321"));
	}

	@Test
	public void wrongOldPasswordShowsFailureDialogAndStays() throws Exception {
		submit("000000", "654321", "654321");
		Dialog failed = answer();
		assertEquals("密码修改失败，请重新修改", content(failed));
		failed.findViewById(R.id.btn_ok).performClick();
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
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
		submit("123456", "12345", "12345");
		assertEquals("密码格式不对，请输入6-16位的密码", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
