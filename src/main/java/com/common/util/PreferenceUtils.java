/*
 * Reads and writes int, String and boolean values in one private SharedPreferences file. Each
 * setter opens an editor, writes one key and commits. The getters fall back to 0 for ints, null
 * for strings, or the caller's default for booleans when a key is absent.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	/**
	 * The file name is read once when the class loads, so every method here works on the same
	 * file.
	 */
	private static final String PREF_NAME = com.app.config.AppConstants.shareDir;

	/**
	 * 获取shareprf
	 */
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
	/**
	 * 设置SharePreference
	 */
	public static void putInt(Context context, String key, int value) {
		SharedPreferences prefs = getPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes to disk before returning, so the call blocks the current thread for the
		// duration of the write.
		editor.commit();
	}
	/**
	 * 设置SharePreference
	 */
	public static void putString(Context context, String key, String value) {
		SharedPreferences prefs = getPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * 设置SharePreference
	 */
	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences prefs = getPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * 获取SharePreference，默认为0
	 */
	public static int getInt(Context context, String key) {
		SharedPreferences prefs = getPreferences(context);
		// A missing key reads as 0, which cannot be told apart from a stored 0.
		return prefs.getInt(key, 0);
	}
	/**
	 * 获取SharePreference对应的值，默认为null
	 */
	public static String getString(Context context, String key) {
		SharedPreferences prefs = getPreferences(context);
		// A missing key reads as null.
		return prefs.getString(key, null);
	}
	/**
	 * 获取SharePreference
	 */
	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs.getBoolean(key, defValue);
	}
}
