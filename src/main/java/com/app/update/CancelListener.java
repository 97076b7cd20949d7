/*
 * Handles the update dialog's cancel button by stopping the owner's download task and then closing
 * the dialog.
 */
package com.app.update;

import android.content.DialogInterface;

class CancelListener implements android.content.DialogInterface.OnClickListener{
	final UpdateDialog owner;
	
	CancelListener(UpdateDialog owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.downloader.cancel();
		dialog.dismiss();
	}

}
