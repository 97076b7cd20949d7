/*
 * Tests MessageBox, a dialog helper hosted on a bare FragmentActivity, with an AlertDialogEvent
 * that logs each callback into calls. showAlert shows a title, a message and two button labels,
 * and each button calls its event method and dismisses the dialog. show and showErr show the title
 * and message with the button row gone and call no event. A dialog from a newer box replaces an
 * older one that is still showing.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixrara.school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
	/**
	 * Each callback appends its name and a semicolon, so the order of calls can be checked as one
	 * string; ok followed by cancel gives "ok;cancel;".
	 */
	private final StringBuilder calls = new StringBuilder();
	private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

	private MessageBox box() {
		return new MessageBox(host, new AlertDialogEvent() {
			public void ok() {
				calls.append("ok;");
			}

			public void cancel() {
				calls.append("cancel;");
			}
		});
	}

	/**
	 * buttons is the visibility expected of the button row ll_dialog: VISIBLE for showAlert, GONE
	 * for show and showErr.
	 */
	private static Dialog shown(String title, String message, int buttons) {
		// Idling first lets the dialog show before the latest one is read.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
		assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_dialog_mess)).getText().toString());
		assertEquals(buttons, dialog.findViewById(R.id.ll_dialog).getVisibility());
		return dialog;
	}

	@Test
	public void alertButtonsCallTheEventAndClose() {
		box().showAlert("Delete", "Remove it?", "No", "Yes");
		Dialog dialog = shown("Delete", "Remove it?", View.VISIBLE);
		assertEquals("No", ((TextView) dialog.findViewById(R.id.bt_cancel)).getText().toString());
		assertEquals("Yes", ((TextView) dialog.findViewById(R.id.bt_ok)).getText().toString());
		dialog.findViewById(R.id.bt_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// A fresh box is used for the second alert, since the first dialog has already closed.
		box().showAlert("Delete", "Remove it?", "No", "Yes");
		dialog = shown("Delete", "Remove it?", View.VISIBLE);
		dialog.findViewById(R.id.bt_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("ok;cancel;", calls.toString());
	}

	@Test
	public void showAndShowErrPutTitleAndMessageOneDialogAtATime() {
		box().show("Notice", "Saved");
		Dialog first = shown("Notice", "Saved", View.GONE);
		box().showErr("Error", "Failed");
		shown("Error", "Failed", View.GONE);
		assertFalse(first.isShowing());
		assertEquals("", calls.toString());
	}
}
