/*
 * Thin pass-throughs to Toast.makeText for text or a string resource; the caller still has to call
 * show on the returned Toast.
 */
package com.dalritor.firm.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}
