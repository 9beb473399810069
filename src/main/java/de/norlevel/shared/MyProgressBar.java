/*
 * Keeps one shared ProgressDialog in static state. startProgressBar must run first to create and
 * show a non-cancelable horizontal bar from 0 to 100; updateProgress then moves it and close
 * dismisses it.
 */
package de.norlevel.shared;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressBar {
	static ProgressDialog progressBar;
	private static int progressBarProgress = 0;
	/**
	 * val goes straight to the dialog, whose maximum is 100; a null msg keeps the current message.
	 */
	public static void updateProgress(int val, String msg) {
			progressBarProgress = val;
			progressBar.setProgress(progressBarProgress);
			if(msg != null){
				progressBar.setMessage(msg);
			}
	}
	public static void close(){
		progressBar.dismiss();
	}
	public static void startProgressBar(Context context, String msg){
		progressBar = new ProgressDialog(context);
		progressBar.setCancelable(false);
		progressBar.setMessage(msg);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		progressBarProgress = 0;			
	}

}
