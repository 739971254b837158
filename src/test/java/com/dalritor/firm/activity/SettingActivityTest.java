/*
 * Checks the rows of SettingActivity against the test server, with the seeded owner already logged
 * in by setUp. Each test builds the screen through open(), taps a row found by its numeric view id
 * and then reads what followed: the started activity, a toast, an alert dialog or the stored
 * preferences. versionLabel first advances the main looper so the delayed version check is sent,
 * then polls until the server's answer has filled the row's label.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/** Row ids SettingActivity gives its three rows. */
	private static final int CHANGE_PASSWORD = 1, CHECK_VERSION = 2, LOG_OUT = 3;

	/**
	 * Assigned by open(), so each test must call open() before touching it.
	 */
	SettingActivity activity;

	@Before
	public void setUp() throws Exception {
		// The server has to be running before the screen opens, because the version check goes to
		// it.
		TestServer.start();
		// What LoginHelper stores after the owner's login.
		Shop.loggedIn(1, "13800000001", "1");
	}

	private void open() {
		// setup() runs create, start and resume, so the row views exist when this returns.
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	/** The version row's status text once the check 2 s after opening has been answered. */
	private String versionLabel() throws Exception {
		// The row is found by its id first, then the status text inside that row.
		TextView label = activity.findViewById(CHECK_VERSION).findViewById(R.id.pc_tv_text);
		// Runs the main-looper tasks posted within two seconds of opening, which includes the
		// delayed version request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TestServer.idleUntil(() -> label.getText().length() > 0);
		return label.getText().toString();
	}

	@Test
	public void changePasswordRowOpensPasswordUpdate() {
		open();
		// getNextStartedActivity removes the intent it returns, so a later check in the same test
		// only sees activities started after this one.
		activity.findViewById(CHANGE_PASSWORD).performClick();
		assertEquals(BusPasswordUpdateActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void currentAppIsLatestVersion() throws Exception {
		open();
		assertEquals("已是最新版本", versionLabel());
		activity.findViewById(CHECK_VERSION).performClick();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		// Returns null because a current version shows only a toast and opens no alert dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void olderAppFindsNewVersionAndTapOffersIt() throws Exception {
		// Changes the package info that the shadow package manager hands back, so the screen reads
		// versionCode 2 when it opens; with that value the check reports a new version, and the
		// dialog title ends in "1.0".
		shadowOf(CustomApplication.context.getPackageManager())
				.getInternalMutablePackageInfo(CustomApplication.context.getPackageName()).versionCode = 2;
		open();
		assertEquals("发现新版本", versionLabel());
		activity.findViewById(CHECK_VERSION).performClick();
		assertEquals("发现新版本 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void logOutAfterConfirmationOpensLoginWithoutStoredCredentials() throws Exception {
		open();
		activity.findViewById(LOG_OUT).performClick();
		// The log-out tap opens a confirmation dialog, and nothing is started until its OK button
		// is pressed.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确认要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
		confirm.findViewById(R.id.btn_ok).performClick();

		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Confirming log-out clears three things: the stored credentials, the stored user JSON
		// (read back as "") and the screen itself, which is finishing.
		assertNull(CommUtils.getUsernameAndPassword());
		assertEquals("", SPUtils.get(CustomApplication.context, "bus_user_info", ""));
		assertTrue(activity.isFinishing());
	}
}
