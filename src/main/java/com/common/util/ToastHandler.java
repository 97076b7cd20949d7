/*
 * Handler bound to the main looper that shows the TEXT string of a 0x00 message as a toast, using
 * ToastUtils.context; other message codes are ignored.
 */
package com.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ToastHandler extends Handler {

	ToastHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x00:
			ToastUtils.showToast(ToastUtils.context,
					msg.getData().getString("TEXT"));
			break;
		default:
			break;
		}
	}
}
