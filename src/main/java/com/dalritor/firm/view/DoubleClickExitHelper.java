/*
 * The activity forwards its onKeyDown calls here. The first back press shows a toast and records
 * the time, and a second press within 2000 ms exits the app through AppManager. exitTime starts at
 * 0, so the first press after creation always shows the toast.
 */
package com.dalritor.firm.view;

import android.app.Activity;
import android.view.KeyEvent;

import com.dalritor.firm.utils.AppManager;
import com.dalritor.firm.utils.CommUtils;

/** 返回键按两次退出：第一次提示，2秒内再按一次退出程序 */
public class DoubleClickExitHelper {
	private final Activity activity;
	private long exitTime;

	public DoubleClickExitHelper(Activity activity) {
		this.activity = activity;
	}

	/** 处理了返回键时返回true */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Example: a press at t followed by one at t+1500 exits, while a press at t+2500 shows the
		// toast again and restarts the window.
		if (System.currentTimeMillis() - exitTime > 2000) {
			CommUtils.showToast(activity.getApplicationContext(), "再按一次返回键退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			AppManager.getAppManager().appExit(activity);
		}
		return true;
	}
}
