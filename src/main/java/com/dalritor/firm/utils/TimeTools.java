/*
 * Turns a numeric timestamp string into relative text through DateUtil.toDesc, and returns "" when
 * the string is null or not a long.
 */
package com.dalritor.firm.utils;

public class TimeTools {

	/**
	 * 时间戳字符串（秒或毫秒）转为"刚刚"、"x分钟前"等描述，失败返回""
	 */
	public static String getDescriptionTimeFromTimestampStrTime(String timestamp) {
		long time;
		try {
			time = Long.parseLong(timestamp.trim());
		} catch (Exception e) {
			return "";
		}
		// 10位及以下按秒处理
		if (time < 100000000000L)
			time = time * 1000;
		// Values below 100000000000 are treated as seconds, so 1400000000 becomes 1400000000000
		// ms.
		return DateUtil.toDesc(time, DateUtil.dateFormatYMDHM);
	}
}
