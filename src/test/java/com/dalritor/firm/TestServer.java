package com.dalritor.firm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.HttpUtils;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowPausedLooper;

import server.StandInServer;

/** Starts the stand-in server once per JVM (port: system property "server.port", else a free one), points the app at it and resets its state. */
public final class TestServer {
	private static StandInServer server;

	public static StandInServer start() throws Exception {
		if (server == null) {
			server = new StandInServer().start(Integer.getInteger("server.port", 0));
			System.setProperty("firm.server", "http://127.0.0.1:" + server.getPort());
		}
		// Requests of the previous test that are still under way end before this test begins, and what
		// they post to the main looper is dropped with the rest of that test.
		Field client = HttpUtils.class.getDeclaredField("httpClient");
		client.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
		for (int i = 0; i < 1000 && requests.getActiveCount() > 0; i++) {
			Thread.sleep(10);
		}
		ShadowPausedLooper.resetLoopers();
		server.reset();
		// A new process starts with no cached user: the app's statics outlive one test.
		CustomApplication.setBusUserInfo(null);
		return server;
	}

	/** Runs the main looper, where the app's HTTP answers arrive, until done holds (10 s at most). */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The first item of this list of the server's state whose key holds value (null if none). */
	public static JSONObject find(StandInServer server, String list, String key, String value) throws JSONException {
		JSONArray items = server.data().getJSONArray(list);
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The server's order of this number (order_water). */
	public static JSONObject order(StandInServer server, String number) throws JSONException {
		return find(server, "orders", "order_water", number);
	}
}
