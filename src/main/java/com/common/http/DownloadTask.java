/*
 * Downloads one URL to a file on a background thread and reports start, progress, success or
 * failure to an HttpResponseHandler on the main thread. Every callback goes through post, which
 * checks the volatile cancelled flag again when the callback actually runs, so a cancel also
 * silences callbacks that are already queued. run streams the response in 8 KB chunks and
 * throttles progress reports. On cancel it stops reading and deletes the partial file.
 */
package com.common.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;

/**
 * 一个下载任务，由 {@link HttpDownloader#download} 创建
 */
public class DownloadTask implements Runnable {
	/** 两次进度回调的最小间隔(毫秒) */
	private static final long LOADING_INTERVAL = 200;

	private final String url;
	private final File file;
	private final HttpResponseHandler<File> handler;
	private final Handler mainHandler;
	/**
	 * Volatile because cancel is called from a different thread than run, which reads the flag
	 * inside its loop.
	 */
	private volatile boolean cancelled;

	DownloadTask(String url, String targetPath, HttpResponseHandler<File> handler, Handler mainHandler) {
		this.url = url;
		this.file = new File(targetPath);
		this.handler = handler;
		this.mainHandler = mainHandler;
	}

	/** 取消下载并删除未下完的文件，之后不再有任何回调 */
	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(HttpClient.CONNECT_TIMEOUT);
			conn.setReadTimeout(HttpClient.READ_TIMEOUT);
			try {
				final int status = conn.getResponseCode();
				if (status < 200 || status >= 300) {
					final String text = HttpClient.read(conn.getErrorStream());
					post(new Runnable() {
						@Override
						public void run() {
							handler.onFailure(new IOException("HTTP " + status), status, text);
						}
					});
					return;
				}
				// This is -1 when the server sends no length, and is passed through unchanged to
				// onLoading as count.
				final long total = conn.getContentLength();
				long done = 0;
				// Starting at 0 makes the first chunk always report progress. After that, chunks
				// arriving 120 ms and 250 ms after the first report only at 250.
				long lastLoading = 0;
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int n;
					// The flag is checked before each read, so a cancel takes effect once the read
					// in progress returns.
					while (!cancelled && (n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						done += n;
						long now = System.currentTimeMillis();
						if (now - lastLoading >= LOADING_INTERVAL) {
							lastLoading = now;
							postLoading(total, done);
						}
					}
				} finally {
					out.close();
					in.close();
				}
				if (cancelled) {
					file.delete();
					return;
				}
				// This final report makes the last onLoading show the full byte count even when
				// throttling skipped the last chunk.
				postLoading(total, done);
				post(new Runnable() {
					@Override
					public void run() {
						handler.onSuccess(file);
					}
				});
			} finally {
				conn.disconnect();
			}
		} catch (final IOException e) {
			post(new Runnable() {
				@Override
				public void run() {
					handler.onFailure(e, 0, e.getMessage());
				}
			});
		}
	}

	private void postLoading(final long total, final long done) {
		post(new Runnable() {
			@Override
			public void run() {
				handler.onLoading(total, done);
			}
		});
	}

	/** 在主线程执行回调，已取消时不执行 */
	void post(final Runnable callback) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callback.run();
				}
			}
		});
	}
}
