/*
 * Receives download events for UpdateDialog and writes progress into the owner's text and bar.
 * When the download finishes it installs the file and dismisses the dialog. Start and failure only
 * defer to the base handler.
 */
package com.app.update;

import com.ixrara.school.R;

import java.io.File;
import java.text.DecimalFormat;

import com.common.http.HttpResponseHandler;

class DownloadCallback extends HttpResponseHandler{
	final UpdateDialog owner;
	
	DownloadCallback(UpdateDialog owner){
		super();
		this.owner = owner;
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
	}
	/** Shows downloaded and total size in MB and updates the progress bar. */
	@Override
	public void onLoading(long count, long current) {
		DecimalFormat df = new DecimalFormat("0.##");
		// Byte counts divided by 1048576 give MB, and "0.##" keeps up to two decimals; 5,767,168
		// bytes shows as 5.5M.
		owner.progressText.setText(UpdateDialog.appContext.getResources().getString(R.string.update_version_downing)
				+ "   " + df.format(current / 1048576D) + "M/" + df.format(count / 1048576D) + "M");
		// current 2,621,440 of count 10,485,760 gives 0.25 * 100, stored as 25.
		owner.progress = (int) ((float) current / count * 100F);
		owner.progressBar.setProgress(owner.progress);
	}
	@Override
	public void onSuccess(Object obj) {
		// The result must be a File, or this cast throws ClassCastException.
		onDownloaded((File) obj);
	}
 	public void onDownloaded(File result){
		super.onSuccess(result);
		// Fills the bar to 100 whatever percentage onLoading last set.
		owner.progressBar.setProgress(100);
		com.common.util.AppInstaller.install(UpdateDialog.appContext, result);
		owner.dialog.dismiss();
  	}
	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
	}
	 
}
