/*
 * Builds a dialog from dialog_layout: the constructor inflates the layout and binds the annotated
 * views and click handlers to it. show, showAlert and showErr fill in the title and message and
 * hand the view to DialogUtils. ok and cancel pass the click to the AlertDialogEvent, then remove
 * the dialog for the same context.
 */
package com.ixrara.school.activities;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.util.DialogUtils;
import com.ixrara.school.R;

/**
 * 自定义dialog
 */
public class MessageBox {
	@ViewInject(id = R.id.tv_dialog_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_dialog_mess)
	private TextView tvMessage;
	@ViewInject(id = R.id.bt_cancel, click = "cancel")
	private Button btCancel;
	@ViewInject(id = R.id.ll_dialog)
	private LinearLayout ll_layout;
	
	private View layout;
	private Context context;
	@ViewInject(id = R.id.bt_ok, click = "ok")
	private Button btOk;
	
	private AlertDialogEvent event;
	
	public MessageBox(Context context) {
		this.context = context;
		layout = LinearLayout.inflate(context, R.layout.dialog_layout,
				null);
		// initInjectedView binds the annotated fields against the inflated layout; the "ok" and
		// "cancel" click names refer to the methods below.
		ViewInjector.initInjectedView(this, layout);
	}
	
	public MessageBox(Context context,AlertDialogEvent event) {
		this.context = context;
		this.event=event;
		layout = LinearLayout.inflate(context, R.layout.dialog_layout,
				null);
		ViewInjector.initInjectedView(this, layout);
	}


	public void cancel(View v) {
		event.cancel();
		DialogUtils.removeDialog(context);
	}
	
	public void close(View v) {
		DialogUtils.removeDialog(context);
	}
	public void ok(View v) {
		event.ok();
		DialogUtils.removeDialog(context);
		
		
	}

	/**
	 * 异常
	 */
	public void show(String title, String message) {
		
		tvTitle.setText(title);
		tvMessage.setText(message);
		DialogUtils.showDialog(layout);

	}

	/**
	 * 提示
	 */
	public void showAlert(String title, String message, String bt1,
			String bt2) {

		
		tvTitle.setText(title);
		tvMessage.setText(message);
		// Of the three show methods, only showAlert makes ll_dialog visible and sets its two
		// button labels, bt1 on cancel and bt2 on ok.
		ll_layout.setVisibility(View.VISIBLE);
		btCancel.setText(bt1);
		btOk.setText(bt2);
		DialogUtils.showDialog(layout);

	}

	/**
	 * 错误异常
	 */
	public void showErr(String title, String message) {

		
		tvTitle.setText(title);
		tvMessage.setText(message);
		DialogUtils.showDialog(layout);

	}
}
