/*
 * Robolectric tests of the order detail screen, reached by tapping an order's row in the first tab
 * of BusMyOrderActivity and reusing that test's static helpers. openDetail returns only after the
 * goods count is filled, so the goods list can be read at once. One test checks the header,
 * totals, goods rows and the dial intent; the other empties the customer's phone number on the
 * server first and expects a toast instead of a dial.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.TestServer.order;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.fragment.BusMyOrderListViewFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusMyOrderDetailActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** Taps the row of this order in the first tab and opens the screen that starts, once its goods arrived. */
	private BusMyOrderDetailActivity openDetail(String number) throws Exception {
		BusMyOrderActivity orders = BusMyOrderActivityTest.openOrders();
		BusMyOrderListViewFragment list = BusMyOrderActivityTest.tab(orders, 0);
		ListView lv = BusMyOrderActivityTest.listView(list);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the rows be laid out
		// The row position comes from the order's place in the list as shown; -1 would mean the
		// number is not listed.
		int row = BusMyOrderActivityTest.orderNumbers(list).indexOf(number);
		// ListView positions count header views, which come first in the list, so the header count
		// is added to the row index.
		shadowOf(lv).performItemClick(row + lv.getHeaderViewsCount());
		// Builds the screen from the intent that the row tap started.
		BusMyOrderDetailActivity detail = Shop.start(orders, BusMyOrderDetailActivity.class);
		// The goods arrive asynchronously, and the count text is empty until they do.
		TestServer.idleUntil(() -> text(detail, R.id.tv_count_num).length() > 0);
		return detail;
	}

	@Test
	public void tappingAnOrderShowsItsGoodsAndDialsTheCustomer() throws Exception {
		BusMyOrderDetailActivity detail = openDetail("202612030001");
		// The label and the number are separated by spaces inside one text.
		assertEquals("订单号      202612030001", text(detail, R.id.tv_order_num));
		assertEquals("共7件商品", text(detail, R.id.tv_count_num)); // 1 oil + 6 water
		assertEquals("￥68.90", text(detail, R.id.tv_price_total));
		assertEquals("王五", text(detail, R.id.tv_send_name_show));
		assertEquals("幸福路2号3单元101", text(detail, R.id.tv_send_addr_show));
		ListView goods = detail.findViewById(R.id.lv_show_goods);
		assertEquals(2, goods.getAdapter().getCount());
		View water = goods.getAdapter().getView(1, null, goods);
		assertEquals("矿泉水550ml", ((TextView) water.findViewById(R.id.tv_show_name)).getText().toString());
		assertEquals("￥1.50/份", ((TextView) water.findViewById(R.id.tv_show_price)).getText().toString());
		assertEquals("x  6", ((TextView) water.findViewById(R.id.tv_show_num)).getText().toString());

		detail.findViewById(R.id.rl_phone).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number; the call itself is left to the user.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000001", dial.getData().toString());
	}

	@Test
	public void anOrderWithoutPhoneNumberCannotBeDialled() throws Exception {
		// Set on the server before the screen opens, so the detail it loads has no phone number.
		order(server, "202612030002").put("user_mobile", "");
		BusMyOrderDetailActivity detail = openDetail("202612030002");
		detail.findViewById(R.id.rl_phone).performClick();
		assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
		// The toast replaces the dial intent.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
