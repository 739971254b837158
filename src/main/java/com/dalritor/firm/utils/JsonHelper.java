/*
 * Puts a value into an org.json object and prints any JSONException instead of throwing it, so
 * callers need no try block.
 */
package com.dalritor.firm.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	/**
	 * 往JSONObject中放入键值，异常时只打印
	 */
	public static void put(JSONObject o, String key, Object value) {
		try {
			o.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
