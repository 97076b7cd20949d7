package com.common.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 提示弹出类
 *
 */
public class ToastUtils {
	
	//供内部类使用
	static Context context = null;
	/**
	 * 显示提示框
	 * @param context
	 * @param resourceId
	 */
	public static void showToast(Context context, int resourceId) {
		// The context is stored statically so ToastHandler can use it later, and it holds
		// whichever context was passed in last.
		ToastUtils.context = context;
		Toast.makeText(context, context.getResources().getText(resourceId)+"", 
                Toast.LENGTH_SHORT).show();
		
	}
	/**
	 * 显示提示框
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		ToastUtils.context = context;
		if(!StringUtils.isEmpty(message))
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		
	}
	/**
	 * 显示提示框(长时间)
	 * @param context
	 * @param resourceId
	 */
	public static void showLongToast(Context context, int resourceId) {
		ToastUtils.context = context;
		Toast.makeText(context, context.getResources().getText(resourceId)+"", 
                Toast.LENGTH_LONG).show();
		
	}
	/**
	 * 显示提示框(多线程调用)
	 */
	private static Handler handler = new ToastHandler();
	/**
	 * The handler is bound to the main looper, so a toast posted from any thread shows on the main
	 * thread.
	 */
	public static void showToastAsync(Context context, int resourceId) {
		ToastUtils.context = context;
		// 0x00 is the message code that ToastHandler handles.
		Message msg = handler.obtainMessage(0x00);
		Bundle bundle = new Bundle();
		bundle.putString("TEXT", context.getResources().getString(resourceId));
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

}
