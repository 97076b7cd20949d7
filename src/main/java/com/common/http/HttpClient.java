/*
 * Runs GET and form POST requests on a shared pool of three threads and reports back through
 * HttpResponseHandler on the main thread. request posts onStart to the main looper before it
 * queues the work, so onStart reaches the queue ahead of the result callback. A 2xx status sends
 * the body text to onSuccess. Any other status calls onFailure with that code and the error body.
 * An IOException calls onFailure with code 0 and the exception message. DownloadTask also uses the
 * timeouts, the pool and read.
 */
package com.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

/**
 * HTTP请求：在后台线程执行，回调在主线程
 */
public class HttpClient {
	/**
	 * Milliseconds: 15 s to connect and 30 s of waiting between reads.
	 */
	static final int CONNECT_TIMEOUT = 15000;
	static final int READ_TIMEOUT = 30000;
	/**
	 * Shared with HttpDownloader, so at most three requests and downloads run at once and the rest
	 * wait in the queue.
	 */
	static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	public void get(String url, HttpResponseHandler<String> handler) {
		request(url, null, handler);
	}

	public void post(String url, RequestParams params, HttpResponseHandler<String> handler) {
		request(url, params, handler);
	}

	/** params 为null时发GET，否则POST表单 */
	private void request(final String url, final RequestParams params,
			final HttpResponseHandler<String> handler) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					try {
						if (params != null) {
							// Encoded as UTF-8 bytes to match the charset declared in
							// Content-Type.
							byte[] body = params.toFormBody().getBytes("UTF-8");
							conn.setRequestMethod("POST");
							// Output must be enabled before getOutputStream, and the body written
							// and closed before getResponseCode sends the request.
							conn.setDoOutput(true);
							conn.setRequestProperty("Content-Type",
									"application/x-www-form-urlencoded; charset=UTF-8");
							OutputStream out = conn.getOutputStream();
							out.write(body);
							out.close();
						}
						final int status = conn.getResponseCode();
						if (status >= 200 && status < 300) {
							final String text = read(conn.getInputStream());
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									handler.onSuccess(text);
								}
							});
						} else {
							// getErrorStream may return null when there is no error body, in which
							// case read returns null and onFailure receives null text.
							final String text = read(conn.getErrorStream());
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									handler.onFailure(new IOException("HTTP " + status), status, text);
								}
							});
						}
					} finally {
						// Runs on every path, including an IOException thrown after the connection
						// was opened.
						conn.disconnect();
					}
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.onFailure(e, 0, e.getMessage());
						}
					});
				}
			}
		});
	}

	/** 读出全部内容（UTF-8），流为null时返回null */
	static String read(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// All bytes are collected before decoding, so a multi-byte UTF-8 character split
			// across two reads still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			// Closes the stream even when a read fails.
			in.close();
		}
	}
}
