package com.dalritor.firm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Logs a seeded account in through LoginActivity, as a user does, and opens the screens it leads to. */
final class SignIn {
	private SignIn() {
	}

	/** The MainActivity that a login of this account opens. */
	static MainActivity main(String mobile, String password) throws Exception {
		// A stored login would log itself in again when the login screen opens.
		SPUtils.remove(CustomApplication.context, "username_password");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(login, mobile, password);
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		return Shop.start(login, MainActivity.class);
	}

	/** Types the account into the login screen and taps log in. */
	static void logIn(LoginActivity login, String mobile, String password) {
		((EditText) login.findViewById(R.id.edt_login_phone)).setText(mobile);
		((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
		login.findViewById(R.id.btn_login_submit).performClick();
	}

	/** Taps a view of from and starts the activity it asks for, which must be of the expected class. */
	static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return Shop.started(from, expected);
	}
}
