/*
 * Button that requests an SMS code on click, then stays disabled and shows a 120-second countdown.
 * The remaining time is computed from startTime against the elapsed-real-time clock. The tick
 * Runnable reposts itself each second until time runs out or a request callback stops it. Static
 * sStartTime carries a running countdown across button instances: setCurrentTime writes it, the
 * constructor resumes from it, and onAttachedToWindow restarts the ticks.
 */
package com.dalritor.firm.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.net.CopyOfNetworkHelper;
import com.dalritor.firm.utils.JsonHelper;

import org.json.JSONObject;

/**
 * 获取短信验证码按钮：点击时按手机号和类型请求验证码，并倒计时120秒，期间不可点；
 * 请求失败时停止倒计时。onPause时调用setCurrentTime，重新创建的按钮会接着倒计时。
 */
public class ValidateCodeButton extends Button {
	private static final int COUNT_DOWN_SECONDS = 120;

	/** setCurrentTime保存的倒计时开始时间，0表示没有倒计时 */
	private static long sStartTime;

	private long startTime;
	private CharSequence normalText;
	private String phone;
	private String type;

	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Time left is derived from the clock instead of being decremented, so late ticks
			// cause no drift. At 30.5 s after start, integer division gives 30 and the text shows
			// 90.
			long left = COUNT_DOWN_SECONDS - (SystemClock.elapsedRealtime() - startTime) / 1000;
			if (left > 0) {
				setText("倒计时：" + left);
				postDelayed(this, 1000);
			} else {
				stopCountDown();
			}
		}
	};

	public ValidateCodeButton(Context context) {
		this(context, null);
	}

	public ValidateCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		normalText = getText();
		// 上一个按钮的倒计时还没结束，接着倒计时
		if (sStartTime > 0 && SystemClock.elapsedRealtime() - sStartTime < COUNT_DOWN_SECONDS * 1000) {
			startTime = sStartTime;
			setEnabled(false);
		}
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCode();
			}
		});
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/** "1"注册，"2"找回密码 */
	public void setType(String type) {
		this.type = type;
	}

	/** 记下倒计时开始时间，在onPause调用 */
	public void setCurrentTime() {
		sStartTime = startTime;
	}

	private void requestCode() {
		JSONObject params = new JSONObject();
		JsonHelper.put(params, "mobile", phone);
		JsonHelper.put(params, "validate_type", type);
		// The request is sent before the countdown starts. onSuccess leaves the countdown running,
		// while onSucessData and onFailure both end it and re-enable the button.
		CustomApplication.HttpClient.networkHelper("getValidateCode", params, 0, false,
				new CopyOfNetworkHelper.HttpCallback() {
					@Override
					public void onSuccess(JSONObject result, int code) {
					}

					@Override
					public void onSucessData(int code) {
						stopCountDown();
					}

					@Override
					public void onFailure(int code) {
						stopCountDown();
					}
				}, getContext());
		// removeCallbacks before post keeps a single tick chain running, so the countdown never
		// advances twice per second.
		startTime = SystemClock.elapsedRealtime();
		setEnabled(false);
		removeCallbacks(tick);
		post(tick);
	}

	private void stopCountDown() {
		removeCallbacks(tick);
		// A startTime of 0 means no countdown. onAttachedToWindow checks it and setCurrentTime
		// copies it into the static.
		startTime = 0;
		setText(normalText);
		setEnabled(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (startTime > 0) {
			post(tick);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Ticks stop while detached, but startTime is kept, so reattaching resumes the countdown
		// from the clock.
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
