package com.dalritor.firm.activity;

import static com.dalritor.firm.Shop.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A firm of business type "11" (pre-sale goods) adds its goods on the special screen. */
@RunWith(RobolectricTestRunner.class)
public class BusAddGoodsInfoSpecialActivityTest {
	/**
	 * The media store that Pictures installs lives under this folder, so each test gets fresh
	 * gallery files, and JUnit deletes them after the test.
	 */
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		Pictures.installMediaStore(oss.getRoot());
		// The firm is changed in the server data before Shop.loggedIn runs, so the login already
		// sees type "11". The saved dish later carries the same value in business_type.
		server.data().getJSONArray("firms").getJSONObject(0).put("business_type", "11");
		Shop.loggedIn(server, 1);
	}

	/** Opens the add screen from the first category's page, adds a picture and types name and price. */
	private BusAddGoodsInfoSpecialActivity addScreen(BusGoodsManageActivity goods) throws Exception {
		BusAddGoodsInfoSpecialActivity screen = Shop.addScreen(goods, BusAddGoodsInfoSpecialActivity.class);
		Pictures.addFromGallery(screen, (GridView) screen.findViewById(R.id.noScrollgridview), Pictures.image("fruit.png", 0x66bb33));
		((EditText) screen.findViewById(R.id.et_input_goods_name)).setText("赣南脐橙");
		((EditText) screen.findViewById(R.id.et_input_goods_price)).setText("3980");
		return screen;
	}

	@Test
	public void presaleGoodsAreAddedWithQuantityAndPresalePeriod() throws Exception {
		BusGoodsManageActivity goods = Shop.goods();
		BusAddGoodsInfoSpecialActivity screen = addScreen(goods);
		// A newly added item has nothing to delete, so the delete button is hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.btn_delete).getVisibility());
		((EditText) screen.findViewById(R.id.number)).setText("20");
		Spinner days = screen.findViewById(R.id.spinner);
		// Four presale periods are offered. Position 2 reads "7天", and choosing it is saved as
		// days "7".
		assertEquals(4, days.getAdapter().getCount());
		assertEquals("7天", ((TextView) days.getAdapter().getView(2, null, days)).getText().toString());
		days.setSelection(2);
		// The main looper is idled so the spinner's selection is handled before saving.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.desc)).setText("产地直发");
		save(screen);
		assertEquals("发布新商品成功", ShadowToast.getTextOfLatestToast());
		// The screen finishes with result code 2, and the goods page is handed that same code
		// below.
		assertEquals(2, shadowOf(screen).getResultCode());

		// The seeded data holds five dishes, as the last test shows, so the new dish is appended
		// at index 5.
		JSONObject dish = server.data().getJSONArray("dishes").getJSONObject(5);
		assertEquals("1101", dish.getString("kind_code"));
		assertEquals("39.80", dish.getString("money"));
		assertEquals("20", dish.getString("copy"));
		assertEquals("7", dish.getString("days"));
		assertEquals("0", dish.getString("special"));
		assertEquals("11", dish.getString("business_type"));

		// The result is handed back to the goods page by hand, which makes it reload its grid.
		Intent started = shadowOf(goods).getNextStartedActivityForResult().intent;
		shadowOf(goods).receiveResult(started, 2, null);
		GridView grid = Shop.grid(goods, 0);
		// The grid reloads asynchronously, so the test waits until the first category's grid shows
		// one item.
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals("赣南脐橙", Shop.names(grid).get(0));
	}

	@Test
	public void aClearedOrRetypedPriceKeepsTwoDecimals() throws Exception {
		EditText price = Shop.addScreen(Shop.goods(), BusAddGoodsInfoSpecialActivity.class).findViewById(R.id.et_input_goods_price);
		price.setText("");
		// Clearing the field leaves "0.00", not an empty field.
		assertEquals("0.00", price.getText().toString());
		price.setText("5"); // all selected, then 5 typed
		assertEquals("0.05", price.getText().toString());
	}

	@Test
	public void presaleGoodsNeedAQuantityAndAPresalePeriod() throws Exception {
		SPUtils.remove(CustomApplication.context, "type_info"); // no presale periods known: nothing to choose
		BusAddGoodsInfoSpecialActivity screen = addScreen(Shop.goods());
		((EditText) screen.findViewById(R.id.desc)).setText("产地直发");
		save(screen);
		// The quantity is checked before the presale period, so the period refusal shows only once
		// a number is typed.
		assertEquals("请填写商品数量", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.number)).setText("20");
		save(screen);
		assertEquals("请选择预售期", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// Both refusals happen before any request is sent, so the server still holds only the five
		// seeded dishes.
		assertEquals(5, server.data().getJSONArray("dishes").length());
	}
}
