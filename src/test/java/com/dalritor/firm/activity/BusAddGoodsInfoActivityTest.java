/*
 * Drives BusAddGoodsInfoActivity directly with hand-built intents against the shared test server.
 * It checks the price field's formatting, then follows one goods item through an add with a
 * gallery picture, an edit with a second picture, a further save and a delete, comparing each step
 * with the server's dishes list. Each test resets the server and stores the logged-in user of
 * account 1, and uploaded pictures land in a temporary folder.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.DishInfoList;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The older goods screen, which nothing starts: started here with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class BusAddGoodsInfoActivityTest {
	/**
	 * A fresh folder per test; installMediaStore points the oss.root property at it, and uploaded
	 * pictures appear under rhttech/firm there.
	 */
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		Pictures.installMediaStore(oss.getRoot());
		Shop.loggedIn(server, 1);
	}

	/**
	 * The extras choose the mode: type 1 adds, and type 2 edits the DishInfoList under "data". The
	 * class is set here, so callers pass only extras.
	 */
	private BusAddGoodsInfoActivity start(Intent extras) {
		return Robolectric.buildActivity(BusAddGoodsInfoActivity.class,
				extras.setClass(CustomApplication.context, BusAddGoodsInfoActivity.class)).setup().get();
	}

	/**
	 * Waits only for the screen to finish, so a save the app refuses runs the full 10 s of
	 * idleUntil and the test then fails on its next assertion.
	 */
	private static void save(BusAddGoodsInfoActivity screen) throws Exception {
		screen.findViewById(R.id.btn_insure).performClick();
		TestServer.idleUntil(screen::isFinishing);
	}

	private JSONObject dish(String id) throws Exception {
		return TestServer.find(server, "dishes", "c_dish_id", id);
	}

	@Test
	public void aClearedOrRetypedPriceKeepsTwoDecimals() {
		// Typed digits are read as cents: "5" shows as 0.05, and later "1500" is stored as 15.00.
		EditText price = start(new Intent().putExtra("type", 1)).findViewById(R.id.et_input_goods_price);
		price.setText("");
		assertEquals("0.00", price.getText().toString());
		price.setText("5"); // all selected, then 5 typed
		assertEquals("0.05", price.getText().toString());
	}

	@Test
	public void addsEditsAndDeletesGoodsOnTheServer() throws Exception {
		BusAddGoodsInfoActivity screen = start(new Intent().putExtra("type", 1).putExtra("p_type_code", "10")
				.putExtra("type_code", "1002").putExtra("index", 1).putExtra("indexPage", 0));
		// The first save, made with no picture yet, is refused with a toast and leaves the screen
		// open.
		screen.findViewById(R.id.btn_insure).performClick();
		assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
		Pictures.addFromGallery(screen, (GridView) screen.findViewById(R.id.noScrollgridview), Pictures.image("towel.png", 0x2299dd));
		// The folder is new for this test, so the single file in rhttech/firm is the picture just
		// uploaded, and its bare name is what the server stores.
		String picture = new File(oss.getRoot(), "rhttech/firm").listFiles()[0].getName();
		((EditText) screen.findViewById(R.id.et_input_goods_name)).setText("毛巾");
		((EditText) screen.findViewById(R.id.et_input_goods_price)).setText("1500");
		// Toggles the special flag, which the server stores as "1".
		screen.findViewById(R.id.tb_tejia).performClick();
		save(screen);
		assertEquals("发布新商品成功", ShadowToast.getTextOfLatestToast());
		// Result codes here are 2 after an add, 3 after an edit and 1 after a delete. An add hands
		// back the index extra it was given, and an edit hands back its indexPosition.
		assertEquals(2, shadowOf(screen).getResultCode());
		DishInfoList added = (DishInfoList) shadowOf(screen).getResultIntent().getSerializableExtra("data");
		assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("index", 0));
		JSONObject stored = dish(added.id);
		assertEquals("1002", stored.getString("kind_code"));
		// The server keeps the name URL-encoded in UTF-8, so the expected value is encoded the
		// same way.
		assertEquals(URLEncoder.encode("毛巾", "UTF-8"), stored.getString("name"));
		assertEquals("15.00", stored.getString("money"));
		assertEquals("1", stored.getString("special"));
		// The server holds the bare file name, while the returned DishInfoList carries a path
		// ending in /img/firm/ and that name.
		assertEquals(picture, stored.getString("photo_max_path"));
		assertTrue(added.photo_max_path.endsWith("/img/firm/" + picture));

		screen = start(new Intent().putExtra("type", 2).putExtra("data", added).putExtra("indexPosition", 3));
		assertEquals("毛巾", ((EditText) screen.findViewById(R.id.et_input_goods_name)).getText().toString());
		((EditText) screen.findViewById(R.id.et_input_goods_price)).setText("1290");
		// A second picture on the edit makes photo_max_path a '#'-joined list that still starts
		// with the first picture.
		Pictures.addFromGallery(screen, (GridView) screen.findViewById(R.id.noScrollgridview), Pictures.image("towel2.png", 0x3388cc));
		save(screen);
		assertEquals("编辑商品成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, shadowOf(screen).getResultCode());
		assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("indexPosition", 0));
		assertEquals("12.90", dish(added.id).getString("money"));
		assertTrue(dish(added.id).getString("photo_max_path").startsWith(picture + "#"));

		// A further edit of the goods, now with two pictures, keeps a thumbnail for each.
		DishInfoList edited = (DishInfoList) shadowOf(screen).getResultIntent().getSerializableExtra("data");
		// The edit's returned data now holds two pictures; saving it unchanged must send a
		// thumbnail for each, so both stored paths split into two names.
		screen = start(new Intent().putExtra("type", 2).putExtra("data", edited));
		save(screen);
		assertEquals(2, dish(added.id).getString("photo_max_path").split("#").length);
		assertEquals(2, dish(added.id).getString("photo_min_path").split("#").length);

		// The delete starts from the goods as first added; the dialog's OK confirms it, and the
		// server then has no dish with that id.
		screen = start(new Intent().putExtra("type", 2).putExtra("data", added));
		screen.findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		TestServer.idleUntil(screen::isFinishing);
		assertEquals("删除商品成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(screen).getResultCode());
		assertNull(dish(added.id));
	}
}
