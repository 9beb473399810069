package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

/**
 * Runs on the UI thread because it dismisses a dialog and starts a progress bar.
 */
class AutoAlignRunnable implements Runnable {
	
	final AutoAlignClickListener outer; //outerclass AutoAlignClickListener
	private final Dialog dialog;
	private final CheckBox ascBox;
	private final Activity activity;
	
	AutoAlignRunnable(AutoAlignClickListener outer, Dialog dialog, CheckBox ascBox, Activity activity) {
		this.outer = outer;
		this.dialog = dialog;
		this.ascBox = ascBox;
		this.activity = activity;
	}
	
	@Override
	public void run() {
			// Mode "4" is used when the checkbox is checked, "5" otherwise.
			dialog.dismiss();
 			// set attenuation mode 4 or 5 depending on the checkbox
 			if (ascBox.isChecked())
 			{  
 				// set auto attenuation mode = 4
 				MyValuesVX5x.ucAttenuationMode = "4"; 
 			} else // if not checked
 			{  
 				// set auto attenuation mode = 5
 				MyValuesVX5x.ucAttenuationMode = "5";
 			} 
 			
 			// save parameter to datactrl array
 			MyValuesVX5x.autoAligErrCodeString = ""; // clear error codes
            // The mode is written into the datactrl data before sending, so the device receives
            // the new mode.
            DataTransfer.saveDataCtrl(); // save again 
             
            // send datactrl again -> with attenuation mode 4 or 5 set
            DataTransfer.sendDataCtrl();        
            
            //start auto align
            DataTransfer.autoAlignRunning = true;
                        
            // Progress Bar
            MyProgressBar.startProgressBar(activity, "Auto Alignment...");           
	}
}
