/*
 * isEmpty treats whitespace-only strings as empty. isMobile accepts exactly 11 digits with a
 * leading 1, and matches requires the whole string to fit.
 */
package com.dalritor.firm.utils;

import java.util.regex.Pattern;

public class ValidateUtils {
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * 字符串为null或只有空白时返回true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 是否为11位手机号码
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
