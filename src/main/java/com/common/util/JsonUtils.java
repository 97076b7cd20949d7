/*
 * Converts between JSON text and objects with a new Gson instance on every call. Any exception is
 * printed and the method returns null instead of throwing.
 */
package com.common.util;

import com.google.gson.GsonBuilder;

public class JsonUtils<T> {

	public static Object fromJson(String json, Class classOfT) {
		Object object = null;
		try {
			object = new GsonBuilder().create().fromJson(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public static String toJson(Object obj) {
		String result = null;
		try {
			result = new GsonBuilder().create().toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
