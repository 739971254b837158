package com.dalritor.firm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;
import com.dalritor.firm.view.EmptyLayout;
import com.dalritor.firm.view.GestureLockViewGroup;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The wallet screens as the owner reaches them: logged in, from the main tiles, through the gesture lock. */
final class WalletFlow {
	private WalletFlow() {
	}

	/** What LoginHelper stores after the seeded owner's login (with the type lists of getSysType). */
	static MainActivity ownerAtMain(StandInServer server) throws Exception {
		Shop.loggedIn(1, "13800000001", "1");
		SPUtils.put(CustomApplication.context, "type_info", server.data().getJSONArray("typeInfo").toString());
		CustomApplication.moneyRecordInfo = null;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The activity the last one started, built from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		return Shop.start(from, expected);
	}

	/** Draws through the points (ids 0..8, row by row) with one finger. */
	static void draw(Activity activity, int... points) {
		GestureLockViewGroup view = (GestureLockViewGroup) activity.findViewById(R.id.gesture_lock_view);
		float cell = view.getWidth() / 3f;
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			float x = cell * (points[i] % 3 + 0.5f);
			float y = cell * (points[i] / 3 + 0.5f);
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == points.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	/** The owner at the wallet, unlocked with a gesture set earlier ("0,1,2"), its first answer in. */
	static CashoutMyMoneyActivtiy wallet(StandInServer server) throws Exception {
		MainActivity main = ownerAtMain(server);
		SPUtils.put(CustomApplication.context, "gesture_password", "0,1,2");
		SPUtils.put(CustomApplication.context, "check_gesture_count", 3);
		main.findViewById(R.id.main_money).performClick();
		GesturePasswordActivity lock = next(main, GesturePasswordActivity.class);
		draw(lock, 0, 1, 2);
		CashoutMyMoneyActivtiy wallet = next(lock, CashoutMyMoneyActivtiy.class);
		EmptyLayout state = (EmptyLayout) wallet.findViewById(R.id.error_layout);
		TestServer.idleUntil(() -> state.getErrorState() != 2);
		return wallet;
	}

	/** Waits until the request's waiting dialog has gone and a dialog of the app shows. */
	/** Taps the bank name of the card binding screen and picks the bank at this position; the dialog's list. */
	static ListView pickBank(Activity bind, int position) {
		bind.findViewById(R.id.et_bank_name).performClick();
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bank_names);
		banks.performItemClick(banks.getAdapter().getView(position, null, banks), position, position);
		return banks;
	}

	static Dialog dialogAfterRequest() throws Exception {
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		return ShadowDialog.getLatestDialog();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Σ of the seeded firm's completed orders (the wallet's income). */
	static BigDecimal income(StandInServer server) throws Exception {
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray orders = server.data().getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if ("100".equals(order.getString("c_firm_id")) && "2".equals(order.getString("delivery_status"))) {
				sum = sum.add(new BigDecimal(order.getString("moneys")));
			}
		}
		return sum;
	}

	/** Drags the pull-to-refresh view by dy pixels (positive: pull down at the top, negative: up at the end). */
	static void pull(View view, int dy) {
		long time = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, x, y + dy, 0));
	}
}
