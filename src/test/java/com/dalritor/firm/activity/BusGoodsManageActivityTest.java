/*
 * Robolectric tests of the goods-management screen, run against a seeded test server that setUp
 * starts fresh for each test. Each test logs in through Shop with a seeded user id, opens the
 * screen with Shop.goods(), and waits until a category page's grid has loaded, because the grids
 * fill asynchronously. The first test compares the tab strip and the grids with the server's
 * seeded JSON, and also checks that tapping a tab moves the pager. The second checks that user 2
 * gets toasts, and that no activity is started, for both the add button and a tap on an item.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusGoodsManageActivityTest {
	/**
	 * Rebuilt in setUp for every test, so changes one test makes to data() do not reach the next
	 * test.
	 */
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** Decoded names of the server's goods of firm 100 in this category. */
	private List<String> goodsOf(String kind) throws Exception {
		List<String> names = new ArrayList<>();
		JSONArray dishes = server.data().getJSONArray("dishes");
		// Keeps the seed's array order, because the result is compared with Shop.names(grid) by
		// list equality. Names are stored URL-encoded, so each one is decoded as UTF-8 before
		// comparing.
		for (int i = 0; i < dishes.length(); i++) {
			JSONObject dish = dishes.getJSONObject(i);
			if (dish.getString("c_firm_id").equals("100") && dish.getString("kind_code").equals(kind)) {
				names.add(URLDecoder.decode(dish.getString("name"), "UTF-8"));
			}
		}
		return names;
	}

	@Test
	public void categoriesAreTabsAndEachPageGridsItsGoods() throws Exception {
		Shop.loggedIn(server, 1);
		BusGoodsManageActivity goods = Shop.goods();

		LinearLayout tabs = goods.findViewById(R.id.mRadioGroup_content);
		List<String> kinds = new ArrayList<>();
		// The expected tabs are the seeded kinds with business_type "10", in seed order. Tab i
		// must show the decoded kind_name of the i-th such kind, and kinds.get(i) is later used as
		// the category of page i.
		JSONArray seeded = server.data().getJSONArray("kinds");
		for (int i = 0; i < seeded.length(); i++) {
			if (seeded.getJSONObject(i).getString("business_type").equals("10")) {
				kinds.add(seeded.getJSONObject(i).getString("kind_code"));
				assertEquals(URLDecoder.decode(seeded.getJSONObject(i).getString("kind_name"), "UTF-8"),
						((TextView) tabs.getChildAt(kinds.size() - 1)).getText().toString());
			}
		}
		// Checked after the loop, so the strip may have neither more nor fewer tabs than the
		// matching kinds.
		assertEquals(kinds.size(), tabs.getChildCount());
		assertTrue(tabs.getChildAt(0).isSelected());

		GridView first = Shop.grid(goods, 0);
		// Without this wait the adapter may still be empty and the name comparison would run too
		// early.
		TestServer.idleUntil(() -> first.getAdapter().getCount() > 0);
		assertEquals(goodsOf(kinds.get(0)), Shop.names(first));
		// Seeded dish 2 (second in the first category) is a special offer: its cell has the badge.
		View cell = first.getAdapter().getView(1, null, first);
		// The price is rendered with two decimals.
		assertEquals("79.00", ((TextView) cell.findViewById(R.id.price)).getText().toString());
		assertEquals(View.VISIBLE, cell.findViewById(R.id.isSpecial).getVisibility());
		assertEquals(View.GONE, first.getAdapter().getView(0, null, first).findViewById(R.id.isSpecial).getVisibility());

		// Needs at least three kinds with business_type "10", or kinds.get(2) below throws.
		// Tapping tab 2 must move both the pager and the selection, which the three asserts check.
		tabs.getChildAt(2).performClick();
		assertEquals(2, ((ViewPager) goods.findViewById(R.id.mViewPager)).getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
		GridView third = Shop.grid(goods, 2);
		TestServer.idleUntil(() -> third.getAdapter().getCount() > 0);
		assertEquals(goodsOf(kinds.get(2)), Shop.names(third));
	}

	@Test
	public void aClerkMayNeitherAddNorEditGoods() throws Exception {
		Shop.loggedIn(server, 2);
		BusGoodsManageActivity goods = Shop.goods();
		GridView grid = Shop.grid(goods, 0);
		TestServer.idleUntil(() -> grid.getAdapter().getCount() > 0);

		((View) grid.getParent().getParent()).findViewById(R.id.add).performClick();
		// This is the first toast of the test, raised by the add button.
		assertEquals("无权限", ShadowToast.getTextOfLatestToast());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The item tap must raise a second toast, which brings the count to 2.
		assertEquals(2, ShadowToast.shownToastCount());
		// Neither tap may start an activity.
		assertNull(shadowOf(goods).getNextStartedActivity());
	}
}
