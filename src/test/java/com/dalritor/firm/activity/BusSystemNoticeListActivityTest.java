/*
 * Tests the system notice list opened from the home page tile. It checks pages of ten notices with
 * the newest first, more rows loaded when scrolling to the end, new notices arriving on a pull
 * down, and a retry after a failed first load. rows unwraps the HeaderViewListAdapter to reach the
 * app's ListBaseAdapter. drag sends slow touch sequences so the list and the pull-to-refresh
 * wrapper see a drag rather than a fling.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusSystemNoticeListActivityTest {
	StandInServer server;
	BusSystemNoticeListActivity activity;
	ListView list;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The home page's "系统公告" tile, as the owner. */
	private void open() throws Exception {
		BusMainActivity home = BusMainActivityTest.open(server, 1, "13800000001", "1");
		GridView grid = home.findViewById(R.id.bus_home_line_gridview);
		// The tile's position is found by its title, so the test does not depend on the tile
		// order.
		grid.performItemClick(null, BusMainActivityTest.tiles(grid).indexOf("系统公告"), 0);
		activity = Shop.start(home, BusSystemNoticeListActivity.class);
		list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
	}

	@SuppressWarnings("unchecked")
	private ListBaseAdapter<?> rows() {
		// The pull-to-refresh list wraps the app's adapter with header and footer views, so the
		// data adapter is the wrapped one.
		return (ListBaseAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private String row(int position, int id) {
		return ((TextView) rows().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private String notice(int index, String key) throws Exception {
		// The server's data holds titles and contents URL-encoded; they are decoded in UTF-8
		// before comparing with the rows.
		return java.net.URLDecoder.decode(server.data().getJSONArray("notices").getJSONObject(index).getString(key), "UTF-8");
	}

	/** A notice "今日公告" published now. */
	private void publishNotice() throws Exception {
		// The creation time is the current time in milliseconds, which the row's time field shows
		// as "刚刚".
		server.data().getJSONArray("notices").put(new JSONObject().put("mess_id", 13)
				.put("mess_title", "%E4%BB%8A%E6%97%A5%E5%85%AC%E5%91%8A").put("mess_content", "%E5%86%85%E5%AE%B9")
				.put("mess_create_date", String.valueOf(System.currentTimeMillis())));
	}

	/** One slow drag of a finger over view (no fling) from y0 to y1, in steps of 50. */
	private static void drag(View view, int y0, int y1) {
		long t = 0;
		// Steps of 50 px with 500 ms between moves keep the speed low; y1 − y0 must be a multiple
		// of 50, or the loop never reaches y1 + step and does not end.
		int step = y1 > y0 ? 50 : -50;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
		// From 400 to 50 this sends moves at 350, 300, … down to 50, eight in all, before the up
		// event.
		for (int y = y0 + step; y != y1 + step; y += step) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the list up until its last row shows. */
	private void scrollToEnd() {
		// At most 20 drags, stopping as soon as the last row is visible.
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(list, 400, 50);
		}
	}

	/** Drags the list back to its top, then pulls it down (the pull-to-refresh gesture). */
	private void pullDown() {
		for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
			drag(list, 50, 400);
		}
		// The last drag goes to the pull-to-refresh wrapper rather than its inner list, starting
		// from the top of the list.
		drag(activity.findViewById(R.id.listview), 50, 400);
	}

	@Test
	public void noticesComeTenAPageNewestFirstWithMoreOnScrollAndNewOnesOnPull() throws Exception {
		open();
		assertEquals("系统公告", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		TestServer.idleUntil(() -> rows().getDataSize() > 0);
		assertEquals(10, rows().getDataSize());
		// Seeded notices sit at indexes 0–11 with the newest last, so the first page shows 11 down
		// to 2, and the second page brings 1 and 0.
		assertEquals(notice(11, "mess_title"), row(0, R.id.bus_title)); // the newest seeded notice
		assertEquals(notice(11, "mess_content"), row(0, R.id.bus_content));
		assertEquals(notice(2, "mess_title"), row(9, R.id.bus_title));

		// Scrolling to the end loads the older two.
		scrollToEnd();
		TestServer.idleUntil(() -> rows().getDataSize() > 10);
		assertEquals(12, rows().getDataSize());
		assertEquals(notice(0, "mess_title"), row(11, R.id.bus_title));

		// A notice published meanwhile comes on top with a pull down.
		publishNotice();
		pullDown();
		TestServer.idleUntil(() -> rows().getDataSize() > 12);
		// The pull adds only the new notice, giving 13 rows, and puts it ahead of the previous
		// newest.
		assertEquals(13, rows().getDataSize());
		assertEquals("今日公告", row(0, R.id.bus_title));
		assertEquals("刚刚", row(0, R.id.bus_time));
		assertEquals(notice(11, "mess_title"), row(1, R.id.bus_title));
	}

	@Test
	public void aListPullsDownWhileAnotherListsPullIsUnderway() throws Exception {
		open();
		TestServer.idleUntil(() -> rows().getDataSize() > 0);
		publishNotice();
		// A second list screen pulls down; its answer has not come yet.
		Robolectric.buildActivity(BusSystemNoticeListActivity.class).setup().get().pullToDownRefresh();
		activity.pullToDownRefresh();
		// Ten rows plus the one published notice; the pending refresh on the other screen must not
		// block or duplicate this one.
		TestServer.idleUntil(() -> rows().getDataSize() == 11);
		assertEquals("今日公告", row(0, R.id.bus_title));
	}

	@Test
	public void aFailedFirstLoadIsRetriedByTappingTheErrorLayout() throws Exception {
		// Without the notices key the server cannot answer; the removed array is kept so it can be
		// put back.
		JSONArray notices = (JSONArray) server.data().remove("notices"); // the server cannot answer
		open();
		EmptyLayout error = activity.findViewById(R.id.error_layout);
		// Error state 1 is the state this screen's EmptyLayout enters after the failed request.
		TestServer.idleUntil(() -> error.getErrorState() == 1);
		assertEquals(1, error.getErrorState());
		assertEquals("网络异常，系统请求失败", ShadowToast.getTextOfLatestToast());

		server.data().put("notices", notices);
		// Tapping the error page retries the first load, which now fills ten rows and hides the
		// error layout.
		error.findViewById(R.id.pageerrLayout).performClick();
		TestServer.idleUntil(() -> rows().getDataSize() > 0);
		assertEquals(10, rows().getDataSize());
		assertEquals(View.GONE, error.getVisibility());
	}
}
