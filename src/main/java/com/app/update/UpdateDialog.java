/*
 * Runs an app update download inside an alert dialog. downloadUpdate builds the progress view,
 * shows the dialog with a cancel button and starts an HTTP download. The download callback and the
 * cancel listener reach back into this object's package-private fields. One instance is kept, and
 * getInstance replaces the static context on every call, so the dialog, resources and installer
 * use the latest context. Each downloadUpdate call replaces the builder, views, dialog and
 * downloader.
 */
package com.app.update;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrara.school.R;
import com.common.http.DownloadTask;
import com.common.http.HttpDownloader;
import com.common.util.FileUtils;

public class UpdateDialog{
	private static UpdateDialog instance;
	private AlertDialog.Builder builder;
	static Context appContext;
	AlertDialog dialog;
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Last percentage computed by DownloadCallback.onLoading.
	 */
	int progress;
	/**
	 * Task returned by HttpDownloader; CancelListener calls cancel on it.
	 */
	DownloadTask  downloader;
	private UpdateDialog(Context context){
		appContext = context;
	}

	public static UpdateDialog getInstance(Context context){
		if(instance==null){
			instance = new UpdateDialog(context);
		}
		// the dialog and the installer need the current screen, not the one of the first call
		appContext = context;
		return instance;
	}
	

	
	/** Shows a progress dialog and downloads the update package to install.apk in the "data" directory. */
	public void downloadUpdate(String url){
		
		builder = new AlertDialog.Builder(appContext);
		builder.setTitle("正在升级");
		LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because setView below attaches it to the dialog.
		View progressView = layoutInflater.inflate(R.layout.update_version, null);
		progressBar = (ProgressBar) progressView.findViewById(R.id.pb_downing);
		progressText = (TextView) progressView.findViewById(R.id.tv_progress);
		builder.setView(progressView);
		builder.setNegativeButton(R.string.update_version_cancle, new CancelListener(this));
		dialog = builder.show();
		HttpDownloader downLoader = new HttpDownloader();
		// The target is FileUtils' disk directory "data" plus /install.apk. The returned task is
		// kept so that the cancel button can stop it.
		downloader = downLoader.download(url, FileUtils.getDiskDir(appContext, "data").getAbsolutePath() + "/install.apk", new DownloadCallback(this));
	}
	
}
