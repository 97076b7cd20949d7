/*
 * Shows a View supplied by the caller inside an AlertDialog hosted by a DialogFragment, with
 * optional title and message. newInstance stores the style, texts and View in plain fields, and
 * onCreateDialog builds a new dialog from them each time it is called.
 */
package com.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以给定View为内容的Dialog
 */
public class ViewDialogFragment extends DialogFragment {
	private String title;
	private String message;
	private View view;

	/**
	 * @param style DialogFragment的style，如 {@link DialogFragment#STYLE_NORMAL}
	 * @param title 标题，null时不显示
	 * @param message 提示文字，null时不显示
	 * @param view 内容View
	 * @param args Fragment的arguments，可为null
	 */
	public static ViewDialogFragment newInstance(int style, String title, String message, View view,
			Bundle args) {
		ViewDialogFragment fragment = new ViewDialogFragment();
		// The second argument, 0, asks for the style's default theme.
		fragment.setStyle(style, 0);
		fragment.title = title;
		fragment.message = message;
		fragment.view = view;
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A View can have only one parent, so adding it to a second dialog while it still sits in the
	 * first would throw an IllegalStateException.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 同一个View可能还在上一个Dialog中
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
				.setView(view).create();
	}
}
