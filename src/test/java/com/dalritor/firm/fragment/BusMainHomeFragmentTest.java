/*
 * Tests the home page of BusMainActivity: which tiles the grid shows for each role, what each tile
 * opens, and the month's and today's sales totals. Screens are opened through
 * BusMainActivityTest's helpers. The seeded owner (user 1, role "1") gets six tiles and the clerk
 * (user 2, role "0") gets five. The sales test first marks server orders as completed with
 * completeNow. It then compares the labels with monthSales, which is computed from the same server
 * data, and uses a pause and resume to make the page ask again.
 */
package com.dalritor.firm.fragment;

import static com.dalritor.firm.activity.BusMainActivityTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.activity.BusBusinessStoreInfoActivity;
import com.dalritor.firm.activity.BusCommentActivity;
import com.dalritor.firm.activity.BusEmployeeInfoListActivity;
import com.dalritor.firm.activity.BusGoodsManageActivity;
import com.dalritor.firm.activity.BusMainActivity;
import com.dalritor.firm.activity.BusMainActivityTest;
import com.dalritor.firm.activity.BusMyOrderActivity;
import com.dalritor.firm.activity.BusSystemNoticeListActivity;
import com.dalritor.firm.activity.MainActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusMainHomeFragmentTest {
	/**
	 * Its data is edited in place, so the next answers the app gets reflect the change.
	 */
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/**
	 * Clicks the grid position where the label sits in tiles(grid), then returns the class
	 * started. That intent is consumed, so each later call sees only its own tile's activity.
	 */
	private static String open(BusMainActivity activity, GridView grid, String tile) {
		grid.performItemClick(null, tiles(grid).indexOf(tile), 0);
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The server's own orders: a seeded order of firm 100 completed now, as completeorder leaves it. */
	private JSONObject completeNow(int index) throws Exception {
		// The order object is the server's own, so put changes what it returns from then on;
		// end_time is written as epoch milliseconds in a string.
		JSONObject order = server.data().getJSONArray("orders").getJSONObject(index);
		return order.put("delivery_status", "2").put("end_time", String.valueOf(System.currentTimeMillis()));
	}

	/** This month's completed sales of firm 100 as the server's state holds them. */
	private String monthSales() throws Exception {
		// Counts orders of firm 100 with delivery_status "2" whose end_time falls in the current
		// calendar year and month. For example, with 68.90 and 25.00 completed now and no other
		// such orders, this gives "￥93.90".
		Calendar now = Calendar.getInstance();
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray orders = server.data().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("c_firm_id").equals("100") && order.getString("delivery_status").equals("2")) {
				Calendar end = Calendar.getInstance();
				end.setTimeInMillis(Long.parseLong(order.getString("end_time")));
				if (end.get(Calendar.YEAR) == now.get(Calendar.YEAR) && end.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
					sum = sum.add(new BigDecimal(order.getString("moneys")));
				}
			}
		}
		// setScale(2) with no rounding mode throws if an amount has more than two decimals, so the
		// seeded amounts must have two decimals or fewer.
		return "￥" + sum.setScale(2).toPlainString();
	}

	@Test
	public void ownerTilesOpenTheirScreensAndTheArrowOpensMain() throws Exception {
		BusMainActivity activity = BusMainActivityTest.open(server, 1, "13800000001", "1");
		GridView grid = activity.findViewById(R.id.bus_home_line_gridview);
		assertEquals(List.of("店铺信息", "客户订单", "添加产品", "系统公告", "查看评论", "店员信息"), tiles(grid));
		assertEquals(BusBusinessStoreInfoActivity.class.getName(), open(activity, grid, "店铺信息"));
		assertEquals(BusMyOrderActivity.class.getName(), open(activity, grid, "客户订单"));
		assertEquals(BusGoodsManageActivity.class.getName(), open(activity, grid, "添加产品"));
		assertEquals(BusSystemNoticeListActivity.class.getName(), open(activity, grid, "系统公告"));
		assertEquals(BusCommentActivity.class.getName(), open(activity, grid, "查看评论"));
		assertEquals(BusEmployeeInfoListActivity.class.getName(), open(activity, grid, "店员信息"));

		activity.findViewById(R.id.bus_home_arrow).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ownerSeesThisMonthsAndTodaysSalesOnEveryResume() throws Exception {
		completeNow(0); // 68.90
		BusMainActivityTest.loggedIn(server, 1, "13800000001", "1");
		ActivityController<BusMainActivity> controller = Robolectric.buildActivity(BusMainActivity.class).setup();
		BusMainActivity activity = controller.get();
		TextView month = activity.findViewById(R.id.bus_home_total_price);
		TextView today = activity.findViewById(R.id.bus_home_today_total_price);
		// The labels are empty until the sales answers arrive.
		TestServer.idleUntil(() -> today.getText().length() > 0);
		// Passing needs order 0 to be firm 100's only order completed today.
		assertEquals("￥68.90", today.getText().toString());
		assertEquals(monthSales(), month.getText().toString());

		completeNow(1); // 25.00
		// Resuming asks for the sales again, so order 1, now completed, is added: 68.90 + 25.00 =
		// 93.90.
		controller.pause().resume();
		TestServer.idleUntil(() -> today.getText().toString().equals("￥93.90"));
		assertEquals("￥93.90", today.getText().toString());
		assertEquals(monthSales(), month.getText().toString());
	}

	@Test
	public void clerkHasNoEmployeeTileAndNoSales() throws Exception {
		BusMainActivity activity = BusMainActivityTest.open(server, 2, "13800000002", "0");
		GridView grid = activity.findViewById(R.id.bus_home_line_gridview);
		assertEquals(List.of("店铺信息", "客户订单", "添加产品", "系统公告", "查看评论"), tiles(grid));
		// The personal center page's version check is answered; no sales were asked for.
		TextView versionLabel = activity.findViewById(2).findViewById(R.id.pc_tv_text);
		// Waiting for the personal center page's answer lets the other requests made at start
		// finish first, so the no-sales check below is not made too early.
		TestServer.idleUntil(() -> versionLabel.getText().length() > 0);
		assertEquals("", ((TextView) activity.findViewById(R.id.bus_home_total_price)).getText().toString());
		// No log line of tag "firm" mentions sumSaleBy, which shows the sales request was never
		// made.
		assertFalse(ShadowLog.getLogsForTag("firm").stream().anyMatch(log -> log.msg.contains("sumSaleBy")));
	}

	@Test
	public void aStoredUserWithoutTheStorekeeperFlagSeesTheClerksTiles() throws Exception {
		// The stored user has only user_id and firm_id, with no role field.
		SPUtils.put(CustomApplication.context, "bus_user_info", "{\"user_id\":2,\"firm_id\":\"100\"}");
		// Clears the user held by CustomApplication, so the page is left with the stored JSON from
		// the line above.
		CustomApplication.setBusUserInfo(null);
		ActivityController<BusMainActivity> controller = Robolectric.buildActivity(BusMainActivity.class).setup();
		// The grid is checked after a resume, which shows the tiles stay those of a clerk once the
		// page has resumed.
		controller.pause().resume();
		assertEquals(List.of("店铺信息", "客户订单", "添加产品", "系统公告", "查看评论"),
				tiles(controller.get().findViewById(R.id.bus_home_line_gridview)));
	}
}
