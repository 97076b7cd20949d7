/*
 * Shows a View as a dialog fragment under one fixed tag. Before showing it, any dialog already
 * added under that tag is removed, so repeated calls replace the previous dialog instead of
 * stacking new ones. showDialog casts the view's context to an activity, calls removeDialog, then
 * shows a new ViewDialogFragment through the activity's framework fragment manager.
 */
package com.common.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.common.widget.dialog.ViewDialogFragment;

public class DialogUtils {
	
	/**
	 * Both methods use this tag, which is how removeDialog finds the dialog that showDialog added.
	 */
	private static String TAG = "dialog";
	/**
	 * 显示Dialog
	 * @param view 弹出层的View对象
	 */
	public static ViewDialogFragment showDialog(View view) {
		//移除上一个Dialog
		FragmentActivity activity = (FragmentActivity) view.getContext();
		// Removal runs before the new fragment is created, so the lookup by tag can only find the
		// previous dialog.
		removeDialog(activity);
		
        ViewDialogFragment newFragment = ViewDialogFragment.newInstance(0, null, null, view, null);
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction(); 	   
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);         
        newFragment.show(ft, TAG);
        return newFragment;
	}
	/**
	 * 消除上一个Dialog
	 */
	public static void removeDialog(Context context) {
		// Any exception here, including a context that is not a FragmentActivity, is printed and
		// swallowed, so callers never see an error.
		try {
			FragmentActivity activity = (FragmentActivity) context;
			FragmentManager fm = activity.getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			Fragment prev = activity.getFragmentManager().findFragmentByTag(TAG);
			if (prev != null) {
				ft.remove(prev);
			}
			// The transaction is committed even when no previous dialog was found.
			ft.commit();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
