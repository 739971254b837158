package com.dalritor.firm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.Des3Util;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request protocol every server call rests on: "biz" = Des3(json), status "0" or not, no answer. */
@RunWith(RobolectricTestRunner.class)
public class CopyOfNetworkHelperTest {
	static String lastPath, lastBiz;

	@BeforeClass
	public static void startServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			lastPath = exchange.getRequestURI().getPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			lastBiz = URLDecoder.decode(body.substring(body.indexOf("biz=") + 4), "UTF-8");
			JSONObject request;
			try {
				request = new JSONObject(Des3Util.decodeDES(lastBiz));
			} catch (org.json.JSONException e) {
				throw new java.io.IOException(e);
			}
			byte[] answer = ("{\"status\":\"" + request.optString("answer") + "\",\"echo\":\"" + request.optString("login_name") + "\"}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(request.has("broken") ? 500 : 200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.setProperty("firm.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	static class Recorder implements CopyOfNetworkHelper.HttpCallback {
		String outcome;
		JSONObject result;
		int code;

		@Override
		public void onSuccess(JSONObject result, int code) {
			outcome = "success";
			this.result = result;
			this.code = code;
		}

		@Override
		public void onSucessData(int code) {
			outcome = "status";
			this.code = code;
		}

		@Override
		public void onFailure(int code) {
			outcome = "failure";
			this.code = code;
		}
	}

	private Recorder call(String json) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder recorder = new Recorder();
		CustomApplication.HttpClient.networkHelper("userLogin", new JSONObject(json), 7, false, recorder, activity);
		for (int i = 0; i < 500 && recorder.outcome == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return recorder;
	}

	@Test
	public void statusZeroReachesOnSuccessWithTheWholeAnswer() throws Exception {
		Recorder r = call("{\"answer\":\"0\",\"login_name\":\"商家\"}");
		assertEquals("success", r.outcome);
		assertEquals("商家", r.result.getString("echo"));
		assertEquals(7, r.code);
		assertEquals("/bussiness/api/userLogin", lastPath.replace("//", "/"));
		assertTrue(!lastBiz.contains("answer"));
	}

	@Test
	public void otherStatusReachesOnSucessData() throws Exception {
		Recorder r = call("{\"answer\":\"138001\"}");
		assertEquals("status", r.outcome);
		assertEquals(7, r.code);
	}

	@Test
	public void httpErrorReachesOnFailure() throws Exception {
		Recorder r = call("{\"answer\":\"0\",\"broken\":1}");
		assertEquals("failure", r.outcome);
	}
}
