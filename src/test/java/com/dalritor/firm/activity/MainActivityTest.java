/*
 * Tests the main screen's tiles, its role checks, the update offer and the double-back exit.
 * loggedIn stores the login of a seeded account through Shop and builds MainActivity on it. open
 * taps a tile and returns the class name of the activity it started. The update tests advance the
 * main looper two seconds to reach the version check, then wait for the server's answer; the back
 * tests press back twice and check whether the activity finishes.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.pressBack;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.view.camera.CaptureActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** MainActivity, opened on what LoginHelper stores after a login of this seeded account. */
	private MainActivity loggedIn(int userId, String mobile, String isStorekeeper) {
		Shop.loggedIn(userId, mobile, isStorekeeper);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String open(MainActivity activity, int tile) {
		activity.findViewById(tile).performClick();
		// getNextStartedActivity removes the intent it returns, so each open call reads only the
		// start its own tap caused.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachTileOpensItsScreenForTheOwner() throws Exception {
		MainActivity activity = loggedIn(1, "13800000001", "1");
		assertEquals(BusMyOrderActivity.class.getName(), open(activity, R.id.main_order_manager));
		assertEquals(BusBusinessStoreInfoActivity.class.getName(), open(activity, R.id.main_bus_store));
		assertEquals(BusGoodsManageActivity.class.getName(), open(activity, R.id.main_goods_manager));
		assertEquals(GesturePasswordActivity.class.getName(), open(activity, R.id.main_money));
		assertEquals(BusCommentActivity.class.getName(), open(activity, R.id.main_comment));
		assertEquals(BusEmployeeInfoListActivity.class.getName(), open(activity, R.id.main_employee_manager));
		assertEquals(SettingActivity.class.getName(), open(activity, R.id.main_setting));
		assertEquals(CaptureActivity.class.getName(), open(activity, R.id.main_scan));
		assertEquals(IncomeListActivity.class.getName(), open(activity, R.id.main_order_statistics));
	}

	@Test
	public void walletAndIncomeRefuseAClerk() throws Exception {
		MainActivity activity = loggedIn(2, "13800000002", "0");
		activity.findViewById(R.id.main_money).performClick();
		assertEquals("钱包功能，只有店主才能查看", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.main_order_statistics).performClick();
		assertEquals("您没有操作此功能的权限", ShadowToast.getTextOfLatestToast());
		// Both refusals only toast; no start intent was queued.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aNewerVersionIsOfferedTwoSecondsAfterOpeningAndDownloadedToTheInstaller() throws Exception {
		// version_code 4 on the server is what makes this run offer an update, while the next test
		// keeps the seeded value and gets "is_update":0.
		server.data().getJSONObject("app_version").put("version_code", 4);
		MainActivity activity = loggedIn(1, "13800000001", "1");
		// The version check runs two seconds after the screen opens, so the looper clock is
		// advanced that far before waiting for the answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.0", shadowOf(offer).getTitle().toString());

		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted, so the progress dialog is showing when it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertNotNull(progress.findViewById(R.id.update_progress));
		// The progress dialog closes when the download ends, and by then its text must read 100%.
		TestServer.idleUntil(() -> !progress.isShowing());
		assertEquals("100%", ((TextView) progress.findViewById(R.id.update_progress_text)).getText().toString());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file, found at the install intent's data path, must equal byte for byte
		// the APK resource the server serves.
		try (InputStream shipped = StandInServer.class.getResourceAsStream("/server/download/firm.apk")) {
			assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		}
	}

	@Test
	public void upToDateAppShowsNoUpdateDialog() throws Exception {
		loggedIn(1, "13800000001", "1");
		// Advances past the same two-second delay before the version check runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The app logs each answer it gets; nothing else shows that this one has arrived.
		TestServer.idleUntil(() -> ShadowLog.getLogsForTag("firm").stream().anyMatch(log -> log.msg.contains("is_update")));
		// The match is on the raw logged JSON, so it requires "is_update":0 with no space after
		// the colon.
		assertTrue(ShadowLog.getLogsForTag("firm").stream().anyMatch(log -> log.msg.contains("\"is_update\":0")));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		MainActivity activity = loggedIn(1, "13800000001", "1");
		pressBack(activity);
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The second press comes at once, well inside the two-second window.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAgainAfterTwoSecondsOnlyWarnsAgain() throws Exception {
		MainActivity activity = loggedIn(1, "13800000001", "1");
		pressBack(activity);
		// DoubleClickExitHelper measures System.currentTimeMillis(), the wall clock, not the looper's.
		long firstBack = System.currentTimeMillis();
		// Waits in real time until more than 2100 ms have passed, a margin past the two-second
		// window.
		TestServer.idleUntil(() -> System.currentTimeMillis() - firstBack > 2100);
		pressBack(activity);
		// Two toasts shown: the late second press warned again instead of leaving.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
	}
}
