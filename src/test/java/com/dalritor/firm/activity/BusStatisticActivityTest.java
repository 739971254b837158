/*
 * Checks the sales statistics screen's day and month pages against totals computed from the
 * server's order data. sales sums the moneys of completed orders whose completion day passes a
 * predicate. page waits until the ViewPager's fragment for a position carries data and has an
 * adapter on its list. The first test completes the out-for-delivery orders now so that today has
 * sales whatever the date. The second opens the month tab before the activity starts and checks
 * that both pages still fill.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.fragment.BusStatisticFragment;
import com.dalritor.firm.view.TopIndicator;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusStatisticActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		Shop.loggedIn(1, "13800000001", "1");
	}

	/** The sum of the server's completed orders of firm 100 whose completion day matches. */
	private BigDecimal sales(java.util.function.Predicate<LocalDate> when) throws Exception {
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray orders = server.data().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			// Days are taken in the system default zone, the same zone LocalDate.now() uses for
			// today.
			LocalDate day = Instant.ofEpochMilli(order.optLong("end_time")).atZone(ZoneId.systemDefault()).toLocalDate();
			if ("2".equals(order.getString("delivery_status")) && when.test(day)) {
				sum = sum.add(new BigDecimal(order.getString("moneys")));
			}
		}
		return sum;
	}

	/** A page of the statistics once its data has arrived. */
	private static ListView page(BusStatisticActivity activity, int position) throws Exception {
		// The tag a FragmentPagerAdapter gives its pages: "android:switcher:" with the pager id
		// and the position.
		String tag = "android:switcher:" + R.id.view_pager_order + ":" + position;
		TestServer.idleUntil(() -> {
			BusStatisticFragment f = (BusStatisticFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
			// Until its data arrives a page is a placeholder of type "default".
			return f != null && "new".equals(f.getArguments().getString("type")) && f.getView() != null
					&& ((ListView) f.getView().findViewById(R.id.lv_show_content)).getAdapter() != null;
		});
		return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.lv_show_content);
	}

	@Test
	public void dayAndMonthTabsShowTheSalesOfCompletedOrders() throws Exception {
		// Two orders out for delivery are completed now: today has sales whatever the date.
		JSONArray orders = server.data().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			if ("1".equals(orders.getJSONObject(i).getString("delivery_status"))) {
				// Delivery status "1" becomes "2", and end_time is set to the current time in
				// milliseconds as a string.
				orders.getJSONObject(i).put("delivery_status", "2").put("end_time", String.valueOf(System.currentTimeMillis()));
			}
		}
		LocalDate today = LocalDate.now();
		BigDecimal month = sales(d -> d.getYear() == today.getYear() && d.getMonth() == today.getMonth());
		BigDecimal year = sales(d -> d.getYear() == today.getYear());
		BigDecimal todays = sales(today::equals);
		assertEquals(new BigDecimal("131.60"), todays); // 11.80 + 119.80

		BusStatisticActivity activity = Robolectric.buildActivity(BusStatisticActivity.class).setup().get();
		ListView days = page(activity, 0);
		View dayPage = (View) days.getParent();
		assertEquals(today.getMonthValue() + "月总收入: ￥" + month, text(dayPage, R.id.tv_show_month_all));
		// One header row plus one row per day, so row N is day N; in a 30-day month the list has
		// 31 rows.
		assertEquals(today.lengthOfMonth() + 1, days.getAdapter().getCount());
		assertEquals("日", text(days.getAdapter().getView(0, null, days), R.id.tv_show_name));
		View todayRow = days.getAdapter().getView(today.getDayOfMonth(), null, days);
		assertEquals(String.valueOf(today.getDayOfMonth()), text(todayRow, R.id.tv_show_name));
		// The count text uses doubleValue, so 131.60 shows as "￥131.6" while the month total keeps
		// its scale.
		assertEquals("￥" + todays.doubleValue(), text(todayRow, R.id.tv_show_count));
		assertEquals(R.drawable.bg_shape_red_bg,
				shadowOf(todayRow.findViewById(R.id.tv_show_name).getBackground()).getCreatedFromResId());
		// Any other day of the month; row 2 is used when today is the 1st.
		View otherRow = days.getAdapter().getView(today.getDayOfMonth() == 1 ? 2 : 1, null, days);
		assertNotEquals(R.drawable.bg_shape_red_bg,
				shadowOf(otherRow.findViewById(R.id.tv_show_name).getBackground()).getCreatedFromResId());

		((TopIndicator) activity.findViewById(R.id.top_indicator_goods)).getChildAt(1).performClick();
		ListView months = page(activity, 1);
		View monthPage = (View) months.getParent();
		assertEquals(today.getYear() + "年总收入: ￥" + year, text(monthPage, R.id.tv_show_month_all));
		// A header row and one row for each of the twelve months, so row N is month N.
		assertEquals(13, months.getAdapter().getCount());
		assertEquals("月", text(months.getAdapter().getView(0, null, months), R.id.tv_show_name));
		View thisMonth = months.getAdapter().getView(today.getMonthValue(), null, months);
		assertEquals("￥" + month.doubleValue(), text(thisMonth, R.id.tv_show_count));

		TextView yearLabel = monthPage.findViewById(R.id.tv_year_select);
		assertEquals(View.VISIBLE, yearLabel.getVisibility());
		assertEquals(String.valueOf(today.getYear()), yearLabel.getText().toString());
		// Only the current year has data, so choosing another year just shows a toast.
		yearLabel.performClick();
		assertEquals("未获取到其他年份数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMonthTabOpenedBeforeTheDaysAnswerStillShowsBoth() throws Exception {
		// Only create() has run when the month tab is clicked, so the second page is chosen before
		// the first page's answer can arrive.
		ActivityController<BusStatisticActivity> controller = Robolectric.buildActivity(BusStatisticActivity.class).create();
		((TopIndicator) controller.get().findViewById(R.id.top_indicator_goods)).getChildAt(1).performClick();
		BusStatisticActivity activity = controller.start().resume().visible().get();
		ListView months = page(activity, 1);
		assertEquals(13, months.getAdapter().getCount());
		assertEquals(LocalDate.now().lengthOfMonth() + 1, page(activity, 0).getAdapter().getCount());
	}
}
