/*
 * Checks the feedback screen against the server. Text of ten characters or more, after trimming,
 * is sent with the logged-in owner's mobile and user id, thanked with a toast, and closes the
 * screen. Shorter text is refused on the screen itself. Login state is stored before the activity
 * is built, and the sent request carries it.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CenterFeedbackActivityTest {
	StandInServer server;
	CenterFeedbackActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// What LoginHelper stores after the owner's login.
		Shop.loggedIn(1, "13800000001", "1");
		activity = Robolectric.buildActivity(CenterFeedbackActivity.class).setup().get();
	}

	private void send(String text) {
		((EditText) activity.findViewById(R.id.et_input)).setText(text);
		activity.findViewById(R.id.btn_submit).performClick();
	}

	@Test
	public void feedbackIsKeptByTheServerAndScreenCloses() throws Exception {
		send("订单列表希望能按时间筛选");
		// The screen finishing is the sign that the server has answered.
		TestServer.idleUntil(activity::isFinishing);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		List<JSONObject> kept = server.feedback();
		assertEquals(1, kept.size());
		// The server keeps the content URL-encoded; decoding it as UTF-8 gives back the typed
		// text.
		assertEquals("订单列表希望能按时间筛选", URLDecoder.decode(kept.get(0).getString("content"), "UTF-8"));
		assertEquals("13800000001", kept.get(0).getString("mobile"));
		assertEquals("1", kept.get(0).getString("userid"));
	}

	@Test
	public void textShorterThanTenCharactersIsRefused() {
		send("  太慢了，希望改进  "); // 9 characters once trimmed
		assertEquals("请输入反馈内容(不少于10个字)", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The refusal happens before any request, so the server has kept nothing.
		assertTrue(server.feedback().isEmpty());
	}
}
