/*
 * Writes info-level messages to the Android log; concatenating with "" turns a null message into
 * the text "null".
 */
package com.common.util;

import android.util.Log;

/**
 * Log工具类
 */
public class LogUtils {

	public static boolean debugEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean errorEnabled = true;
	public static long lastLogTime = 0;
	
	/**
	 * 一般提示信息
	 */
	public static void info(String TAG, String msg){
		Log.i(TAG, "" + msg);
	}

}
