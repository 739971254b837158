/*
 * Checks the income screen against the test server's own order data. openIncome logs the owner in
 * through WalletFlow, taps the statistics tile and waits for the first load. completed() rebuilds
 * from the server's order list the figures the screen should show. The first test sums completed
 * orders by month and day, taps the day to open its transactions, then adds an order on the server
 * and pulls to refresh. The second hides every completed order to reach the empty state, restores
 * them and reloads through the image.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.utils.DateUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeListActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		// Each test keeps the server TestServer.start returns, because its data() is read for
		// expected values and edited in place.
		server = TestServer.start();
	}

	private IncomeListActivity openIncome() throws Exception {
		MainActivity main = WalletFlow.ownerAtMain(server);
		main.findViewById(R.id.main_order_statistics).performClick();
		IncomeListActivity income = next(main, IncomeListActivity.class);
		// The hidden progress bar marks the end of the first request, so the adapter is read only
		// after the answer has filled it.
		TestServer.idleUntil(() -> income.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		return income;
	}

	/** The seeded firm's completed orders, newest completion first. */
	private List<JSONObject> completed() throws Exception {
		List<JSONObject> orders = new ArrayList<>();
		JSONArray all = server.data().getJSONArray("orders");
		for (int i = 0; i < all.length(); i++) {
			// Only orders whose delivery_status is the string "2" count as income; the second test
			// flips exactly these to "1" and back.
			if ("2".equals(all.getJSONObject(i).getString("delivery_status"))) {
				// The server's own JSONObject is stored, not a copy, so a put on a returned order
				// changes what the server answers next.
				orders.add(all.getJSONObject(i));
			}
		}
		// Sorts by end_time descending so get(0) is the newest completion; optLong gives 0 for a
		// missing or unparsable end_time, which sorts such an order last.
		orders.sort((a, b) -> Long.compare(b.optLong("end_time"), a.optLong("end_time")));
		return orders;
	}

	/**
	 * Uses the JVM's default time zone, so the expected month and day agree with the screen only
	 * if it groups times in that same zone.
	 */
	private static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	@Test
	public void incomeByMonthAndDayOpensTheDaysTransactions() throws Exception {
		IncomeListActivity income = openIncome();
		ExpandableListView list = (ExpandableListView) income.findViewById(R.id.expandablelist);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();

		// The newest completion's month and day come first, with their sums.
		List<JSONObject> orders = completed();
		long newest = orders.get(0).getLong("end_time");
		String month = format(newest, "yyyy-MM");
		String day = format(newest, DateUtil.dateFormatYMD);
		BigDecimal monthTotal = BigDecimal.ZERO;
		BigDecimal dayTotal = BigDecimal.ZERO;
		int dayCount = 0;
		// Each order is tested against both the newest month and the newest day: an order from
		// that day adds to both totals and counts once toward dayCount.
		for (JSONObject order : orders) {
			BigDecimal money = new BigDecimal(order.getString("moneys"));
			if (format(order.getLong("end_time"), "yyyy-MM").equals(month)) {
				monthTotal = monthTotal.add(money);
			}
			if (format(order.getLong("end_time"), DateUtil.dateFormatYMD).equals(day)) {
				dayTotal = dayTotal.add(money);
				dayCount++;
			}
		}
		View group = adapter.getGroupView(0, true, null, list);
		// month.substring(5) is the month digits and parseInt drops a leading zero, so a month
		// string ending in "-03" gives "3月".
		assertEquals(Integer.parseInt(month.substring(5)) + "月", text(group, R.id.month));
		// setScale(2) without a rounding mode pads to two decimals, e.g. a sum of 12.5 shows as
		// "12.50", and throws if a sum carries more than two places.
		assertEquals(monthTotal.setScale(2).toString(), text(group, R.id.monthIncome));
		// The newest month's group must already be expanded when the screen opens, so its first
		// child row exists.
		assertTrue(list.isGroupExpanded(0));
		View first = adapter.getChildView(0, 0, false, null, list);
		// The day string is cut at fixed offsets (8 onward for the day, 5 to 7 for the month
		// below), so the YMD pattern must keep that layout.
		assertEquals(day.substring(8) + "日", text(first, R.id.day));
		assertEquals(dayTotal.setScale(2).toString(), text(first, R.id.dayIncome));
		assertEquals("共" + dayCount + "笔交易", text(first, R.id.dealNumber));

		// Tap the day (the touch tells the pinned month header apart from the rows under it).
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		long time = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		// DOWN at the row's vertical middle lets the list see where the finger is; CANCEL ends
		// that gesture without a click, and performItemClick then does the click itself.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 10, y, 0));
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		IncomeListDetailActivity detail = next(income, IncomeListDetailActivity.class);

		// The detail title keeps the leading zeros the group header drops, e.g. a day ending
		// "-03-07" reads "03月07日".
		assertEquals(day.substring(5, 7) + "月" + day.substring(8) + "日", text(detail, R.id.month));
		assertEquals(dayTotal.setScale(2).toString(), text(detail, R.id.monthIncome));
		PullToRefreshListView pull = (PullToRefreshListView) detail.findViewById(R.id.ptrListView);
		ListView rows = pull.getRefreshableView();
		TestServer.idleUntil(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		// The pull-to-refresh list adds header and footer views, which are subtracted so only
		// transaction rows are compared with dayCount.
		assertEquals(dayCount, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		// Adapter position getHeaderViewsCount() is the first transaction row, which must be the
		// newest order.
		View transaction = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals(orders.get(0).getString("order_water"), text(transaction, R.id.orderNumber));
		assertEquals(orders.get(0).getString("moneys") + "元", text(transaction, R.id.dealMoney));
		assertEquals(format(newest, DateUtil.dateFormatYMDHM), text(transaction, R.id.dealTime));

		// An order completed later that day comes in at the top when pulling down.
		JSONObject later = new JSONObject(orders.get(0).toString()).put("order_water", "202612019999")
				.put("moneys", "10.00").put("end_time", String.valueOf(newest + 1));
		server.data().getJSONArray("orders").put(later);
		// The count before the pull includes headers and footers, so the wait below expects
		// exactly one more row.
		int before = rows.getAdapter().getCount();
		// Drags the list down by 400 through WalletFlow.pull to start a refresh.
		WalletFlow.pull(pull, 400);
		TestServer.idleUntil(() -> rows.getAdapter().getCount() == before + 1);
		assertEquals("202612019999", text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), R.id.orderNumber));
	}

	@Test
	public void noIncomeShowsNoDataAndTheImageReloads() throws Exception {
		List<JSONObject> orders = completed();
		// Turning every completed order to "1" before the screen opens leaves the server with no
		// income to report.
		for (JSONObject order : orders) {
			order.put("delivery_status", "1");
		}
		IncomeListActivity income = openIncome();
		assertEquals(View.VISIBLE, income.findViewById(R.id.noData).getVisibility());

		for (JSONObject order : orders) {
			order.put("delivery_status", "2");
		}
		// The flags are restored first, so the reload started by tapping the no-data image finds
		// income.
		income.findViewById(R.id.imageView).performClick();
		ExpandableListView list = (ExpandableListView) income.findViewById(R.id.expandablelist);
		// A non-null adapter shows that the reload ended with data.
		TestServer.idleUntil(() -> list.getExpandableListAdapter() != null);
		assertEquals(View.GONE, income.findViewById(R.id.noData).getVisibility());
		assertTrue(list.getExpandableListAdapter().getGroupCount() > 0);

		// Reloading once more keeps a single footer.
		income.findViewById(R.id.imageView).performClick();
		// The adapter is already set from the earlier load, so this reload is awaited through the
		// progress bar instead.
		TestServer.idleUntil(() -> income.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertEquals(1, list.getFooterViewsCount());
		assertTrue(list.isGroupExpanded(0));
	}
}
