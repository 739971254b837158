/*
 * Tests the rows of BusMainActivity's personal center page, reached in setUp by logging in the
 * seeded owner and tapping that tab. The rows use the same ids 1 to 3 as SettingActivity: the
 * version row's label and tap, the password row that opens BusPasswordUpdateActivity, and a
 * log-out that needs confirmation and then clears the stored credentials.
 */
package com.dalritor.firm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.activity.BusMainActivity;
import com.dalritor.firm.activity.BusMainActivityTest;
import com.dalritor.firm.activity.BusPasswordUpdateActivity;
import com.dalritor.firm.activity.LoginActivity;
import com.dalritor.firm.utils.CommUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusMainPersonalCenterFragmentTest {
	/** Row ids the page gives its three rows. */
	private static final int CHANGE_PASSWORD = 1, CHECK_VERSION = 2, LOG_OUT = 3;

	StandInServer server;
	BusMainActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		activity = BusMainActivityTest.open(server, 1, "13800000001", "1");
		// The row views only exist once this tab's page has been shown.
		activity.findViewById(R.id.bus_radio_personal_center).performClick();
	}

	@Test
	public void rowsOfThePersonalCenterPage() throws Exception {
		// The version is asked for as soon as the page is made, without SettingActivity's delay.
		TextView label = activity.findViewById(CHECK_VERSION).findViewById(R.id.pc_tv_text);
		// Unlike SettingActivity, no looper advance is needed, because the page sends its request
		// as soon as it is built.
		TestServer.idleUntil(() -> label.getText().length() > 0);
		assertEquals("已是最新版本", label.getText().toString());
		activity.findViewById(CHECK_VERSION).performClick();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		activity.findViewById(CHANGE_PASSWORD).performClick();
		assertEquals(BusPasswordUpdateActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logOutAfterConfirmationClosesTheHomeScreenAndOpensLogin() throws Exception {
		activity.findViewById(LOG_OUT).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确认要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
		// Confirming opens login, clears the stored pair and finishes the whole home activity, not
		// just the page.
		confirm.findViewById(R.id.btn_ok).performClick();

		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(CommUtils.getUsernameAndPassword());
		assertTrue(activity.isFinishing());
	}
}
