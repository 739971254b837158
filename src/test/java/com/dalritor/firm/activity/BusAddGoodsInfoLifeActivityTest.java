/*
 * Drives BusAddGoodsInfoLifeActivity the way goods management opens it: from the add button or
 * from a tap on a grid cell of the first category. The screen's result is handed back to
 * BusGoodsManageActivity, whose grid then reloads. The tests cover an add with an uploaded
 * picture, the order of the save checks, an edit and a delete of seeded goods, and an edit the
 * server refuses. Each test resets the server, makes the temporary folder the upload root and logs
 * in as account 1. State is seeded and checked by reading and changing server.data() directly.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.Shop.save;
import static com.dalritor.firm.activity.WalletFlow.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.bean.DishInfoListBean;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusAddGoodsInfoLifeActivityTest {
	/**
	 * Uploads land in rhttech/firm for full pictures and rhttech/firm_head for thumbnails under
	 * this folder.
	 */
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();
	private StandInServer server;
	/**
	 * Set by each test before back is called; back reads this activity's queue of intents started
	 * for a result.
	 */
	private BusGoodsManageActivity goods;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		Pictures.installMediaStore(oss.getRoot());
		Shop.loggedIn(server, 1);
	}

	/** Hands the closed screen's result to goods management, as the system does. */
	private void back(BusAddGoodsInfoLifeActivity screen) {
		// Takes goods' next intent started for a result and delivers the screen's code and intent
		// to it. That intent must therefore still be queued, which is why the add and edit intents
		// are only peeked at when the screen is built.
		Intent started = shadowOf(goods).getNextStartedActivityForResult().intent;
		shadowOf(goods).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void addingGoodsUploadsItsPictureAndTheGridShowsIt() throws Exception {
		goods = Shop.goods();
		GridView grid = Shop.grid(goods, 0);
		// The goods list arrives over HTTP, so the test waits until the first category shows its
		// two seeded goods.
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);
		goods.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":0")
				.getView().findViewById(R.id.add).performClick();
		// peek leaves the intent queued for back. The add intent carries type 1 and the category's
		// kind_code 1001.
		Intent add = shadowOf(goods).peekNextStartedActivityForResult().intent;
		assertEquals(1, add.getIntExtra("type", 0));
		assertEquals("1001", add.getStringExtra("kind_code"));
		BusAddGoodsInfoLifeActivity screen = org.robolectric.Robolectric.buildActivity(BusAddGoodsInfoLifeActivity.class, add).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.btn_delete).getVisibility());

		File photo = Pictures.image("oil.png", 0xff8533);
		assertEquals("上传成功", Pictures.addFromGallery(screen, (GridView) screen.findViewById(R.id.noScrollgridview), photo));
		File[] big = new File(oss.getRoot(), "rhttech/firm").listFiles();
		File[] small = new File(oss.getRoot(), "rhttech/firm_head").listFiles();
		assertEquals(1, big.length);
		assertEquals(1, small.length);
		// Names follow the pattern user 1, then max or min, then a number. The full picture gets a
		// .jpg name and the thumbnail a .png name, and the full picture's bytes equal the uploaded
		// file.
		assertTrue(big[0].getName().matches("1_max_\\d+\\.jpg"));
		assertTrue(small[0].getName().matches("1_min_\\d+\\.png"));
		assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(big[0].toPath()));

		type(screen, R.id.et_input_goods_name, "花生油 1L");
		// Digits count as cents: 2590 shows as 25.90, which is also the money the server stores.
		type(screen, R.id.et_input_goods_price, "2590");
		assertEquals("25.90", ((EditText) screen.findViewById(R.id.et_input_goods_price)).getText().toString());
		// Sets the special flag, stored by the server as "1".
		screen.findViewById(R.id.tb_tejia).performClick();
		type(screen, R.id.desc, "压榨一级");
		save(screen);
		assertEquals("发布新商品成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, shadowOf(screen).getResultCode());

		// Index 5 is the new dish, after the five seeded ones; this index depends on the seed
		// data.
		JSONObject dish = server.data().getJSONArray("dishes").getJSONObject(5);
		assertEquals(URLEncoder.encode("花生油 1L", "UTF-8"), dish.getString("name"));
		assertEquals("25.90", dish.getString("money"));
		assertEquals("1", dish.getString("special"));
		assertEquals("1001", dish.getString("kind_code"));
		assertEquals(big[0].getName(), dish.getString("photo_max_path"));
		assertEquals(small[0].getName(), dish.getString("photo_min_path"));

		// The grid reloads only once the result reaches goods management, growing from two cells
		// to three.
		back(screen);
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 3);
		assertEquals("花生油 1L", Shop.names(grid).get(2));
		// The grid's goods carry addresses of their pictures, which the stand-in serves.
		DishInfoListBean.DishInfo shown = (DishInfoListBean.DishInfo) grid.getAdapter().getItem(2);
		// Fetching the picture by its URL from the server shows that the served bytes equal the
		// uploaded file.
		try (InputStream in = new URL(shown.photo_max_path).openStream()) {
			assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
		}
		assertTrue(shown.photo_min_path.endsWith("/img/firm_head/" + small[0].getName()));
	}

	@Test
	public void addingChecksPictureNameUnitPriceAndDetailsInThatOrder() throws Exception {
		goods = Shop.goods();
		BusAddGoodsInfoLifeActivity screen = Shop.addScreen(goods, BusAddGoodsInfoLifeActivity.class);
		int dishes = server.data().getJSONArray("dishes").length();
		type(screen, R.id.et_input_goods_name, "花生油");
		save(screen);
		assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());

		Pictures.addFromGallery(screen, (GridView) screen.findViewById(R.id.noScrollgridview), Pictures.image("p.png", 0x3366cc));
		type(screen, R.id.et_input_goods_name, "  ");
		save(screen);
		assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_input_goods_name, "花生油");
		save(screen);
		assertEquals("请填写商品单价", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_input_goods_price, "990");
		save(screen);
		assertEquals("请填写商品详情", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals(dishes, server.data().getJSONArray("dishes").length());
	}

	@Test
	public void editingAndDeletingFromTheGridChangeTheServerAndTheGrid() throws Exception {
		// Seeded goods have no pictures, and the screen saves none without one: give dish 1 a picture.
		JSONObject oil = server.data().getJSONArray("dishes").getJSONObject(0);
		// These are names only, with no files written, and the edit sends them back unchanged, as
		// checked below.
		oil.put("photo_max_path", "1_max_1.jpg").put("photo_min_path", "1_min_1.png");
		goods = Shop.goods();
		GridView grid = Shop.grid(goods, 0);
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);

		// A tap on a cell opens the screen in edit mode, type 2, filled with that dish's fields.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent edit = shadowOf(goods).peekNextStartedActivityForResult().intent;
		assertEquals(2, edit.getIntExtra("type", 0));
		BusAddGoodsInfoLifeActivity screen = org.robolectric.Robolectric.buildActivity(BusAddGoodsInfoLifeActivity.class, edit).setup().get();
		assertEquals("金龙鱼调和油5L", ((EditText) screen.findViewById(R.id.et_input_goods_name)).getText().toString());
		assertEquals("59.90", ((EditText) screen.findViewById(R.id.et_input_goods_price)).getText().toString());
		// In edit mode the details field is disabled, the delete button shows and the picture grid
		// holds two cells.
		assertFalse(screen.findViewById(R.id.desc).isEnabled());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete).getVisibility());
		assertEquals(2, ((GridView) screen.findViewById(R.id.noScrollgridview)).getAdapter().getCount());
		type(screen, R.id.et_input_goods_name, "金龙鱼调和油5L装");
		type(screen, R.id.et_input_goods_price, "5500");
		save(screen);
		assertEquals("编辑商品成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, shadowOf(screen).getResultCode());
		assertEquals(URLEncoder.encode("金龙鱼调和油5L装", "UTF-8"), oil.getString("name"));
		assertEquals("55.00", oil.getString("money"));
		// The pictures and description go back unchanged, and dish_desc stays stored in
		// URL-encoded form.
		assertEquals("1_max_1.jpg", oil.getString("photo_max_path"));
		assertEquals("1_min_1.png", oil.getString("photo_min_path"));
		assertEquals("%E9%87%91%E9%BE%99%E9%B1%BC%E8%B0%83%E5%92%8C%E6%B2%B95L", oil.getString("dish_desc"));
		back(screen);
		// The grid refreshes only after back, so the test waits for the new name to appear.
		TestServer.idleUntil(() -> Shop.names(grid).contains("金龙鱼调和油5L装"));

		// The second cell is dish 2. Deleting it leaves four dishes, with dishes 1 and 3 at the
		// head of the server's list.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		screen = Shop.start(goods, BusAddGoodsInfoLifeActivity.class);
		screen.findViewById(R.id.btn_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_ok).performClick();
		BusAddGoodsInfoLifeActivity deleting = screen;
		TestServer.idleUntil(deleting::isFinishing);
		assertEquals("删除商品成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(screen).getResultCode());
		assertEquals(4, server.data().getJSONArray("dishes").length());
		assertEquals("1", server.data().getJSONArray("dishes").getJSONObject(0).getString("c_dish_id"));
		assertEquals("3", server.data().getJSONArray("dishes").getJSONObject(1).getString("c_dish_id"));
		back(screen);
		// After the delete's result reaches goods management, only the edited goods remain in the
		// grid.
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals("金龙鱼调和油5L装", Shop.names(grid).get(0));
	}

	@Test
	public void anEditTheServerRefusesLeavesTheScreenOpen() throws Exception {
		// Pictures let the save get past the picture check and reach the server, which then finds
		// no such dish.
		server.data().getJSONArray("dishes").getJSONObject(0).put("photo_max_path", "1_max_1.jpg").put("photo_min_path", "1_min_1.png");
		goods = Shop.goods();
		GridView grid = Shop.grid(goods, 0);
		TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		BusAddGoodsInfoLifeActivity screen = Shop.start(goods, BusAddGoodsInfoLifeActivity.class);
		server.data().getJSONArray("dishes").remove(0); // meanwhile deleted elsewhere
		screen.findViewById(R.id.btn_insure).performClick();
		// The wait ends once the latest dialog has been shown and dismissed, that is, once the
		// server's answer was handled.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		// A refused edit leaves the screen open and shows the server's error text as a toast.
		assertFalse(screen.isFinishing());
		assertEquals("请求参数错误", ShadowToast.getTextOfLatestToast());
	}
}
