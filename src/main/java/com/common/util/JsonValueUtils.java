/*
 * Reads an integer field from a JSON string or JSONObject. It returns the caller's default when
 * the input is empty or unparsable, or when the field is missing or not numeric, and prints parse
 * errors only while debug is true.
 */
package com.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueUtils {

	public static boolean debug = true;
	
	public static int getInt(String jsonString, String name, int defaultValue) {
		Integer value = getInteger(jsonString, name, defaultValue);
		// getInteger returns either the parsed value or the boxed int default, so the unboxing
		// here never sees null.
		return value.intValue();
	}
	
	public static Integer getInteger(String jsonString, String name, Integer defaultValue) {
		if (!StringUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				defaultValue = getInteger(jsonObject, name, defaultValue);
			} catch (JSONException e) {
				if (debug) {
					e.printStackTrace();
				}
			}
		}
		return defaultValue;
	}
	
	public static Integer getInteger(JSONObject jsonObject, String name, Integer defaultValue) {
		if (jsonObject != null && !StringUtils.isEmpty(name)) {
			try {
				defaultValue = jsonObject.getInt(name);
			} catch (JSONException e) {
				if (debug) {
					e.printStackTrace();
				}
			}
		}
		return defaultValue;
	}

}
