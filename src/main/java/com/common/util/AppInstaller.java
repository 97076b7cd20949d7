/*
 * Hands an APK file to the system package installer through a VIEW intent. FLAG_ACTIVITY_NEW_TASK
 * lets a non-Activity Context start it.
 */
package com.common.util;

import java.io.File;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用安装
 */
public class AppInstaller {

	/**
	 * 用系统安装器打开下载的apk
	 */
	public static void install(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
