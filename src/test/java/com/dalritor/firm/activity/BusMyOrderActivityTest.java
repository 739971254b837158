/*
 * Robolectric tests of the order list screen, whose three tabs list orders by delivery_status "0",
 * "1" and "2". They cover page size and paging, pull-to-refresh, the offline cache, error retry,
 * and the batch delivery of ticked orders. The static helpers are reused by
 * BusMyOrderDetailActivityTest. openOrders must come first; tab() then waits for a page's fragment
 * and its first load; rows and orderNumbers read that fragment's adapter. serverOrders derives the
 * expected list from the seed, and customerOrders appends copies of the first seeded order to it,
 * so assertions always compare against the server's current data.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.TestServer.order;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.fragment.BusMyOrderListViewFragment;
import com.dalritor.firm.utils.CacheManager;
import com.dalritor.firm.view.EmptyLayout;
import com.dalritor.firm.view.TopIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusMyOrderActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The owner, logged in, taps the home screen's order tile. */
	static BusMyOrderActivity openOrders() {
		// Uses the Shop.loggedIn overload without a server, with user id 1, whose store flag is
		// "1".
		Shop.loggedIn(1, "13800000001", "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Shop.open receives the order tile's view and the expected class, and returns the
		// BusMyOrderActivity that is opened.
		BusMyOrderActivity activity = Shop.open(main, main.findViewById(R.id.main_order_manager), BusMyOrderActivity.class);
		// Page 0 is built 500 ms after opening.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return activity;
	}

	/** The list of a tab once its first load has ended (the "new" fragment the activity swaps in). */
	static BusMyOrderListViewFragment tab(BusMyOrderActivity activity, int position) throws Exception {
		// The tag a FragmentPagerAdapter gives its page fragments is built from the pager's view
		// id and the page position.
		String tag = "android:switcher:" + R.id.view_pager_order_child + ":" + position;
		TestServer.idleUntil(() -> {
			BusMyOrderListViewFragment f = (BusMyOrderListViewFragment) activity.getSupportFragmentManager()
					.findFragmentByTag(tag);
			// Four conditions must hold: the fragment exists, it is the one whose "type" argument
			// is "new", its view is created, and its EmptyLayout is no longer in state 2, which
			// this helper waits out as the first load running.
			return f != null && "new".equals(f.getArguments().getString("type")) && f.getView() != null
					&& errorState(f) != 2;
		});
		// Looked up again because the lambda's local fragment cannot be returned from idleUntil.
		return (BusMyOrderListViewFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	static int errorState(BusMyOrderListViewFragment f) {
		// Values the tests use: 1 after a failed first load, 4 once a reload has succeeded, and 2
		// while the first load runs.
		return ((EmptyLayout) f.getView().findViewById(R.id.error_layout)).getErrorState();
	}

	static ListView listView(BusMyOrderListViewFragment f) {
		// The PullToRefreshListView wraps a ListView. Rows are inflated against that inner list,
		// and it also receives the scroll callbacks.
		return ((PullToRefreshListView) f.getView().findViewById(R.id.listview)).getRefreshableView();
	}

	/** Each order row as the list draws it. */
	static List<View> rows(BusMyOrderListViewFragment f) {
		List<View> rows = new ArrayList<>();
		// Builds one row per item in the adapter's data, not per visible child, so off-screen
		// orders are included too. Each getView call with a null convertView inflates a new view,
		// so any state a row shows must come from the adapter's data.
		for (int i = 0; i < f.mAdapter.getDataSize(); i++) {
			rows.add(f.mAdapter.getView(i, null, listView(f)));
		}
		return rows;
	}

	static List<String> orderNumbers(BusMyOrderListViewFragment f) {
		List<String> numbers = new ArrayList<>();
		for (View row : rows(f)) {
			numbers.add(text(row, R.id.orderId));
		}
		return numbers;
	}

	/** The server's orders of firm 100 in this status, newest first. */
	private List<String> serverOrders(String status) throws Exception {
		List<JSONObject> orders = new ArrayList<>();
		JSONArray all = server.data().getJSONArray("orders");
		for (int i = 0; i < all.length(); i++) {
			// Filters only on delivery_status.
			if (all.getJSONObject(i).getString("delivery_status").equals(status)) {
				orders.add(all.getJSONObject(i));
			}
		}
		// Newest first: optLong parses the numeric create_time strings, so 1900000000000 sorts
		// before 1700000000000. List.sort is stable, so orders with equal times keep their seed
		// order.
		orders.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		List<String> numbers = new ArrayList<>();
		for (JSONObject order : orders) {
			numbers.add(order.getString("order_water"));
		}
		return numbers;
	}

	/** A customer's order of firm 100 waiting for delivery, as the customer side would create it. */
	private void customerOrders(int count, long firstTime) throws Exception {
		JSONArray orders = server.data().getJSONArray("orders");
		for (int i = 0; i < count; i++) {
			// The copy is made through toString so it shares nothing with orders[0] and carries
			// its delivery_status. The number is "20270101" followed by 1000 plus the current
			// array length: with 20 orders present the copy is 202701011020. The next copy gets
			// 1021, because the array has grown. create_time advances one minute per copy from
			// firstTime.
			orders.put(new JSONObject(orders.getJSONObject(0).toString()).put("order_water", "20270101" + (1000 + orders.length()))
					.put("create_time", String.valueOf(firstTime + i * 60000L)));
		}
	}

	@Test
	public void eachTabListsTheOrdersOfItsStatusNewestFirst() throws Exception {
		BusMyOrderActivity activity = openOrders();
		BusMyOrderListViewFragment toDeliver = tab(activity, 0);
		// Tab 0 must match the status "0" orders, in the same order.
		assertEquals(serverOrders("0"), orderNumbers(toDeliver));
		// The row is found through the order's position in the server's sorted list, which must
		// match the list's position.
		View row = rows(toDeliver).get(serverOrders("0").indexOf("202612030001"));
		assertEquals("￥68.90", text(row, R.id.money));
		assertEquals("王五", text(row, R.id.name));
		assertEquals("13900000001", text(row, R.id.mobile));
		assertEquals("幸福路2号3单元101", text(row, R.id.address));
		ListView dishes = row.findViewById(R.id.listView);
		assertEquals(2, dishes.getAdapter().getCount());
		View dish = dishes.getAdapter().getView(1, null, dishes);
		assertEquals("矿泉水550ml", text(dish, R.id.name));
		assertEquals("x6", text(dish, R.id.copy));
		// Only tab 0 shows the tick boxes, and the delivery bar below is absent on tab 1.
		assertEquals(View.VISIBLE, row.findViewById(R.id.checkContainer).getVisibility());

		// Tap the second tab; swipe to the third.
		((TopIndicator) activity.findViewById(R.id.top_indicator_goods_child)).getChildAt(1).performClick();
		BusMyOrderListViewFragment delivering = tab(activity, 1);
		assertEquals(serverOrders("1"), orderNumbers(delivering));
		assertEquals(View.GONE, rows(delivering).get(0).findViewById(R.id.checkContainer).getVisibility());
		assertEquals(View.GONE, delivering.getView().findViewById(R.id.bottomButtonContainer).getVisibility());
		((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager_order_child)).setCurrentItem(2);
		assertEquals(serverOrders("2"), orderNumbers(tab(activity, 2)));
	}

	@Test
	public void pagesOfTenLoadMoreAtTheEndAndPullDownReloadsTheNewest() throws Exception {
		customerOrders(12, 1700000000000L); // older than the seeded ones: 15 orders to deliver
		BusMyOrderActivity activity = openOrders();
		BusMyOrderListViewFragment list = tab(activity, 0);
		// The first load returns one page of 10 rows out of 15.
		assertEquals(serverOrders("0").subList(0, 10), orderNumbers(list));

		// The last row comes into view: the next page is appended.
		PullToRefreshListView ptr = list.getView().findViewById(R.id.listview);
		ListView lv = ptr.getRefreshableView();
		// Reports that the whole list is visible, so the last item is on screen, and then that
		// scrolling has stopped. Together these trigger the load-more listener.
		ptr.onScroll(lv, 0, lv.getAdapter().getCount(), lv.getAdapter().getCount());
		ptr.onScrollStateChanged(lv, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The second page appends the remaining 5 orders, giving all 15.
		TestServer.idleUntil(() -> list.mAdapter.getDataSize() > 10);
		assertEquals(serverOrders("0"), orderNumbers(list));

		// A new order arrives; pulling down reloads the first page, newest first.
		customerOrders(1, 1900000000000L);
		// The pull-down is made only after mState is back to 0.
		TestServer.idleUntil(() -> list.mState == 0);
		pullDown(ptr);
		// A pull-down loads page 1 again, which replaces the 15 rows with the newest 10.
		TestServer.idleUntil(() -> list.mAdapter.getDataSize() == 10);
		assertEquals(serverOrders("0").subList(0, 10), orderNumbers(list));
		// Before this copy the array held 8 seeded orders plus 12 copies, 20 in all, so the copy
		// is numbered 202701011020. Its create_time is the largest, so it comes first.
		assertEquals("202701011020", orderNumbers(list).get(0));
	}

	@Test
	public void aTabPullsDownWhileAnotherTabsPullIsUnderway() throws Exception {
		BusMyOrderActivity activity = openOrders();
		BusMyOrderListViewFragment toDeliver = tab(activity, 0);
		((TopIndicator) activity.findViewById(R.id.top_indicator_goods_child)).getChildAt(1).performClick();
		BusMyOrderListViewFragment delivering = tab(activity, 1);
		customerOrders(1, 1900000000000L);
		String newest = serverOrders("0").get(0);
		// The second tab's refresh is still in flight when the first tab refreshes.
		delivering.onRefresh(); // its answer has not come yet
		toDeliver.onRefresh();
		// The first tab's refresh must complete on its own despite the other tab's pending
		// request.
		TestServer.idleUntil(() -> orderNumbers(toDeliver).contains(newest));
		assertEquals(serverOrders("0"), orderNumbers(toDeliver));
	}

	@Test
	public void offlineTheCachedFirstPageShowsAndAFailedLoadRetriesOnTap() throws Exception {
		// Each tab's first page is cached under its own key.
		BusMyOrderActivity activity = openOrders();
		List<List<String>> firstPages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			((TopIndicator) activity.findViewById(R.id.top_indicator_goods_child)).getChildAt(i).performClick();
			firstPages.add(orderNumbers(tab(activity, i)));
			// The key combines the tab index with page 1. The cache is written asynchronously, so
			// the test waits until it exists before moving on.
			String key = "order_Info_list_list" + i + "_1";
			TestServer.idleUntil(() -> CacheManager.isExistDataCache(key));
		}

		// The server then changes, but without a network each tab shows its own cached page.
		server.data().getJSONArray("orders").getJSONObject(0).put("delivery_status", "1");
		ConnectivityManager connectivity = (ConnectivityManager) CustomApplication.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		// No active network. The original info is kept so it can be restored later.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		BusMyOrderActivity offline = openOrders();
		for (int i = 0; i < 3; i++) {
			((TopIndicator) offline.findViewById(R.id.top_indicator_goods_child)).getChildAt(i).performClick();
			assertEquals(firstPages.get(i), orderNumbers(tab(offline, i)));
		}

		// Online again, but the server fails the first load: error view and the status toast.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Without the "orders" key the server fails the request. The value is held so it can be
		// put back.
		Object orders = server.data().remove("orders");
		BusMyOrderListViewFragment failed = tab(openOrders(), 0);
		// The error state is 1 and a toast reports the failure.
		assertEquals(1, errorState(failed));
		assertEquals("系统错误", ShadowToast.getTextOfLatestToast());

		// Tapping the error view loads again.
		server.data().put("orders", orders);
		failed.getView().findViewById(R.id.pageerrLayout).performClick();
		// State 4 marks the reload as finished, with the restored orders listed.
		TestServer.idleUntil(() -> errorState(failed) == 4);
		assertEquals(serverOrders("0"), orderNumbers(failed));
	}

	@Test
	public void deliverSendsTheTickedOrdersToTheNextTab() throws Exception {
		BusMyOrderActivity activity = openOrders();
		BusMyOrderListViewFragment list = tab(activity, 0);
		List<String> waiting = serverOrders("0");
		assertEquals(3, waiting.size());
		View deliver = list.getView().findViewById(R.id.deliver);

		// Nothing ticked: no confirmation.
		deliver.performClick();
		assertNull(ShadowDialog.getLatestDialog());

		// Select all ticks every row, a second tap clears them.
		View selectAll = list.getView().findViewById(R.id.selectAll);
		selectAll.performClick();
		// Reads the background's source resource id through its shadow. Because the row is freshly
		// inflated, the tick comes from the adapter's data.
		assertEquals(R.drawable.order_checked, checkBackground(rows(list).get(1)));
		selectAll.performClick();
		assertEquals(R.drawable.order_unchecked, checkBackground(rows(list).get(1)));

		// Tick the first and the last, confirm.
		rows(list).get(0).findViewById(R.id.check).performClick();
		// The rows are inflated anew for each tap, so each tick must be stored in the adapter, not
		// in the view.
		rows(list).get(2).findViewById(R.id.check).performClick();
		deliver.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要配送此订单？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
		confirm.findViewById(R.id.btn_ok).performClick();
		// The delivered orders leave the list, and only the middle order is left.
		TestServer.idleUntil(() -> list.mAdapter.getDataSize() == 1);
		assertEquals(List.of(waiting.get(1)), orderNumbers(list));
		assertEquals(List.of(waiting.get(1)), serverOrders("0"));
		JSONObject delivered = order(server, waiting.get(0));
		assertEquals("1", delivered.getString("delivery_status"));
		// courier_id is the logged-in user's id, 1.
		assertEquals("1", delivered.getString("courier_id"));

		// The next tab lists them with the orders already out for delivery.
		((TopIndicator) activity.findViewById(R.id.top_indicator_goods_child)).getChildAt(1).performClick();
		List<String> out = orderNumbers(tab(activity, 1));
		assertEquals(serverOrders("1"), out);
		// The two delivered orders join the two the seed already has in status "1", making 4.
		assertTrue(out.contains(waiting.get(0)) && out.contains(waiting.get(2)) && out.size() == 4);
	}

	@Test
	public void anOrderDeliveredElsewhereMeanwhileIsRefusedAndStays() throws Exception {
		BusMyOrderListViewFragment list = tab(openOrders(), 0);
		String first = orderNumbers(list).get(0);
		rows(list).get(0).findViewById(R.id.check).performClick();
		rows(list).get(1).findViewById(R.id.check).performClick();
		// A clerk on another phone has delivered the second one already.
		order(server, orderNumbers(list).get(1)).put("delivery_status", "1");
		list.getView().findViewById(R.id.deliver).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("订单无效,请确定此订单为配送状态", ShadowToast.getTextOfLatestToast());
		// Nothing changes: neither the rows nor the first order on the server.
		assertEquals(3, list.mAdapter.getDataSize());
		// The whole batch is refused: the first order, which was still valid, remains "0", and the
		// list keeps all 3 rows.
		assertEquals("0", order(server, first).getString("delivery_status"));
	}

	/** A finger drags the list down from its top and lets go. */
	static void pullDown(PullToRefreshListView ptr) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the list be laid out
		long t = SystemClock.uptimeMillis();
		// The drag goes from y 10 to y 810 in steps of 50 px, 800 px in all. Every event shares
		// the same timestamp t.
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 810; y += 50) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 810, 0));
	}

	private static int checkBackground(View row) {
		// getCreatedFromResId reports the drawable resource the background was inflated from.
		return shadowOf(row.findViewById(R.id.check).getBackground()).getCreatedFromResId();
	}
}
