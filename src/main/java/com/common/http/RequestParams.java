/*
 * Collects form fields in insertion order and encodes them as a UTF-8 url-encoded body for
 * HttpClient's POST.
 */
package com.common.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按添加顺序组成表单内容
 */
public class RequestParams {
	/**
	 * Putting an existing key again replaces its value but keeps its first position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/** 值为null的参数不发送 */
	public void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	/** application/x-www-form-urlencoded，UTF-8 */
	String toFormBody() throws UnsupportedEncodingException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		// With a=1 and b="x y" this gives a=1&b=x+y. With no parameters it gives an empty string.
		return body.toString();
	}
}
