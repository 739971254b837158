/*
 * Process-wide registry of activities, held through weak references so the list does not keep them
 * alive. appExit finishes each live one and then kills the process.
 */
package com.dalritor.firm.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;

/**
 * Activity管理，用于退出程序（弱引用，已销毁的Activity会被跳过）
 */
public class AppManager {
	private static AppManager instance;
	private List<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加Activity
	 */
	public void addActivity(Activity activity) {
		activityStack.add(new WeakReference<Activity>(activity));
	}

	/**
	 * 结束所有Activity并退出程序
	 */
	public void appExit(Context context) {
		for (WeakReference<Activity> ref : activityStack) {
			Activity activity = ref.get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// The references are dropped, then the process is killed after every live activity has had
		// its finish call.
		activityStack.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
