package com.common.util;

import java.text.SimpleDateFormat;

public class DateUtils {
	
	/**
	 * 格式化日期，失败时返回null
	 * @param date 毫秒时间
	 * @param format 日期格式，如 yyyy-MM-dd HH:mm:ss
	 */
	public static String formatDate(long date, String format) {
		// Stays null when the pattern is invalid or formatting throws, so callers must handle a
		// null result.
		String result = null;
		try {
			result = new SimpleDateFormat(format).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
