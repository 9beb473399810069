/*
 * Handles the Import button of the CSV selection dialog. It reads the file name chosen in the
 * spinner, finds that file in the public Downloads directory, reads it whole and parses it with
 * MyFormatting.parseFrequencyImport. Unless the parser's first cell reports "incompatible", it
 * opens a preview dialog listing every parsed frequency, wiring OK to
 * ImportPreviewSaveClickListener (which receives the parsed array) and Cancel to
 * ImportPreviewCancelClickListener. The selection dialog is closed on every path.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

class ImportConfirmClickListener implements View.OnClickListener {
	
	final ImportFileClickListener outer;
	private final Spinner spinner;
	private final Dialog dialog;
	private final Activity activity;
	//outerclass ImportFileClickListener

	ImportConfirmClickListener(ImportFileClickListener outer, Spinner spinner, Dialog dialog, Activity activity) {
		this.outer = outer;
		this.spinner = spinner;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// get value from spinner (filename selection)
		String name = spinner.getSelectedItem().toString();
		
		// The directory is listed again at click time. A file removed since the spinner was filled
		// just finds no match, and the dialog closes without a message.
		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	    File[] items = path.listFiles();
	    
	    // listFiles returns null when the directory cannot be listed; nothing is then imported.
	    if (items != null)
	    {        			        	   	
	    	for(int i=0; i < items.length; i++)
	        {       	    	
	        	String fName = items[i].getName();
	        	// Only the chosen file is read.
	        	if(fName.equals(name) && fName.contains(".csv"))
	        	{
	        		try {
	                    // The whole file is read into one array whose size comes from
	                    // File.length().
	                    int length = (int) (items[i].length());
	                    byte bytes[] = new byte[length];
	                    FileInputStream in = new FileInputStream(items[i].getAbsoluteFile());
	                    try {
	                    	in.read(bytes);
	                    } finally {
	                    	in.close();
	                    }
	                    // The bytes are decoded with the platform default charset.
	                    String contents = new String(bytes);
	                    
	                    final String[][] freqImportArray = MyFormatting.parseFrequencyImport(contents);
	                    
	                    dialog.dismiss();
	                    
	                    // A first cell of "incompatible" ends the import here with no preview. An
	                    // empty result array throws at this index and is handled by the catch
	                    // below.
	                    if(freqImportArray[0][0].equals("incompatible"))
	                    {
	                    			dialog.dismiss();
	                    }
	                    else
	                    {
	                    	final Dialog previewDialog = new Dialog(activity);
	                        previewDialog.setContentView(R.layout.popup_freqimport_preview);
	                    	previewDialog.setTitle("Import this?");
	                    	
	                    	final TableLayout table_preview = (TableLayout) previewDialog.findViewById(R.id.tableFreqImportPreview);   
	                    	// Each row is read as [frequency, label]; for example, a row {"474.0",
	                    	// "A"} is listed as "474.0 MHz (A)".
	                    	Vector<String> params = new Vector<>();
	                        // save Freq Import to Vector params
	                        for (int j = 0; j < freqImportArray.length; j++) {
	                            // frequency value and its label
	                        	params.add(freqImportArray[j][0] + " MHz" + " (" + freqImportArray[j][1] + ")");                           
	                        }        
	                              
	                       //build table
	                      MyTables.buildTableFreqs(params, table_preview, activity, params.size(), 1);
	            
	                      //Buttons	          	
	                      Button btn_OK = (Button) previewDialog.findViewById(R.id.yesButton);
	                      btn_OK.setOnClickListener(new ImportPreviewSaveClickListener(this, freqImportArray, activity, previewDialog));  	    
	
	                      Button btn_cancel = (Button) previewDialog.findViewById(R.id.noButton);
	                      btn_cancel.setOnClickListener(new ImportPreviewCancelClickListener(this, previewDialog));
	
	                      previewDialog.show();
	                    }
	                } catch (Exception e) {  
	                	// I/O and parse failures are caught here. The exception text is shown to
	                	// the user in a popup.
	                	e.printStackTrace();
	    				DataTransfer.appShowPopupMessage(e.toString());
	                }
	        	}
	        } 
	    }
	    
	    // Reached after the loop whatever happened inside it, so the selection dialog closes even
	    // when no file matched or the listing was null.
	    dialog.dismiss();
	}
}
