/*
 * Opens the frequency-file import dialog. It lists the public Downloads directory, collects every
 * entry whose name contains ".csv", and shows a popup when there are none. Otherwise it fills a
 * spinner with those names in a dialog reused from the save-file layout. It attaches
 * ImportConfirmClickListener to the Import button and ImportCancelClickListener to Cancel; the
 * confirm listener does the reading and parsing.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.ArrayList;

/* Click listener for the frequency file import button
 */
class ImportFileClickListener implements View.OnClickListener {
	
	private final Activity activity;

	ImportFileClickListener(Activity activity) {
		this.activity = activity;
       }
  	 
      @Override
      public void onClick(View v) {
    	  
    	  File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);  	    	 
	      File[] items = path.listFiles();
	      // Stays empty when the directory cannot be listed, which leads to the "No suitable file
	      // found" popup.
	      ArrayList<String> valueList = new ArrayList<>();
	      	      	
	      if (items != null)
	      {
	    	  for(int i=0; i < items.length; i++)
	    	  {
	    		  // contains() rather than a suffix test, so a name such as "freqs.csv.bak" is
	    		  // offered too.
	    		  if (items[i].getName().contains(".csv")) valueList.add(items[i].getName());
	    	  }
	      }
	      //Popup if no file found
	      if (valueList.size() == 0)
	      {
	    		DataTransfer.appShowPopupMessage("No suitable file found");
	      }
	      else
	      {
		      final Dialog dialog_savefile = new Dialog(activity);
		      dialog_savefile.setContentView(R.layout.popup_spinner_save);
		      dialog_savefile.setTitle("Import Frequency File");
		      
		  	  Spinner spinner = (Spinner) dialog_savefile.findViewById(R.id.spinner1);
		  	  
		  	  //populate spinner with the csv file names
		  	  ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
		  	  adapter.addAll(valueList);
		  	  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  	  spinner.setAdapter(adapter);	  
		  	  
	    	  // The save layout's button is relabelled "Import", because the same popup layout
	    	  // serves both saving and importing.
	    	  Button btn_saveFileConfirm = dialog_savefile.findViewById(R.id.saveButton);
	    	  btn_saveFileConfirm.setText("Import");
	    	  btn_saveFileConfirm.setOnClickListener(new ImportConfirmClickListener(this, spinner, dialog_savefile, activity));  	    
	
	    	  Button btn_saveFileCancel = (Button) dialog_savefile.findViewById(R.id.cancelButton);
	    	  btn_saveFileCancel.setOnClickListener(new ImportCancelClickListener(this, dialog_savefile));
	
	    	  dialog_savefile.show();
	      }
      }
}
