/*
 * Checks which callback of CustomApplication.HttpClient.networkHelper is called, and with which
 * code, when a request is sent with request code 7. call() uses a bare Activity as host, records
 * the outcome and code, and idles until a callback has run.
 */
package com.dalritor.firm.net;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How an answer reaches the callbacks: a non-zero status and no answer at all. */
@RunWith(RobolectricTestRunner.class)
public class CopyOfNetworkHelperTest {
	String outcome;
	int echoed;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	private void call(String method, String json) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomApplication.HttpClient.networkHelper(method, new JSONObject(json), 7, false, new CopyOfNetworkHelper.HttpCallback() {
			@Override
			public void onSuccess(JSONObject result, int code) {
				outcome = "success";
			}

			@Override
			public void onSucessData(int code) {
				outcome = "status";
				echoed = code;
			}

			@Override
			public void onFailure(int code) {
				outcome = "failure";
				echoed = code;
			}
		}, activity);
		// Each callback sets outcome, so the wait ends on whichever one fires.
		TestServer.idleUntil(() -> outcome != null);
	}

	@Test
	public void otherStatusReachesOnSucessDataWithTheRequestCode() throws Exception {
		// A wrong password gets an answer with a non-zero status, which goes to onSucessData
		// rather than onSuccess.
		call("userLogin", "{\"login_name\":\"13800000001\",\"password\":\"wrong1\"}");
		assertEquals("status", outcome);
		assertEquals(7, echoed);
	}

	@Test
	public void noAnswerReachesOnFailure() throws Exception {
		// A full URL is passed, aimed at port 1 on the loopback address, where the test expects no
		// answer and so onFailure.
		call("http://127.0.0.1:1/bussiness/api/userLogin", "{}");
		assertEquals("failure", outcome);
		assertEquals(7, echoed);
	}
}
