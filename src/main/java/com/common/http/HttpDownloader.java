/*
 * Starts a DownloadTask on HttpClient's shared pool after queuing onStart through the task itself,
 * so a cancel made before onStart runs suppresses it too. The returned task is the handle for
 * cancelling.
 */
package com.common.http;

import java.io.File;

import android.os.Handler;
import android.os.Looper;

/**
 * 文件下载：在后台线程执行，回调在主线程
 */
public class HttpDownloader {

	/**
	 * 把url的内容保存到targetPath，过程中回调onLoading，完成后onSuccess(文件)
	 * @return 可取消的下载任务
	 */
	public DownloadTask download(String url, String targetPath, final HttpResponseHandler<File> handler) {
		DownloadTask task = new DownloadTask(url, targetPath, handler, new Handler(Looper.getMainLooper()));
		task.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		HttpClient.EXECUTOR.execute(task);
		return task;
	}
}
