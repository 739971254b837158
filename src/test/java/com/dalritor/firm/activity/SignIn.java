package com.dalritor.firm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalritor.firm.R;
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
		((EditText) login.findViewById(R.id.edt_login_phone)).setText(mobile);
		((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
		login.findViewById(R.id.btn_login_submit).performClick();
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	/** Taps a view of from and starts the activity it asks for (null if it asks for none). */
	static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return next(from, expected);
	}

	/** Starts the activity from last asked for, which must be of the expected class. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(expected, intent).setup();
	}
}
