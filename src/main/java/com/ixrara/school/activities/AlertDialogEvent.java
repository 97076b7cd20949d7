package com.ixrara.school.activities;

/**
 * What MessageBox calls when its buttons are pressed.
 */
public interface AlertDialogEvent {

	void ok();

	void cancel();
}
