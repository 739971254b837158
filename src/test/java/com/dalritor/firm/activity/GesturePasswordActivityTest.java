/*
 * Exercises the gesture lock opened from the main screen's money entry before the wallet. Its
 * state lives in the SPUtils preferences file. gesture_password holds the drawn point indexes
 * joined by commas, and check_gesture_count holds the attempts left, which a correct drawing
 * resets to 3. Tests seed these keys, open the lock, draw through WalletFlow.draw and read the
 * file back with stored. Running out of attempts, or using the footer's forgot action, brings up a
 * dialog asking for the account password; the right password clears the gesture and returns the
 * lock to set-up.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.draw;
import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GesturePasswordActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/**
	 * Each call goes through a fresh main screen, so a reopened lock reads the stored preferences
	 * again.
	 */
	private GesturePasswordActivity openLock() throws Exception {
		MainActivity main = WalletFlow.ownerAtMain(server);
		main.findViewById(R.id.main_money).performClick();
		return next(main, GesturePasswordActivity.class);
	}

	private Object stored(String key) {
		// Reads the raw preferences map, so values keep their stored type: the count compares
		// equal to Integer 3 and the gesture to a String.
		Object value = CustomApplication.context.getSharedPreferences(SPUtils.FILE_NAME, 0).getAll().get(key);
		// A missing key maps to "none", so a removed gesture can be checked with assertEquals.
		return value == null ? "none" : value;
	}

	/** Types a password into the dialog the lock shows and confirms it; waits for the login answer. */
	private void answerPasswordDialog(GesturePasswordActivity lock, String password) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog shows the logged-in mobile number.
		assertEquals("13800000001", text(dialog.getWindow().getDecorView(), R.id.tv_message));
		((EditText) dialog.findViewById(R.id.et_login_password)).setText(password);
		dialog.findViewById(R.id.btn_ok).performClick();
		// A wrong password finishes the lock, while a right one leaves it open with the footer
		// switched to the reset text, so either outcome ends the wait.
		TestServer.idleUntil(() -> lock.isFinishing() || "重新设置".equals(text(lock, R.id.tv_foot_operate)));
	}

	@Test
	public void settingAGestureTakesTwoMatchingDrawingsOfThreePoints() throws Exception {
		GesturePasswordActivity lock = openLock();
		assertEquals("为了您的账户安全,请设置手势密码", text(lock, R.id.tv_first_prompt));
		assertEquals("重新设置", text(lock, R.id.tv_foot_operate));

		// Two points are too few and count as no drawing. 0,4,8 then becomes the first drawing.
		draw(lock, 0, 1);
		assertEquals("至少连接3个点, 请重新输入", text(lock, R.id.tv_first_prompt));
		draw(lock, 0, 4, 8);
		assertEquals("请再次绘制密码图案", text(lock, R.id.tv_first_prompt));
		// The first three points plus one more still count as a mismatch.
		draw(lock, 0, 4, 8, 5);
		assertEquals("与上一次绘制不一致,请重新绘制", text(lock, R.id.tv_first_prompt));
		// A differing confirmation of 3+ points starts over: the next drawing is a first one again.
		draw(lock, 2, 4, 6);
		assertEquals("请再次绘制密码图案", text(lock, R.id.tv_first_prompt));
		// No activity starts until a confirmation matches.
		assertNull(shadowOf(lock).getNextStartedActivity());

		draw(lock, 2, 4, 6);
		// The matching pattern is stored as the text 2,4,6, the count is set to 3 and the wallet
		// is started.
		assertEquals("2,4,6", stored("gesture_password"));
		assertEquals(3, stored("check_gesture_count"));
		assertEquals(CashoutMyMoneyActivtiy.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void theStoredGestureUnlocksAndWrongOnesCountDown() throws Exception {
		SPUtils.put(CustomApplication.context, "gesture_password", "0,1,2");
		SPUtils.put(CustomApplication.context, "check_gesture_count", 3);
		GesturePasswordActivity lock = openLock();
		assertEquals("请绘制手势密码", text(lock, R.id.tv_first_prompt));
		assertEquals("忘记手势密码", text(lock, R.id.tv_foot_operate));

		// The stored points in reverse order are wrong, so order matters. The count drops from 3
		// to 2.
		draw(lock, 2, 1, 0);
		assertEquals("密码错误,您还可以绘制2次", text(lock, R.id.tv_second_prompt));
		assertEquals(2, stored("check_gesture_count"));
		// The count outlives the screen.
		lock = openLock();
		assertEquals("密码错误,您还可以绘制2次", text(lock, R.id.tv_second_prompt));

		// A correct drawing puts the count back to 3 and opens the wallet.
		draw(lock, 0, 1, 2);
		assertEquals(3, stored("check_gesture_count"));
		next(lock, CashoutMyMoneyActivtiy.class);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void usedUpAttemptsAskForTheAccountPasswordWhichClearsTheGesture() throws Exception {
		SPUtils.put(CustomApplication.context, "gesture_password", "0,1,2");
		SPUtils.put(CustomApplication.context, "check_gesture_count", 3);
		GesturePasswordActivity lock = openLock();
		// Each wrong drawing lowers the count. After two, 1 attempt is left and there is still no
		// dialog; the third uses that last attempt and shows the password dialog.
		draw(lock, 3, 4, 5);
		draw(lock, 3, 4, 5);
		assertEquals("密码错误,您还可以绘制1次", text(lock, R.id.tv_second_prompt));
		assertNull(ShadowDialog.getLatestDialog());
		draw(lock, 3, 4, 5);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// A wrong account password closes the lock; the gesture stays and the dialog comes back at once.
		answerPasswordDialog(lock, "654321");
		assertTrue(lock.isFinishing());
		// The gesture survives a wrong password, and with the attempts used up the reopened lock
		// shows the dialog straight away.
		assertEquals("0,1,2", stored("gesture_password"));
		lock = openLock();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		answerPasswordDialog(lock, "123456");
		assertFalse(lock.isFinishing());
		// The right password removes the gesture key and resets the count to 3. The lock stays
		// open in set-up mode.
		assertEquals("none", stored("gesture_password"));
		assertEquals(3, stored("check_gesture_count"));
		assertEquals("为了您的账户安全,请设置手势密码", text(lock, R.id.tv_first_prompt));
	}

	@Test
	public void forgottenGestureIsResetWithThePassword() throws Exception {
		SPUtils.put(CustomApplication.context, "gesture_password", "0,1,2");
		SPUtils.put(CustomApplication.context, "check_gesture_count", 3);
		GesturePasswordActivity lock = openLock();

		lock.findViewById(R.id.tv_foot_operate).performClick();
		// Cancelling the forgot dialog keeps the lock open.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		assertFalse(lock.isFinishing());

		lock.findViewById(R.id.tv_foot_operate).performClick();
		answerPasswordDialog(lock, "123456");
		assertEquals("none", stored("gesture_password"));
		// After the reset, two matching drawings store the new gesture, as in the first test.
		draw(lock, 6, 7, 8);
		draw(lock, 6, 7, 8);
		assertEquals("6,7,8", stored("gesture_password"));
		next(lock, CashoutMyMoneyActivtiy.class);

		// Confirming with no password just leaves.
		lock = openLock();
		lock.findViewById(R.id.tv_foot_operate).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertTrue(lock.isFinishing());
	}
}
