package com.dalritor.firm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalritor.firm.activity.BusGoodsManageActivity;
import com.dalritor.firm.activity.MainActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONException;
import org.json.JSONObject;

import server.StandInServer;

/** The logged-in state the app keeps: the BusUserInfo of a seeded account, as userLogin gives it. */
public final class Shop {
	private Shop() {
	}

	/** Stores bus_user_info for this account of the server's state (its firm's business type). */
	public static void loggedIn(StandInServer server, int userId) throws JSONException {
		JSONObject account = TestServer.find(server, "accounts", "user_id", String.valueOf(userId));
		JSONObject firm = TestServer.find(server, "firms", "firm_id", account.getString("firm_id"));
		SPUtils.put(CustomApplication.context, "bus_user_info", new JSONObject()
				.put("user_id", userId).put("firm_id", firm.getString("firm_id"))
				.put("business_type", firm.getString("business_type"))
				.put("is_operation", account.optString("is_operation"))
				.put("is_storekeeper", account.optString("is_storekeeper"))
				.put("areacode", firm.optString("areacode")).toString());
		SPUtils.put(CustomApplication.context, "type_info", server.data().getJSONArray("typeInfo").toString());
		CustomApplication.setBusUserInfo(null);
	}

	/** What LoginHelper stores after a login of this seeded account of firm 100: a short user info and the credentials. */
	public static void loggedIn(int userId, String mobile, String isStorekeeper) {
		loggedIn(userId, mobile, isStorekeeper, null);
	}

	/** The same, with the firm's name in the user info (none if null). */
	public static void loggedIn(int userId, String mobile, String isStorekeeper, String firmName) {
		SPUtils.put(CustomApplication.context, "bus_user_info", "{\"user_id\":" + userId + ",\"firm_id\":\"100\","
				+ (firmName == null ? "" : "\"firm_name\":\"" + firmName + "\",") + "\"is_storekeeper\":\"" + isStorekeeper + "\"}");
		CommUtils.saveUsernameAndPassword(mobile, "123456");
	}

	/** Taps a view as a finger does: down and up at its centre, dispatched through its window. */
	public static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen a tap on this view starts (for a result or not), built and set up. */
	public static <T extends Activity> T open(Activity host, View view, Class<T> screen) {
		view.performClick();
		return start(host, screen);
	}

	/** The screen the host has started last, built from its intent and set up. */
	public static <T extends Activity> T start(Activity host, Class<T> screen) {
		return started(host, screen).get();
	}

	/** The same as its controller (to destroy it at the end, say). */
	public static <T extends Activity> ActivityController<T> started(Activity host, Class<T> screen) {
		Intent intent = shadowOf(host).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("started " + intent.getComponent());
		}
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** Goods management, opened from the home tile once its categories have arrived. */
	public static BusGoodsManageActivity goods() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		BusGoodsManageActivity goods = open(main, main.findViewById(R.id.main_goods_manager), BusGoodsManageActivity.class);
		TestServer.idleUntil(() -> ((android.view.ViewGroup) goods.findViewById(R.id.mRadioGroup_content)).getChildCount() > 0);
		return goods;
	}

	/** The goods grid of page i of goods management (once the page exists). */
	public static GridView grid(BusGoodsManageActivity goods, int page) throws Exception {
		TestServer.idleUntil(() -> goods.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + page) != null);
		return (GridView) goods.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + page).getView().findViewById(R.id.gridView);
	}

	/** The names the grid's cells show. */
	public static List<String> names(GridView grid) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	/** The add screen of goods management's first category (add button of its page). */
	public static <T extends Activity> T addScreen(BusGoodsManageActivity goods, Class<T> screen) throws Exception {
		grid(goods, 0);
		return open(goods, goods.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":0").getView().findViewById(R.id.add), screen);
	}

	/** Taps an add screen's save and waits until the screen has closed or a toast has come. */
	public static void save(Activity screen) throws Exception {
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.btn_insure).performClick();
		TestServer.idleUntil(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
	}
}
