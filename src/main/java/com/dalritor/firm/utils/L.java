/*
 * Writes info-level logs only while the mutable static isDebug flag is true; String.valueOf logs a
 * null message as the text "null".
 */
package com.dalritor.firm.utils;

import android.util.Log;

/**
 * 日志工具，isDebug为false时不输出
 */
public class L {
	public static boolean isDebug = true;
	private static final String TAG = "firm";

	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, String.valueOf(msg));
	}
}
