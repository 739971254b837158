/*
 * Tests where SplashActivity sends the user, depending on the guide preferences and on stored
 * credentials. start() builds a new splash each time it is called, advances the looper 500 ms and
 * polls until an activity has been started, then returns that intent, so one test can check
 * several starts as the preferences change. guideSeen writes the two preferences the guide leaves
 * behind, and the credential tests edit the server's account list to choose how the login ends.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.SPUtils;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Kept so a test can change the accounts the server answers with.
	 */
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	private Intent start() throws Exception {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs the tasks the splash posts within 500 ms, before any polling starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The lambda needs an effectively final local, so a one-element array holds the intent. It
		// must be kept because getNextStartedActivity removes what it returns.
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** What the guide's button leaves: the guide was seen with this version. */
	static void guideSeen() {
		SPUtils.put(CustomApplication.context, "is_first_login", false);
		// Stores the installed version, so a later start with the same version skips the guide.
		SPUtils.put(CustomApplication.context, "laster_version", CommUtils.getAppNewVersion(CustomApplication.context));
	}

	@Test
	public void aFirstStartOpensTheGuideThenLoginWithoutStoredCredentials() throws Exception {
		Intent guide = start();
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
		// Builds the guide from the splash's own intent, so it gets the extras the splash sent.
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		activity.findViewById(R.id.guide_btn_skip).performClick();
		// The skip button leaves the guide marked as seen, and no credentials are stored, so this
		// second start goes to login.
		assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());

		// After an update (a guide seen with an older version) the guide shows again.
		SPUtils.put(CustomApplication.context, "laster_version", 2);
		// Only the stored version changed, and that is enough to bring the guide back.
		assertEquals(GuideActivity.class.getName(), start().getComponent().getClassName());
	}

	@Test
	public void withStoredCredentialsLogsInAndOpensMain() throws Exception {
		guideSeen();
		CommUtils.saveUsernameAndPassword("13800000001", "123456");
		// The stored pair logs the seeded owner in, which stores the user with firm 100 and the
		// type lists fetched after login.
		assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
		assertEquals("100", CustomApplication.getBusUserinfo().firm_id);
		assertTrue(((String) SPUtils.get(CustomApplication.context, "type_info", "")).contains("p_type_code"));
	}

	@Test
	public void storedCredentialsOfAnAccountThatIsNoShopOpenLogin() throws Exception {
		guideSeen();
		// Copying through toString makes a separate object, so editing it leaves the seeded first
		// account unchanged.
		JSONObject account = new JSONObject(server.data().getJSONArray("accounts").getJSONObject(0).toString());
		server.data().getJSONArray("accounts").put(account.put("mobile", "13800000009").put("user_role", "1"));
		CommUtils.saveUsernameAndPassword("13800000009", "123456");
		// The server knows this account, but with user_role "1" the app refuses it: it shows the
		// wrong-credentials toast and falls back to login.
		assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
	}
}
