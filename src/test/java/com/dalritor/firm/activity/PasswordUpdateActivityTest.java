package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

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
		SPUtils.put(CustomApplication.context, "bus_user_info", "{\"user_id\":1,\"firm_id\":\"100\",\"is_storekeeper\":\"1\"}");
		CommUtils.saveUsernameAndPassword("13800000001", "123456");
		PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();

		((EditText) activity.findViewById(R.id.update_pw_old_password)).setText("123456");
		((EditText) activity.findViewById(R.id.update_pw_new_password)).setText("654321");
		((EditText) activity.findViewById(R.id.update_pw_new_password_confirm)).setText("654321");
		activity.findViewById(R.id.update_pw_btn_submit).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // NetworkHelper.postDelay(200)
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("密码修改成功，请重新登录", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
		done.findViewById(R.id.btn_ok).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		((EditText) login.findViewById(R.id.edt_login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.edt_login_password)).setText("654321");
		login.findViewById(R.id.btn_login_submit).performClick();
		TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
