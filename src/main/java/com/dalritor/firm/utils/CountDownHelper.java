/*
 * Turns a button into a 120-second countdown: handlerDown disables the button and starts a Handler
 * loop that shows the remaining seconds once per second. When the count reaches 0 the loop stops
 * and the button gets back the label captured in the constructor and is enabled again.
 * cancelDownCount stops the loop early and restores the button the same way.
 */
package com.dalritor.firm.utils;

import android.os.Handler;
import android.widget.Button;

public class CountDownHelper {
	Button btnVerificationCode;
	Handler mHandler = new Handler();
	int mCount = 120;
	String btnText = "";

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// The first tick runs 10 ms after handlerDown and drops 120 to 119, so the button
			// shows 119 first.
			mCount--;
			if (mCount > 0) {
				btnVerificationCode.setText("倒计时：" + String.valueOf(mCount));
				mHandler.postDelayed(this, 1000);
			} else {
				btnVerificationCode.setText(btnText);
				btnVerificationCode.setEnabled(true);
				mHandler.removeCallbacks(this);
			}
		}
	};

	public CountDownHelper(Button btnVerificationCode) {
		this.btnVerificationCode = btnVerificationCode;
		// Captures the label at construction; later text changes on the button are overwritten
		// when the countdown ends.
		this.btnText = btnVerificationCode.getText().toString();
	}

	public void handlerDown() {
		mCount = 120;
		btnVerificationCode.setEnabled(false);
		mHandler.postDelayed(runnable, 10);
	}

	public void cancelDownCount() {
		mHandler.removeCallbacks(runnable);
		btnVerificationCode.setText(btnText);
		btnVerificationCode.setEnabled(true);
	}
}
