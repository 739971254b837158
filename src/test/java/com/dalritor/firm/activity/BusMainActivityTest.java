/*
 * Robolectric tests of the business main screen: bottom radio buttons switch a CustomViewPager and
 * the title follows, a delayed version check offers an update, and Back must be pressed twice
 * within two seconds to leave. open() first records the login through loggedIn and then builds the
 * activity, so the screen reads the account as it starts. The static helpers open, loggedIn and
 * tiles are public so other tests can reuse them. Each test works with a test server started fresh
 * in setUp.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.GridViewItem;
import com.dalritor.firm.view.CustomViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusMainActivityTest {
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** BusMainActivity, which nothing in the app starts, opened for this seeded account. */
	public static BusMainActivity open(StandInServer server, int userId, String mobile, String isStorekeeper) throws Exception {
		// The login must be stored before the activity is built, because setup() runs its creation
		// at once.
		loggedIn(server, userId, mobile, isStorekeeper);
		// setup() drives the activity through create, start and resume, so its views exist when it
		// is returned.
		return Robolectric.buildActivity(BusMainActivity.class).setup().get();
	}

	/** What LoginHelper stores after this seeded account's login. */
	public static void loggedIn(StandInServer server, int userId, String mobile, String isStorekeeper) throws Exception {
		// Passes the firm_name of the first seeded firm as the fourth argument to the login Shop
		// records.
		Shop.loggedIn(userId, mobile, isStorekeeper, server.data().getJSONArray("firms").getJSONObject(0).getString("firm_name"));
	}

	/** The titles of the home page's tiles. */
	public static List<String> tiles(GridView grid) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each adapter item is cast to GridViewItem, so a grid holding any other item type
			// throws ClassCastException.
			titles.add(((GridViewItem) grid.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	private String title(BusMainActivity activity) {
		return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
	}

	@Test
	public void radioGroupSwitchesPagesAndTheTitleFollows() throws Exception {
		BusMainActivity activity = open(server, 1, "13800000001", "1");
		CustomViewPager pager = activity.findViewById(R.id.bus_main_viewpager);
		assertEquals("便民生活超市", title(activity));
		assertEquals(0, pager.getCurrentItem());
		// On the main screen the back arrow is hidden but still takes up space.
		assertEquals(android.view.View.INVISIBLE, activity.findViewById(R.id.titleBack).getVisibility());

		// Page 1 is the personal center and page 0 is home. The title is checked after each switch
		// in both directions.
		activity.findViewById(R.id.bus_radio_personal_center).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals("我的", title(activity));

		activity.findViewById(R.id.bus_radio_home).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals("便民生活超市", title(activity));
	}

	@Test
	public void olderAppIsOfferedTheUpdateOneAndAHalfSecondsAfterOpening() throws Exception {
		// Lowers the installed versionCode to 2 before the screen opens, so both version checks
		// treat this build as out of date.
		shadowOf(CustomApplication.context.getPackageManager())
				.getInternalMutablePackageInfo(CustomApplication.context.getPackageName()).versionCode = 2;
		BusMainActivity activity = open(server, 1, "13800000001", "1");
		// 1400 ms falls short of the screen's delayed check, so at this point only the personal
		// center's own request can have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		// The personal center page asks at once; once its answer is in, the screen's own check is still to come.
		TextView versionLabel = activity.findViewById(2).findViewById(R.id.pc_tv_text);
		// The label is filled when the server's answer arrives, which takes real time, not looper
		// time.
		TestServer.idleUntil(() -> versionLabel.getText().length() > 0);
		assertEquals("发现新版本", versionLabel.getText().toString());
		// No dialog exists yet, because the screen's delayed check has not fired.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Another 100 ms brings the looper to 1500 ms, which triggers the delayed check; its
		// answer is then awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog title ends with the server's version name.
		assertEquals("发现新版本 1.0", shadowOf(offer).getTitle().toString());
	}

	@Test
	public void onlyASecondBackWithinTwoSecondsLeaves() throws Exception {
		BusMainActivity activity = open(server, 1, "13800000001", "1");
		pressBack(activity);
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The screen measures System.currentTimeMillis(), the wall clock, not the looper's.
		long firstBack = System.currentTimeMillis();
		// Waiting just over 2100 ms puts the next press outside the two-second window, so that
		// press starts a new window. It shows a second toast and the screen stays open.
		TestServer.idleUntil(() -> System.currentTimeMillis() - firstBack > 2100);
		pressBack(activity);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		// This press follows at once, inside the new window, so the screen finishes.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}
}
