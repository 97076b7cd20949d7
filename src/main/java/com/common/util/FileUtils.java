/*
 * Picks a directory for app files. It uses a named folder under shared external storage when
 * storage is mounted, write permission is granted, and the folder exists or can be created.
 * Otherwise it falls back to the app's internal cache directory.
 */
package com.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * 文件操作类
 *
 */
public final class FileUtils {

	public static File getDiskDir(Context context, String dirName) {
		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			if (hasWritePermission(context)) {
				file = new File(Environment.getExternalStorageDirectory(),
						dirName);
			}
		}
		if (file == null || (!file.exists() && !file.mkdirs())) {
			file = context.getCacheDir();
		}
		return file;
	}

	private static boolean hasWritePermission(Context context) {
		return context
				.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
	}
}
