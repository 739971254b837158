/*
 * Converts between JSON text and objects through one shared Gson instance. Only jsonToBean catches
 * malformed JSON; the list and serialization methods let Gson's exceptions propagate to the
 * caller.
 */
package com.dalritor.firm.utils;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
	private static Gson gson = new Gson();

	/**
	 * json转对象，json格式不对时返回null
	 */
	public static <T> T jsonToBean(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, cls);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * json转List，type如 new TypeToken&lt;List&lt;T&gt;&gt;(){}.getType()
	 */
	public static <T> List<T> changeGsonToList(String json, Type type) {
		// The element type comes only from the Type argument and is not checked against T.
		return gson.fromJson(json, type);
	}

	/**
	 * 对象转json
	 */
	public static String createGsonString(Object object) {
		return gson.toJson(object);
	}
}
