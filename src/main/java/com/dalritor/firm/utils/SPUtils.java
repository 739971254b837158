/*
 * Stores and reads simple values in one private SharedPreferences file. put chooses the typed
 * setter from the runtime type of the value and commits synchronously. get chooses the typed
 * getter from the runtime type of the default value.
 */
package com.dalritor.firm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，值的类型支持String、Integer、Boolean
 */
public class SPUtils {
	public static final String FILE_NAME = "firm_share_data";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = getSp(context).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Any other type, such as Long or Float, is stored as its toString text and must be
			// read back with a String default.
			editor.putString(key, value == null ? null : value.toString());
		}
		editor.commit();
	}

	/**
	 * 读取，返回值的类型由defaultValue决定
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = getSp(context);
		// If the stored value has a different type from the one requested, SharedPreferences
		// throws ClassCastException.
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof String) {
			return sp.getString(key, (String) defaultValue);
		}
		// A null default, or a default of any other type, returns null without reading the file.
		return null;
	}

	public static void remove(Context context, String key) {
		getSp(context).edit().remove(key).commit();
	}
}
