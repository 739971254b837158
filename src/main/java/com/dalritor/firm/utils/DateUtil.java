/*
 * Converts between millisecond timestamps, date strings and display text. Every string input
 * passes through toDate, which reads an all-digit string as epoch milliseconds and otherwise
 * parses it with the given pattern. The public methods then format the Date, or return "" when
 * nothing parsed. toDesc turns a timestamp into relative text, and TimeTools also calls it.
 */
package com.dalritor.firm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具，解析失败时返回""
 */
public class DateUtil {
	public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
	public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
	public static final String dateFormatYMD = "yyyy-MM-dd";
	public static final String dateFormatYMDPoint = "yyyy.MM.dd";
	public static final String dateFormatYMDGBK = "yyyy年MM月dd日";

	/**
	 * 毫秒时间转为指定格式
	 */
	public static String getStringByFormat(long milliseconds, String format) {
		return new SimpleDateFormat(format).format(new Date(milliseconds));
	}

	/**
	 * 时间字符串（毫秒数或日期）转为指定格式
	 */
	public static String getStringByFormat(String strDate, String format) {
		// Patterns are tried from longest to shortest. SimpleDateFormat.parse accepts a matching
		// prefix, so trying the date-only pattern first would silently drop the time part.
		Date date = toDate(strDate, dateFormatYMDHMS);
		if (date == null)
			date = toDate(strDate, dateFormatYMDHM);
		if (date == null)
			date = toDate(strDate, dateFormatYMD);
		return date == null ? "" : new SimpleDateFormat(format).format(date);
	}

	/**
	 * 按fromFormat解析后转为toFormat
	 */
	public static String getStringByFormat(String strDate, String fromFormat, String toFormat) {
		Date date = toDate(strDate, fromFormat);
		return date == null ? "" : new SimpleDateFormat(toFormat).format(date);
	}

	/**
	 * 转为"刚刚"、"x分钟前"等描述，超过7天按format输出
	 */
	public static String formatDateStr2Desc(String strDate, String format) {
		Date date = toDate(strDate, dateFormatYMDHMS);
		return date == null ? "" : toDesc(date.getTime(), format);
	}

	static String toDesc(long time, String format) {
		// A future time (negative diff) or one at least 7 days old falls back to the absolute
		// pattern in format.
		long diff = System.currentTimeMillis() - time;
		long minute = 60 * 1000L;
		long hour = 60 * minute;
		long day = 24 * hour;
		if (diff < 0 || diff >= 7 * day) {
			return new SimpleDateFormat(format).format(new Date(time));
		} else if (diff < minute) {
			return "刚刚";
		} else if (diff < hour) {
			return diff / minute + "分钟前";
		} else if (diff < day) {
			// Integer division truncates: 150 minutes ago is 9,000,000 ms, and 9,000,000 /
			// 3,600,000 gives 2 hours.
			return diff / hour + "小时前";
		}
		return diff / day + "天前";
	}

	/**
	 * 数字按毫秒处理，否则按format解析，失败返回null
	 */
	private static Date toDate(String strDate, String format) {
		if (strDate == null)
			return null;
		strDate = strDate.trim();
		// All-digit input is read as milliseconds whatever the pattern is. A digit run too long
		// for a long throws NumberFormatException and gives null.
		if (strDate.matches("\\d+")) {
			try {
				return new Date(Long.parseLong(strDate));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		try {
			// A new formatter is built on each call, and parse throws ParseException when the
			// start of the text does not match the pattern.
			return new SimpleDateFormat(format).parse(strDate);
		} catch (ParseException e) {
			return null;
		}
	}
}
