/*
 * Static helpers that attach click listeners to buttons and build the modal dialogs used to view
 * and change device parameters. Each setter registers a listener that opens a dialog or sends a
 * command through DataTransfer. The dialogs read the current value from DataTransfer or a
 * per-device value class, and on Save write it with DataTransfer.saveParameter, usually followed
 * by DataTransfer.sendDataCtrl. Two static fields are shared across calls. valueOutOfBounds is
 * written by the text watchers and read by the Save handlers. usbTarget records which file action
 * an OM10 button asked for.
 */
package de.norlevel.shared;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.de.wisi.sharedcode.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class MyButtons 
{
	/**
	 * Tag left by the OM10 file buttons right after they send their directory query: "applyCfg",
	 * "applyOmts", "del", "update" or "upload". Nothing in this class reads it back, so the tag
	 * only tells code outside these handlers which action the pending directory listing belongs
	 * to.
	 */
	public static String usbTarget;
	/**
	 * One flag shared by every edit box that has a watcher. setEditTextMinMaxLimit and
	 * setEditTextMinMaxChars set it on each text change, and the numeric, string and
	 * username/password Save handlers read it. Because there is only one flag, it reflects
	 * whichever watched box changed most recently. Dialogs that depend on it must reset or set it
	 * before they are shown, or a value left by an earlier dialog decides their Save.
	 */
	static boolean valueOutOfBounds = false;
	
	//Spinner handler 
	public static void setSpinnerHandler(ImageButton imgBtn, final Context context, final String parameterDescription, final Vector <String> vals)
	{
		// The listener holds on to the same Vector and reads it only when the dialog is built, so
		// entries changed between setup and click appear in the spinner.
		imgBtn.setOnClickListener(new OnClickListener()
		{
        	@Override
			public void onClick(View v) 
        	{
        		MyButtons.createDialogSpinnerSelect(context, parameterDescription, vals);
			}
        });
	}
	
	// Handler for ALC Button
   public static   void setAlcToggleButtonHandler(ImageButton imgBtn, final Context context, final String alcMode, final String rfLevelOffset, final String optRecAttn)
    {
    	 // Only the three parameter names are captured; the dialog reads their current values from
    	 // DataTransfer when the button is clicked, not when the handler is set.
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		@Override
			public  void onClick(View v) 
			{
	 			MyButtons.createDialogAlc(context, alcMode, rfLevelOffset, optRecAttn);
	 		}
		});
    }
   
   // Handler for EQ Button
   public static   void setEqToggleButtonHandler(ImageButton imgBtn, final Context context, final String freqMode, final String inputEq)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		@Override
			public  void onClick(View v) 
			{
	 			MyButtons.createDialogEq(context, freqMode, inputEq);
	 		}
		});
    }
   // Handler for RFOG  Button
   public static   void setRFoGToggleButtonHandler(ImageButton imgBtn, final Context context, final String RFoGmode, final String usAtt, final String usOMI)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		@Override
			public   void onClick(View v) 
			{
	 			MyButtons.createDialogRFoG(context, RFoGmode, usAtt, usOMI);
	 		}
		});
    }
   
   // Handler for OnOff  Button
   public static   void setOnOffToggleButtonHandler(ImageButton imgBtn, final Context context, final String paramDescr)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		@Override
			public  void onClick(View v) 
			{
	 		// The client string is checked in this order: "OM" first, then "LR2" or "LR9" (both
	 		// use the LR2x dialog), then "LR4". A client that matches none of these gets no
	 		// dialog, and the click does nothing.
	 		if (DataTransfer.client.contains("OM"))
	 		  	MyButtons.createDialogToggleButtonOM10 (context, paramDescr);
	 		else if (DataTransfer.client.contains("LR2") || DataTransfer.client.contains("LR9"))
		  	 	MyButtons.createDialogToggleButtonLR2x (context, paramDescr);
		  	else if (DataTransfer.client.contains("LR4"))
	  	 		MyButtons.createDialogToggleButtonLR4x (context, paramDescr);
	 		}
		});
    }
   
   // Handler for language buttons  button
   public static   void setLanguageHandler(ImageButton imgBtn, final Context context,  final String lang)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		public  void onClick(View v) 
			{
	 			// Goes to the two-argument overload below, which sends the language command at
	 			// once and shows no confirmation dialog.
	 			MyButtons.setLanguageHandler(context, lang);
	 		}
		});
    }
   public static   void setHighPassButtonHandler(ImageButton imgBtn, final Context context, final String param)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		public  void onClick(View v) 
			{
	 			MyButtons.createDialogHighpass(context, param);
	 		}
		});
    }

    //	Button handler for auto alignment
    public static   void setStartAAlignHandler(Button startBtn, final Activity mActivity, final CheckBox ascBox)
    {
    	// The checkbox is passed through to AutoAlignClickListener when YES is pressed; it is not
    	// read here.
    	startBtn.setOnClickListener(new OnClickListener() 
    	{
    		public   void onClick(View v) 
    		{
    			MyButtons.createDialogAutoAlign(mActivity, ascBox);
    		}
    	});		
    }

	//Handler for area normalization.
    @SuppressLint("ClickableViewAccessibility")
	public static   void setOnTouchListenerASCNormalize(ImageButton imgBtn, final Activity mActivity)
    {
    	imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		public  void onClick(View v) 
			{
				// Calls this class's one-argument normalization dialog, not the DataTransfer
				// dialog with the same name that the OM10 handlers use.
				MyButtons.createDialogQuestionConfirm(mActivity);
	 		}
		});
    }
   //	Handler for slider values
    @SuppressLint("ClickableViewAccessibility")
	public static   void setOnTouchListenerImageButtonSlider(ImageButton imgBtn, final Context context, final String parameterDescription)
    {
    	 imgBtn.setOnClickListener(new OnClickListener() 
         {
	 		public  void onClick(View v) 
			{
	 			// Only these six descriptions are checked against device state before the slider
	 			// opens. Any other description goes straight to the slider in the else branch
	 			// below.
	 			if (parameterDescription.equals("RF Level Offset 1") || parameterDescription.equals("RF Level Offset 2") || 
	 		    		parameterDescription.equals("OMI 1")||parameterDescription.equals("OMI 2") ||
	 		    		parameterDescription.equals("Opt. Rec. Attenuator 1") || parameterDescription.equals("Opt. Rec. Attenuator 2") )
		   		   {
	 				if (parameterDescription.equals("RF Level Offset 1")) {
			   	   		// In ALC mode "1" the RF level offset is locked for channel 1, except on
			   	   		// devices whose type contains "45". The channel 2 check below has no such
			   	   		// exception. createDialogAlc saves mode "1" together with the attenuator,
			   	   		// which explains which value each mode leaves editable.
			   	   		if (MyValuesLR45.ucRecALCMode1.equals("1")&&!MyValuesLR45.DeviceType.contains("45")){
			   				DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
			   	   		}
			   	   		else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	   	    
			   	     }
		   	     if (parameterDescription.equals("RF Level Offset 2")) {
			   	    	if (MyValuesLR45.ucRecALCMode2.equals("1")){
			   				DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
			   	   		}else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	
		   	     }
		   	     // The attenuator uses the opposite rule: it is locked in mode "2", which
		   	     // createDialogAlc saves together with the RF level offset. In any given mode,
		   	     // only one of the offset and the attenuator is editable per channel.
		   	     if (parameterDescription.equals("Opt. Rec. Attenuator 1")) {
			   	    	if (MyValuesLR45.ucRecALCMode1.equals("2")&&!MyValuesLR45.DeviceType.contains("45")){
			   				DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
			   	   		}else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	
		   	     }
		   	     if (parameterDescription.equals("Opt. Rec. Attenuator 2")) {
			   	    	if (MyValuesLR45.ucRecALCMode2.equals("2")){
			   				DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
			   	   		}else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	
		   	     }
		   	   // OMI can be edited only when the upstream of that channel is marked optical.
		   	   // Otherwise the popup shows "n/a" and no dialog opens.
		   	   if (parameterDescription.equals("OMI 1")) {
			   	   if (!MyValuesLR45.upstream1optical) {
			   				DataTransfer.appShowPopupMessage("n/a");
			   	   		}else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	
		   	     }
		   	     if (parameterDescription.equals("OMI 2")) {
			   	    	if (!MyValuesLR45.upstream2optical){
			   				DataTransfer.appShowPopupMessage("n/a");
			   	   		}else
					   	 	   MyButtons.createDialogNumericValueSlider(context, parameterDescription);	
		   	     }
	 	   	 }
					
			   else
			   {
		 			MyButtons.createDialogNumericValueSlider(context, parameterDescription);
			   }
	 		}
		});
    }
	//	Handler for numeric values
   @SuppressLint("ClickableViewAccessibility")
	public static void setOnTouchListenerImageButtonNumeric(ImageButton imgBtn, final Context context, final String parameterDescription)
    {
	   
		// Unlike the slider handler, no device state is checked here. Range checking happens
		// inside the dialog.
		imgBtn.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
    			MyButtons.createDialogNumericValueEditText(context, parameterDescription);
			}
		});
    }
	//	Handler for string values
   @SuppressLint("ClickableViewAccessibility")
	public static void setOnTouchListenerImageButtonString(ImageButton imgBtn, final Context context, final String parameterDescription)
    {
		imgBtn.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
    			MyButtons.createDialogStringValueEditText(context, parameterDescription);
			}
		});
    }
   //	Handler for username and password
   @SuppressLint("ClickableViewAccessibility")
	public static void setOnTouchListenerImageButtonUsernamePassword(ImageButton imgBtn, final Context context, final String parameterDescription)
   {
		imgBtn.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
    			MyButtons.createDialogStringValueUsernamePassword(context, parameterDescription);
			}
		});
   }
   //methods OM10 settings
   public static void setOM10applyCfgHandler(Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
        	 public  void onClick(View v)
     		 {
        		// The three cfg-file handlers send the same query, ending in fdir?, and show the
        		// same scanning dialog. They differ only in the usbTarget tag they leave behind.
        		// The tag is set after the write, on the same UI-thread click.
        		DataTransfer.writeCharacteristic("exit?&syst?&fdir?", 0, null, null);
   	        	DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);
   	        	usbTarget = "applyCfg";
     		 }
        });
	}
	public static void setOM10applyOmtsHandler(Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v)
    		 {
       		DataTransfer.writeCharacteristic("exit?&syst?&fdir?", 0, null, null);
  	        	DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);
  	        	usbTarget = "applyOmts";
    		 }
       });
	}
	public static void setOM10deleteCfgHandler(Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v)
    		 {
       		DataTransfer.writeCharacteristic("exit?&syst?&fdir?", 0, null, null);
  	        	DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);
  	        	usbTarget = "del";
    		 }
       });
	}
	public static void setOM10applyUpdateHandler(Activity mActivity, Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v)
    		 {
       		// Update and upload query with udir? instead of fdir? and show the USB scanning text.
       		DataTransfer.writeCharacteristic("exit?&syst?&udir?", 0, null, null);
  	        	DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_USB_FILES);
  	        	usbTarget = "update";
    		 }
       });
	}
	public static void setOM10uploadCfgHandler(Activity mActivity, Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v)
    		 {
       		DataTransfer.writeCharacteristic("exit?&syst?&udir?", 0, null, null);
  	        	DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_USB_FILES);
  	        	usbTarget = "upload";
    		 }
       });
	}
	public static void setOM10saveCfgHandler(Context context, Button btn)
	{
		btn.setOnClickListener(new OnClickListener() 
		{
        	 public  void onClick(View v)
     		 {
        		 // Uses DataTransfer's own filename dialog, not createDialogStringValueEditText in
        		 // this class.
        		 DataTransfer.createDialogStringValueEditText(context,"Enter filename");
     		 }
        });
	}
   public static void setOM10rebootHandler(Activity mActivity, Button btn )	{
   		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v) {
       		// Reboot and factory reset only open a DataTransfer confirmation; the MyConstants code
       		// tells that dialog which action to run on yes.
       		DataTransfer.createDialogQuestionConfirm(mActivity,"Reboot device?", MyConstants.OM10REBOOT, false);
    		 }
        });
	}
   public static void setOM10factoryHandler(Activity mActivity, Button btn )	{
		btn.setOnClickListener(new OnClickListener() 
		{
       	 public  void onClick(View v) 	{
       		DataTransfer.createDialogQuestionConfirm(mActivity,"Reset to factory values?", MyConstants.OM10FACTORY, false);
    		 }
       });
	}
	
	//methods Data config settings

	public static void setDeleteAllCfgListener (Button btn, final Context context,final TableLayout table,final Activity mActivity)	{
		btn.setOnClickListener(new OnClickListener() {
           			public  void onClick(View v) {
           				// Delete-all receives the activity as well, while single delete below
           				// receives only the context and the table.
           				DataTransfer.deleteAllConfigs(context, table, mActivity);
       		 }
        });
	}
	public static void setDeleteCfgListener (Button btn, final Context context,final TableLayout table,final Activity mActivity)	{
		btn.setOnClickListener(new OnClickListener() {
           			public  void onClick(View v) {
           				DataTransfer.deleteConfiguration(context, table);
       		 }
        });
	}
	public static void setLoadCfgListener (Button btn, final Context context)	{
		btn.setOnClickListener(new OnClickListener() {
           			public  void onClick(View v) {
           				// Opens the file loader on the config folder constant; picking and
           				// applying a file happen inside DataTransfer.
           				DataTransfer.createFileLoader(MyConstants.FORDER_CONFIG, context);
       		 }
        });
	}
	public static void setStoreCfgListener (Button btn, final Context context )	{
		btn.setOnClickListener(new OnClickListener() 	{
           	public  void	onClick(View v) 	{
           		DataTransfer.createDialogStringValueEditText(context, "Enter filename");
           	}
		});
	}
	public static void setLoadFreqsListener (Button btn, final Activity mActivity)	{
		btn.setOnClickListener(new OnClickListener() 	{
           			public  void onClick(View v) 	{
           				// Channel import is handed entirely to DataTransfer with the activity.
           				DataTransfer.addChannelsFromFile(mActivity);
       		}
        });
	}
	
	/**
	 * Builds the yes/no dialog completely, then decides at the end whether to show it. When
	 * ucAttenuationMode is "0", only the popup message appears and the built dialog is discarded.
	 */
	protected static void createDialogAutoAlign (final Activity mActivity, final CheckBox ascBox)	{
   		final Dialog dialog = new Dialog(mActivity);
		dialog.setContentView(R.layout.popup_yes_no);
   		dialog.setTitle("START AUTO ALIGNMENT");
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText("Are you sure?");
		
		Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
		yesButton.setText("YES");
		// YES hands the dialog and checkbox to AutoAlignClickListener, so dismissing the dialog
		// and starting alignment are handled there.
		yesButton.setOnClickListener(new AutoAlignClickListener(mActivity, dialog, ascBox));
		Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
		cancelButton.setText("NO");
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//no ALSC module plugged: auto alignment not possible
		if(MyValuesVX5x.ucAttenuationMode.equals("0"))
			DataTransfer.appShowPopupMessage("No ALSC Module plugged, cannot auto-align..");
		else
			dialog.show();
	}

   /**
    * Spinner picker for a fixed list of choices. Items are copied from the Vector into an
    * ArrayList before being added to the adapter. Preselection and the saved number depend on
    * whether the description contains "ALSC Mode". The whole dialog is suppressed when
    * numOfPilotFrqsString is "Not plugged", even for non-ALSC parameters.
    */
   protected static void createDialogSpinnerSelect (Context context, final String parameterDescription, final Vector <String> vals)	{
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.popup_spinner_save);
		dialog.setTitle(parameterDescription);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyConstants.CHANGEVALUECHOOSE);
		final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
		ArrayList<String> valueList = new ArrayList<String>();
		for (int i = 0; i<vals.size(); i++){
			valueList.add(vals.get(i));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
		adapter.addAll(valueList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// ALSC Mode combines two stored fields into three spinner positions. Attenuation mode "2"
		// selects position 0. Otherwise pilot count "1" selects position 1 and pilot count "2"
		// selects position 2. Any other combination leaves the spinner on its default first item.
		if (parameterDescription.contains("ALSC Mode")){
			if(MyValuesVX5x.ucAttenuationMode.equalsIgnoreCase("2"))
				spinner.setSelection(0, true);
			else{
				if (MyValuesVX5x.numOfPilotFrqs.equalsIgnoreCase("1"))
					spinner.setSelection(1, true);
				if (MyValuesVX5x.numOfPilotFrqs.equalsIgnoreCase("2"))
					spinner.setSelection(2, true);
			}
		}else {
			// Other parameters are matched by substring, and the loop does not stop at the first
			// hit, so the last item containing curVal wins. For items "1 dB" and "10 dB" with
			// curVal "1", both match and "10 dB" ends up selected.
			String curVal = DataTransfer.getParameterValue(parameterDescription);
			for (int i = 0; i<spinner.getCount(); i++){
				String element = spinner.getItemAtPosition(i).toString();
				if (element.contains(curVal))
					spinner.setSelection(i,true);
			}
		}
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		// ArrayAdapter item ids equal positions, so the id read on Save is the selected position.
		saveButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (parameterDescription.contains("ALSC Mode")){
					// ALSC mapping on save: position 0 sets mode "2" and saves "0". Position 1
					// sets mode "1", pilots "1", and saves "1". Position 2 sets mode "1", pilots
					// "2", and saves "2". The static fields are updated in addition to the saved
					// parameter.
					int val = (int) spinner.getSelectedItemId();
					if (val==0){
						MyValuesVX5x.ucAttenuationMode = "2";
		                DataTransfer.saveParameter(parameterDescription,String.valueOf(val));
					}else {
						MyValuesVX5x.ucAttenuationMode = "1";
						if (val == 1)
							MyValuesVX5x.numOfPilotFrqs = "1";
						else
							MyValuesVX5x.numOfPilotFrqs = "2";
		                DataTransfer.saveParameter(parameterDescription,String.valueOf(val));
					}
				}else {
	                // Other spinners save position plus one, so the first item is stored as "1"
	                // and the third as "3".
	                int val = (int) spinner.getSelectedItemId()+1;
	                DataTransfer.saveParameter(parameterDescription,String.valueOf(val));
				}
	                // Runs after either branch, so every spinner save is sent before the dialog
	                // closes.
	                DataTransfer.sendDataCtrl();
					dialog.dismiss();
			}
		});
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		cancelButton.setOnClickListener(new OnClickListener() 	{
			public void onClick(View v) {
				dialog.dismiss();			}
		});
		// The check runs after the whole dialog has been built, so nothing is shown for any
		// parameter while the module string reads "Not plugged".
		if (MyValuesVX5x.numOfPilotFrqsString.contentEquals("Not plugged")){
			DataTransfer.appShowPopupMessage("No ALSC Module present...");
		}else {
			dialog.show();
		}
	}
	
	/**
	 * OM10 on/off dialog with inverted polarity. A stored value containing "1" starts unchecked
	 * and labelled "Enable". Save writes "1" when unchecked and "0" when checked. Unlike the LR
	 * dialogs, this one does not call sendDataCtrl after saving.
	 */
	protected static void createDialogToggleButtonOM10 (Context context,  final String parameterDescription)	{
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.popup_on_off);
		dialog.setTitle(parameterDescription);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);
		final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
		String curVal = MyValuesOM10.getParameterValue(parameterDescription);
		if (curVal.contains("1")){
				togglebtn.setChecked(false);
				togglebtn.setTextColor(Color.BLACK);
				togglebtn.setText("Enable");
	   	 } else {
       		 	   togglebtn.setChecked(true);
       		 	   togglebtn.setTextColor(Color.BLACK);
       		 	   togglebtn.setText("Disable");
	       }
		// ToggleButton flips its checked state before the click listener runs, so isChecked here
		// is already the new state. The listener only updates the label and pressed look to match
		// it.
		togglebtn.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {
          	 if (togglebtn.isChecked())	 {
          		 	   togglebtn.setPressed(false);
	  		 	   	 togglebtn.setTextColor(Color.BLACK);
	  		 	  	 togglebtn.setText("Disable");
	           }	else    {
				   	 togglebtn.setPressed(true);
				   	 togglebtn.setTextColor(Color.BLACK);
			 		 togglebtn.setText("Enable");
	           }
         }
       });
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		        if (togglebtn.isChecked())	{
		            	 DataTransfer.saveParameter(parameterDescription,"0");
		        }	else	{
		           	DataTransfer.saveParameter(parameterDescription,"1");
		           	// Saving "1" for a DHCP Server parameter raises dhcpChanged; saving "0" leaves
		           	// the flag as it is.
		           	if (parameterDescription.contains("DHCP Server"))
		        		   MyValuesOM10.dhcpChanged=true;
		        }
				dialog.dismiss();
			}
		});
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		cancelButton.setOnClickListener(new OnClickListener() 	{
			public void onClick(View v) {
				dialog.dismiss();			}
		});
		dialog.show();
	}
	
	/**
	 * LR2x/LR9 on/off dialog. A stored value containing "2" starts unchecked. Save writes "1" for
	 * checked and "2" for unchecked, then sends, so a value that is neither "1" nor "2" is
	 * rewritten on the first save.
	 */
	protected  static void createDialogToggleButtonLR2x (Context context, final String parameterDescription)	{
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.popup_on_off);
		dialog.setTitle(parameterDescription);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);
		final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
			String curVal = MyValuesLR2x.getParameterValue(parameterDescription);
			if (curVal.contains("2")){
				togglebtn.setChecked(false);
	           	 togglebtn.setTextColor(Color.BLACK);
	    	 } else {
           		 	   togglebtn.setChecked(true);
           		 	   togglebtn.setTextColor(Color.BLACK);
    		       }
			togglebtn.setOnClickListener(new OnClickListener() {
               public void onClick(View v) {
              	 if (togglebtn.isChecked())	 {
  		 	   togglebtn.setPressed(false);
	  		 	   	 togglebtn.setTextColor(Color.BLACK);
	           }	else           {
				   	 togglebtn.setPressed(true);
				   	 togglebtn.setTextColor(Color.BLACK);
	           }
             }
           });
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		        if (togglebtn.isChecked())	{
		            	 DataTransfer.saveParameter(parameterDescription,"1");
		        }	else	{
		           	 DataTransfer.saveParameter(parameterDescription,"2");
		        }
                // Sent after either value, then the dialog closes; Cancel sends nothing.
                DataTransfer.sendDataCtrl();
				dialog.dismiss();
			}
		});
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		cancelButton.setOnClickListener(new OnClickListener() 	{
			public void onClick(View v) {
				dialog.dismiss();			}
		});
		dialog.show();	
	}
	
	/**
	 * LR4x on/off dialog, using the same "1"=checked / "2"=unchecked encoding as LR2x. US
	 * Redundancy is the only parameter that also gets text labels: "Combine" when unchecked and
	 * "Bypass" when checked.
	 */
	protected static void createDialogToggleButtonLR4x (Context context, final String parameterDescription)	{
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.popup_on_off);
		dialog.setTitle(parameterDescription);
		TextView text = (TextView) dialog.findViewById(R.id.headline);
		text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);
		final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
		String curVal = MyValuesLR45.getParameterValue(parameterDescription);
		if (parameterDescription.equalsIgnoreCase("US Redundancy"))	{
			if (curVal.contains("2"))	{
				togglebtn.setChecked(false);
	           	 	togglebtn.setTextColor(Color.BLACK);
	           	 	togglebtn.setText("Combine");
	    	 }	else 	{
           		 	   togglebtn.setChecked(true);
           		 	   togglebtn.setTextColor(Color.BLACK);
           		 	   togglebtn.setText("Bypass");
    		    }
			// The listener set here replaces nothing else on the toggle; each branch installs
			// exactly one listener, chosen by the description.
			togglebtn.setOnClickListener(new OnClickListener() {
               public void onClick(View v) {
              	 if (togglebtn.isChecked())		{
  		 	   		 togglebtn.setPressed(false);
	  		 	   	 togglebtn.setTextColor(Color.BLACK);
	  		 	   	 togglebtn.setText("Bypass");
	           	}	else    {
				   	 togglebtn.setPressed(true);
				   	 togglebtn.setTextColor(Color.BLACK);
				   	 togglebtn.setText("Combine");
	           }
             }
           });
		} else	{
			if (curVal.contains("2"))	{
				togglebtn.setChecked(false);
	           	 togglebtn.setTextColor(Color.BLACK);
	    	 }	else 	{
           		 	   togglebtn.setChecked(true);
           		 	   togglebtn.setTextColor(Color.BLACK);
    		       }
			togglebtn.setOnClickListener(new OnClickListener() {
               public void onClick(View v) {
              	 if (togglebtn.isChecked())	 {
  		 	   		 togglebtn.setPressed(false);
	  		 	   	 togglebtn.setTextColor(Color.BLACK);
	           	}	else    {
				   	 togglebtn.setPressed(true);
				   	 togglebtn.setTextColor(Color.BLACK);
				   	 
	           }
             }
           });
		}
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// RF Overlay is saved under the name "RF Overlay Switch" rather than its own
				// description. Every other parameter is saved under the description shown in the
				// title.
				if(parameterDescription.equals("RF Overlay"))	{
					if (togglebtn.isChecked())		{
		            	 DataTransfer.saveParameter("RF Overlay Switch","1");
					}else	{
						DataTransfer.saveParameter("RF Overlay Switch","2");
					}
				}else{
			        if (togglebtn.isChecked())	{
			            	 DataTransfer.saveParameter(parameterDescription,"1");
			        }	else	{
			           	 DataTransfer.saveParameter(parameterDescription,"2");
			        }
				}
                DataTransfer.sendDataCtrl();
				dialog.dismiss();
			}
		});
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		cancelButton.setOnClickListener(new OnClickListener() 	{
			public void onClick(View v) {
				dialog.dismiss();			}
		});
		dialog.show();	
	}

	/**
	 * Sends the OM10 language command at once, with no dialog. The digit is chosen by substring in
	 * the order 0, 1, 2, so "10" would select language 0. If lang contains none of these digits,
	 * nothing is written, but langChanged is still raised.
	 */
	public static void setLanguageHandler(Context context, final String lang)	{
		
		DataTransfer.showLoadingDialog(null);
		if (lang.contains("0"))	{
			DataTransfer.writeCharacteristic("exit?&syst&lang=0", 0, null, null);
			MyValuesOM10.lang = "0";
		} else if (lang.contains("1"))	{
			DataTransfer.writeCharacteristic("exit?&syst&lang=1", 0, null, null);
			MyValuesOM10.lang = "1";
		} else if (lang.contains("2"))	{
			DataTransfer.writeCharacteristic("exit?&syst&lang=2", 0, null, null);
			MyValuesOM10.lang = "2";
		}
		
		// Handler() binds to the calling thread's Looper. The click path runs on the UI thread, so
		// langChanged is set on that thread 500 ms after the write was queued.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		  @Override
		  public void run() {
		    	 MyValuesOM10.langChanged = true;
		    }
		}, 500);
	}
	
    /**
     * ALC dialog: one toggle chooses which value the shared seekbar edits. Checked means ALC on,
     * editing the RF level offset and saving mode "2". Unchecked means editing the attenuator and
     * saving mode "1". The initial state is read from the parameter named "ALC Mode", not from the
     * alcMode argument.
     */
    protected  static void createDialogAlc (Context context, final String alcMode, final String rfLevelOffset, final String optRecAttn) {
			final Dialog dialog = new Dialog(context);
			//set layout to value selection popup
			dialog.setContentView(R.layout.popup_alc);
			//set dialog title
			dialog.setTitle(alcMode);
	   		TextView text = (TextView) dialog.findViewById(R.id.headline);
			final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar) ;
			final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
			if (DataTransfer.getParameterValue("ALC Mode").contains("1"))	{
				setAlcDisabled(text, input, togglebtn, dialog);
			} else	{
		 		setAlcEnabled(text, input, togglebtn, dialog);
			}
			
			// Each toggle click calls setUpSlider again with the other parameter's range, so the
			// seekbar jumps to that parameter's stored value and any unsaved movement is lost.
			togglebtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                  if (togglebtn.isChecked())	   {
                		setAlcEnabled(text, input, togglebtn, dialog);
                  }	else    {
                	  setAlcDisabled(text, input, togglebtn, dialog);
                  }
              }
            });
			
			Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
			saveButton.setText(MyLanguages.BUTTON_SAVE);
			
			// Only the parameter matching the toggle state is written, together with the mode. The
			// other value is left as stored.
			saveButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (togglebtn.isChecked())	{
						int value = input.getProgress() ;
						DataTransfer.saveParameter(rfLevelOffset,String.valueOf(value));
						DataTransfer.saveParameter(alcMode,"2");
		                DataTransfer.sendDataCtrl();
						dialog.dismiss();
					}else	{
						int value = input.getProgress() ;
						DataTransfer.saveParameter(optRecAttn,String.valueOf(value));
						DataTransfer.saveParameter(alcMode,"1");
						DataTransfer.sendDataCtrl();
						dialog.dismiss();
					
					}
				}
			});
			
			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
			cancelButton.setText(MyLanguages.BUTTON_CANCEL);
			
			cancelButton.setOnClickListener(new OnClickListener() 	{
				public void onClick(View v) {		dialog.dismiss();		}
			});
			//show dialog popup

			dialog.show();		
		}
    
    /**
     * RFoG dialog with the same structure as the ALC one. "Upstream Mode" containing "1" starts in
     * OMI editing, unchecked. Checked edits the upstream attenuator and saves mode "2"; unchecked
     * saves OMI and mode "1".
     */
    protected  static void createDialogRFoG (Context context, final String RFoGMode, final String usAtt, final String usOmi)
   	{
   			final Dialog dialog = new Dialog(context);
   			dialog.setContentView(R.layout.popup_rfog);
   			dialog.setTitle(RFoGMode);
   	   		TextView text = (TextView) dialog.findViewById(R.id.headline);
   			final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar) ;
   			final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
   				togglebtn.setTextColor(Color.BLACK);
   			if (DataTransfer.getParameterValue("Upstream Mode").contains("1")){
   				setRFoGDisabled(text, input, togglebtn, dialog);
   	    	 }else 	{
   		 		setRFoGEnabled(text, input, togglebtn, dialog);
   		     }

   			
   			togglebtn.setOnClickListener(new OnClickListener() {
                   public void onClick(View v) {
                 	 if (togglebtn.isChecked())	 	   {
                 		 setRFoGEnabled(text, input, togglebtn, dialog);
                 		 
                 	}	else           {
                 		setRFoGDisabled(text, input, togglebtn, dialog);
                 	}
                 }
               });
			
   			Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
   			saveButton.setText(MyLanguages.BUTTON_SAVE);
   			// The seekbar position is written under the name matching the toggle, and RFoGMode is
   			// written afterward in the same click.
   			saveButton.setOnClickListener(new OnClickListener() {
   				public void onClick(View v) {
   					if (togglebtn.isChecked())		{
   						int value = input.getProgress() ;
   						DataTransfer.saveParameter(usAtt,String.valueOf(value));
   						DataTransfer.saveParameter(RFoGMode,"2");
   		                DataTransfer.sendDataCtrl();
   						dialog.dismiss();
   					}	else {
   						int value = input.getProgress() ;
   						DataTransfer.saveParameter(usOmi,String.valueOf(value));
   						DataTransfer.saveParameter(RFoGMode,"1");
   						DataTransfer.sendDataCtrl();
   						dialog.dismiss();
   					
   					}
   				}
   			});
   			
   			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
   			cancelButton.setText(MyLanguages.BUTTON_CANCEL);
   			
   			cancelButton.setOnClickListener(new OnClickListener() 	{
   				public void onClick(View v) {
   				dialog.dismiss();			}
   			});
   			dialog.show();		
   		}
    /**
     * Highpass dialog for two parameters. The description "US 12 MHz Highpass" (case-insensitive)
     * reads rcHighPass1; any other description reads rcHighPass2. A stored value containing "1"
     * means bypass and starts unchecked. Save writes "2" for enabled (checked) and "1" for bypass.
     */
    protected  static void createDialogHighpass (Context context, final String param)
   	{
   			final Dialog dialog = new Dialog(context);
   			dialog.setContentView(R.layout.popup_hp);
   			dialog.setTitle("Enable/Disable 12 MHz Highpass");
   			final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
   	   		final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   			
   	   		if(param.equalsIgnoreCase("US 12 MHz Highpass"))	{
   	   			if (MyValuesVX5x.rcHighPass1.contains("1"))	{
 	   				togglebtn.setTextColor(Color.BLACK);
 	   				togglebtn.setChecked(false);
 	   				curValue.setText("Bypass");
 	   				
 	   			} else {
	 	   			togglebtn.setTextColor(Color.BLACK);
	 	   			togglebtn.setChecked(true);
	 	   			curValue.setText("Highpass enabled");
 	   			}
   	   		} else {
 	   			if (MyValuesVX5x.rcHighPass2.contains("1"))	{
	 	   			togglebtn.setTextColor(Color.BLACK);
	 	   			togglebtn.setChecked(false);
	 	   			curValue.setText("Bypass");
	 	   		} else {
	 	   			togglebtn.setTextColor(Color.BLACK);
	 	   			togglebtn.setChecked(true);
	 	   			curValue.setText("Highpass enabled");
	 	   		}
   	   		}
   			
   			
   			// Only the status text changes while toggling; nothing is stored until Save.
   			togglebtn.setOnClickListener(new OnClickListener() {
                   public void onClick(View v) 		                 {
                 	 if (togglebtn.isChecked())	{
	 		 	   		 	togglebtn.setTextColor(Color.BLACK);
	 		 	   	   		curValue.setText("Highpass enabled");
	 		 	   	}else{
	 		 	   		togglebtn.setTextColor(Color.BLACK);
	 		 	   	   	curValue.setText("Bypass");
   		 	   		}
           	
                 }
               });
			
   			Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
   			saveButton.setText(MyLanguages.BUTTON_SAVE);
   			saveButton.setOnClickListener(new OnClickListener() {
   				public void onClick(View v) {
   					if (togglebtn.isChecked())		{
   	   						DataTransfer.saveParameter(param,"2");
   	   		                DataTransfer.sendDataCtrl();
   						dialog.dismiss();
   					}	else 	{
   						DataTransfer.saveParameter(param,"1");
   						DataTransfer.sendDataCtrl();
   						dialog.dismiss();
   					
   					}
   				}
   			});
   			
   			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
   			cancelButton.setText(MyLanguages.BUTTON_CANCEL);
   			
   			cancelButton.setOnClickListener(new OnClickListener() 	{
   				public void onClick(View v) {
   				dialog.dismiss();			}
   			});
   			dialog.show();		
   		}
    
    /**
     * Frequency mode and input equalizer are edited together. The toggle sets frequency mode ("2"
     * when checked, "1" when unchecked), and the seekbar, ranged as "DS Input Equalizer", supplies
     * the equalizer value. The equalizer is saved in both branches. The dialog is shown only when
     * ucAttenuationMode is "2" or "0".
     */
    protected  static void createDialogEq (Context context, final String freqMode, final String inpEq)
	{
			final Dialog dialog = new Dialog(context);
			dialog.setContentView(R.layout.popup_eq);
			dialog.setTitle("Freq. Mode / Input Eq.");
	   		TextView text = (TextView) dialog.findViewById(R.id.headline);
	   		TextView text2 = (TextView) dialog.findViewById(R.id.headline2);
			final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar) ;
			final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
			text.setText("Frequency Mode:");
			text2.setText("Input Equalizer:");
	   		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
	   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
	   		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
	   		// The slider is set up once; toggling the frequency mode does not change its range or
	   		// position.
	   		setUpSlider(input, curValue, minValue, maxValue, "DS Input Equalizer");
			// The start state comes from MyValuesVX5x.inputFrqMode, not from the freqMode
			// parameter name passed in.
			if (MyValuesVX5x.inputFrqMode.contains("1"))	{
				setEqDisabled(text, togglebtn);
			}else 	{
		 		setEqEnabled(text, togglebtn);
		     }

			
			togglebtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) 		                 {
                 if (togglebtn.isChecked())	 	   	{   setEqEnabled(text, togglebtn);}
				   	else    	{   setEqDisabled(text, togglebtn);}
             }
           });
			
			Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
			saveButton.setText(MyLanguages.BUTTON_SAVE);
			saveButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (togglebtn.isChecked())	{
						int value = input.getProgress() ;
						DataTransfer.saveParameter(inpEq,String.valueOf(value));
						DataTransfer.saveParameter(freqMode,"2");
		                DataTransfer.sendDataCtrl();
						dialog.dismiss();
					}else	{
						int value = input.getProgress() ;
						DataTransfer.saveParameter(inpEq,String.valueOf(value));
						DataTransfer.saveParameter(freqMode,"1");
						DataTransfer.sendDataCtrl();
						dialog.dismiss();
					
					}
				}
			});
			
			// The ALSC gate below is applied after building, so with ALSC active the user sees
			// only the popup message.
			Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
			cancelButton.setText(MyLanguages.BUTTON_CANCEL);
			
			cancelButton.setOnClickListener(new OnClickListener() 	{
				public void onClick(View v) {
				dialog.dismiss();			}
			});
			//show dialog popup
			if (MyValuesVX5x.ucAttenuationMode.equals("2")||MyValuesVX5x.ucAttenuationMode.equals("0"))
				dialog.show();
			else
				DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to normalize");
		}	
    /**
     * Sets only the toggle state and text colour; the headline argument is left unchanged by both
     * Eq helpers.
     */
    private static void setEqDisabled (TextView text, ToggleButton togglebtn) {
			togglebtn.setChecked(false);
           	togglebtn.setTextColor(Color.BLACK);
	}
    private static void setEqEnabled (TextView text, ToggleButton togglebtn) 	{
			togglebtn.setChecked(true);
       		togglebtn.setTextColor(Color.BLACK);
    }
	/**
	 * Labels are looked up by id in the given dialog, so the dialog layout must contain minValue,
	 * maxValue and curValue. The range comes from the fixed description "Optical Receiver
	 * Attenuator", not from the optRecAttn name the caller saves under.
	 */
	private static void setAlcDisabled (TextView text, SeekBar input, ToggleButton togglebtn, Dialog dialog) {
		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
   		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   		setUpSlider(input, curValue, minValue, maxValue, "Optical Receiver Attenuator");
		text.setText("Please enter Optical Receiver Attenuator:");
		
		togglebtn.setChecked(false);
       	togglebtn.setTextColor(Color.BLACK);
	}
    /**
     * Mirror of setAlcDisabled: it uses the "RF Level Offset" range, and the toggle is left
     * checked.
     */
    private static void setAlcEnabled (TextView text, SeekBar input, ToggleButton togglebtn, Dialog dialog) 	{
		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
   		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   		setUpSlider(input, curValue, minValue, maxValue, "RF Level Offset");
		text.setText("Please enter RF Level Offset:");
		
       	togglebtn.setChecked(true);
       	togglebtn.setTextColor(Color.BLACK);
	}
	
    /**
     * The OMI range is taken from "Optical Modulation Index" and the toggle is unchecked. This is
     * the RFoG state saved as mode "1".
     */
    private static void setRFoGDisabled (TextView text, SeekBar input, ToggleButton togglebtn, Dialog dialog) {
		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
   		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   		setUpSlider(input, curValue, minValue, maxValue, "Optical Modulation Index");
		text.setText("Please enter Optical Modulation Index:");
		togglebtn.setChecked(false);
       	togglebtn.setTextColor(Color.BLACK);
	}
    /**
     * The upstream attenuator range is used and the toggle is checked, matching mode "2" on save.
     */
    private static void setRFoGEnabled (TextView text, SeekBar input, ToggleButton togglebtn, Dialog dialog) 	{
		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
   		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   		setUpSlider(input, curValue, minValue, maxValue, "Upstream Attenuator");
		text.setText("Please enter Upstream Attenuator:");
		
       	togglebtn.setChecked(true);
       	togglebtn.setTextColor(Color.BLACK);
	}
    
	//creates numeric values dialog
	protected static void createDialogNumericValueEditText(final Context context, final String parameterDescription) {
	    //create dialog with context
		final Dialog dialog = new Dialog(context);
		//set layout to value selection popup
		dialog.setContentView(R.layout.popup_numeric);
		//set dialog title
 		dialog.setTitle(parameterDescription);	
		// These defaults apply when getParamDetails has no max entry. The headline then shows 0 to
		// 0, and no range watcher is attached.
		int min = 0;
		int max = 0;
		String unit = "0";
		// The returned array must be non-null with at least three entries; entry 0 and entry 1
		// must parse as integers whenever entry 1 is set.
		String[] struct = MyParameters.getParamDetails(parameterDescription);
		if (struct[1]!=null)	{
			 min = Integer.valueOf(struct[0]);
			 max = Integer.valueOf(struct[1]);
			 unit = struct[2];
		}
 		TextView text = (TextView) dialog.findViewById(R.id.headline);
 		final EditText input = (EditText) dialog.findViewById(R.id.parameterEditText);
 		
 		// Key parameters get no range watcher and do not reset valueOutOfBounds. Their Save path
 		// ignores the flag and checks length instead.
 		if (parameterDescription.contains("Key"))
   			text.setText("Please enter a new Key: (6 Digits, no letters allowed)");
   		else	{
   			// With details {"0","30","dB"}, the text reads "Please enter a value between 0dB and
   			// 30dB:". The watcher then turns the box red outside 0 to 30 and green inside.
   			text.setText("Please enter a value between " +min + unit 	+ " and " + max + unit + ":");
   			if (struct[1]!=null)
   				setEditTextMinMaxLimit(input, min, max);
   			else
   				valueOutOfBounds = false; // a flag left by an earlier dialog must not block Save
   		}
 		
		//if button is clicked, close the custom dialog
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		
		// Until the user types, the flag keeps the value it had before this dialog opened. The
		// empty-text check stops a Save of the untouched box, and any typing makes the watcher
		// recompute the flag.
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if (parameterDescription.contains("Key")){
					// A key is accepted only with exactly six characters and no '.'. For example,
					// "123456" is saved and sent, while "12345" or "1234.5" shows the error and
					// leaves the dialog open.
					if (input.getText().length() == 6&&!input.getText().toString().contains(".")){
						String value = input.getText().toString();
						DataTransfer.saveParameter(parameterDescription,value);
		                DataTransfer.sendDataCtrl();
						dialog.dismiss();
					}else{
						DataTransfer.appShowPopupMessage("Error: Invalid Value");
					}
				} else if(!valueOutOfBounds&&input.getText().length() != 0)	{
					// Text is saved exactly as typed; it is not normalised through the parsed
					// float, so "07" is stored as "07".
					String value = input.getText().toString();
					DataTransfer.saveParameter(parameterDescription,value);
	                DataTransfer.sendDataCtrl();
					dialog.dismiss();
				}else{
					DataTransfer.appShowPopupMessage("Error: Invalid Value");
				}
			}
		});
		//if button is clicked, close the custom dialog
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//show dialog popup
		dialog.show();
		// Set right after show so the soft keyboard opens with the dialog.
		showKeyboard(dialog);
	}

	//creates slider dialog for numeric values
	protected static void createDialogNumericValueSlider(Context context, final String parameterDescription) {
	    //create dialog with context
		final Dialog dialog = new Dialog(context);
		//set layout to value selection popup
		dialog.setContentView(R.layout.popup_slider);
		//set dialog title
 		dialog.setTitle(parameterDescription);	
  		// Generic slider dialog; range, unit, step and starting position all come from
  		// setUpSlider.
  		TextView text = (TextView) dialog.findViewById(R.id.headline);
  		text.setText("Please choose a value:");
 		
		final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar) ;
		
		TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
   		TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
   		TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);

   		setUpSlider(input, curValue, minValue, maxValue, parameterDescription);
		//if button is clicked, close the custom dialog
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					// The saved number is the seekbar's progress, a position counted from zero,
					// converted with String.valueOf.
					int value = input.getProgress() ;
					DataTransfer.saveParameter(parameterDescription,String.valueOf(value));
	                DataTransfer.sendDataCtrl();
					dialog.dismiss();
			}
		});

		//if button is clicked, close the custom dialog
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//show dialog popup
		if (parameterDescription.contains("DS Input Attenuator")||parameterDescription.contains("DS Input Equalizer")||parameterDescription.contains("DS Interstage Attenuator")||parameterDescription.contains("DS Interstage Slope"))	{
			if (MyValuesVX5x.ucAttenuationMode.equals("2")||MyValuesVX5x.ucAttenuationMode.equals("0"))
				dialog.show();
			else
				DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to change this");
			}
		else
			dialog.show();
	}
 
	//creates confirmation dialog
	protected static  void createDialogQuestionConfirm(Context context)	{
		// Normalization confirmation. It saves no parameter by name; Yes writes straight into
		// MyValuesVX5x fields and sends them.
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.popup_confirm);
		dialog.setTitle("Normalization");
		
		TextView question = (TextView) dialog.findViewById(R.id.Question);
		question.setText("Start normalization?");
		//button to confirm
		Button saveButton = (Button) dialog.findViewById(R.id.yesButton);
		saveButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The current input attenuation and equalizer become the normalization references,
				// and the current pilot levels become the pilot references. Mode "2" is set first,
				// then sendDataCtrl sends the whole set.
				MyValuesVX5x.ucAttenuationMode = "2";
				MyValuesVX5x.ucInAttNorm = MyValuesVX5x.inputAtt;
				MyValuesVX5x.ucInEquNorm = MyValuesVX5x.inputEqualizer;
				MyValuesVX5x.pilotRefLevel1 = MyValuesVX5x.pilotLevel1;
				MyValuesVX5x.pilotRefLevel2 = MyValuesVX5x.pilotLevel2;
                DataTransfer.sendDataCtrl();
				dialog.dismiss();
			}
		});
		
		//button to cancel - not saved
		Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
		cancelButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
		});
		//show dialog popup
		if ((MyValuesVX5x.ucAttenuationMode.equals("2")||MyValuesVX5x.ucAttenuationMode.equals("0"))){
			dialog.show();
		}else{
			DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to normalize");
		}
	}
	//creates String dialog
	@SuppressLint("ClickableViewAccessibility")
	protected static void createDialogStringValueEditText(final Context context,final String parameterDescription) {
		// Free-text dialog. For OM10 clients, the first Save listener runs. For every other
		// client, it is replaced by ValueSaveClickListener. The IP Address check runs before show
		// and can suppress the dialog entirely.
		boolean editNotAllowed = false;
		// No range check watches this box, so a flag left by an earlier dialog is cleared.
		valueOutOfBounds = false;
	    //create dialog with context
		final Dialog dialog = new Dialog(context);
		//set layout to value selection popup
		dialog.setContentView(R.layout.popup_string);
		//set dialog title
 		dialog.setTitle(parameterDescription);	
 		final TextView text = (TextView) dialog.findViewById(R.id.headline);
 		// Whatever applyCharLimit returns is the box that is prefilled and read on Save.
 		final EditText input = MyTextBoxBorders.applyCharLimit((EditText) dialog.findViewById(R.id.parameterEditText), parameterDescription);
 		String curVal = DataTransfer.getParameterValue(parameterDescription);
 				// While the DHCP client or server is "1", the IP address cannot be edited: the
 				// message appears and the dialog is built but never shown.
 				if(parameterDescription.equalsIgnoreCase("IP Address") && (MyValuesOM10.dhcpcl.equalsIgnoreCase("1") || MyValuesOM10.dhcpsrv.equalsIgnoreCase("1")) )
 				{
 					DataTransfer.appShowPopupMessage(MyLanguages.IPAD_CHANGE_NOT_ALLOWED);
 					editNotAllowed = true;
 				}	
 		// Prefilled with the current value, with the cursor placed at the end for appending.
 		input.setText(curVal);
   		input.setSelection(input.getText().length());
   		text.setText(MyLanguages.TEXT_ENTER_VALUE);
   		if(parameterDescription.contains("Remote Module")){
   			text.setText("Please enter your FSK-Module ID");
   		}
 		
		//if button is clicked, close the custom dialog
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		// A View keeps only its latest click listener, so this body runs only when the client
		// string contains DEVICE_IDENT_OM10. Unlike most dialogs here, it saves without calling
		// sendDataCtrl.
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// IP Address skips the bounds flag entirely. A valid value closes the dialog; after
				// an invalid one it stays open for a correction.
				if(valueOutOfBounds == false || parameterDescription.equalsIgnoreCase("IP Address"))
				{
					String value = input.getText().toString();
					DataTransfer.saveParameter(parameterDescription,value);
						
					// Both LED and button disable values are also filed into the device group via
					// saveDevGroup under the key "DevGroup".
					if(parameterDescription.equalsIgnoreCase("Disable LEDs") || parameterDescription.equalsIgnoreCase("Disable Buttons"))
					{
						HashMap<String, String> params = new HashMap<String,String>();
						// Both conditions pick the same devGroup map. When it is null, a new empty
						// map is passed instead.
						if(parameterDescription.equalsIgnoreCase("Disable LEDs") && MyValuesOM10.devGroup != null) params = MyValuesOM10.devGroup;
						if(parameterDescription.equalsIgnoreCase("Disable Buttons") && MyValuesOM10.devGroup != null) params = MyValuesOM10.devGroup;

						MyParametersOM10.saveDevGroup(value, "DevGroup", params);
					}
					dialog.dismiss();
				}			
				else	{
					DataTransfer.appShowPopupMessage("Error: Invalid Value");
				}
			}
		});
		// Amplifiers take their string values (the remote module ID) through ValueSaveClickListener.
		if (!DataTransfer.client.contains(MyConstants.DEVICE_IDENT_OM10))
			saveButton.setOnClickListener(new ValueSaveClickListener(parameterDescription, input, dialog));
		//if button is clicked, close the custom dialog
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//show dialog popup

		if(!editNotAllowed){	
			// The keyboard request follows show, as in the numeric dialog.
			dialog.show();
			showKeyboard(dialog);
		}
	}
	/**
	 * OM10 username and password dialog. Username must be 1 to 15 characters and password 1 to 45,
	 * each checked by its own length watcher writing the shared flag. Save joins the two as
	 * "user,password" and does not call sendDataCtrl.
	 */
	protected  static   void createDialogStringValueUsernamePassword(final Context context,final String parameterDescription) {
		boolean editNotAllowed = false;
	    //create dialog with context
		final Dialog dialog = new Dialog(context);
		//set layout to value selection popup
		dialog.setContentView(R.layout.popup_username_pw_om10);
		//set dialog title
 		dialog.setTitle(parameterDescription);	
 		TextView username = (TextView) dialog.findViewById(R.id.username);
 		TextView password = (TextView) dialog.findViewById(R.id.password);
 		final EditText user = setEditTextMinMaxChars((EditText) dialog.findViewById(R.id.userEditText), 1, 15);
 		final EditText pw = setEditTextMinMaxChars((EditText) dialog.findViewById(R.id.passwordEditText), 1, 45);
		username.setText(MyLanguages.USERNAME);
		password.setText(MyLanguages.PASSWORD);
		// Forced true so Save fails until a box has been edited. Because both watchers write the
		// same flag, the box changed last decides whether Save is allowed.
		valueOutOfBounds = true;
		
		Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
		saveButton.setText(MyLanguages.BUTTON_SAVE);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(valueOutOfBounds == false)
				{
					String value = user.getText().toString();
					value = value+","+ pw.getText().toString() ;
					DataTransfer.saveParameter(parameterDescription,value);
					dialog.dismiss();
				}			
				else	{
					DataTransfer.appShowPopupMessage("Error: Invalid Value");
				}
			}
		});
		//if button is clicked, close the custom dialog
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setText(MyLanguages.BUTTON_CANCEL);
		
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel clears the flag so the forced true value does not block the next dialog
				// that relies on it.
				valueOutOfBounds = false;
				dialog.dismiss();
			}
		});
		//show dialog popup
		if(!editNotAllowed){	
			dialog.show();
			showKeyboard(dialog);
		}
	}
	
    /**
     * Configures a seekbar from getParamDetails, which gives {min, max, unit, multiplier}. The
     * multiplier sets how many steps fall in one unit. Position p stands for min + p / multiplier.
     * All four entries must be present and min, max and multiplier must parse as integers, or
     * Integer.valueOf throws.
     */
    private static  void setUpSlider (SeekBar seekbar, TextView curValueLabel, TextView minValueLabel, TextView maxValueLabel, String parameterDescription) {
    	String[] struct = MyParameters.getParamDetails(parameterDescription);
    	int min = Integer.valueOf(struct[0]);
		int max = Integer.valueOf(struct[1]);
		final String unit = struct[2];
		final int multiplier = Integer.valueOf(struct[3]);
		
			// Example: min -5, max 10, multiplier 2 gives 30 steps, that is 0.5 per step.
			seekbar.setMax((max-min)*multiplier);
			String curVal = DataTransfer.getParameterValue(parameterDescription);
			curValueLabel.setText(curVal+unit);
			
			// The stored value must parse as a float, or Float.valueOf throws
			// NumberFormatException. With the range above, a stored 2.5 gives (int)5.0 - (-10) =
			// position 15.
			float val = Float.valueOf(DataTransfer.getParameterValue(parameterDescription));
			// The label set just above shows the stored string unchanged. setProgress does not
			// overwrite it, because the listener below reacts only to user moves.
			seekbar.setProgress(((int)(val*multiplier))-(min*multiplier));
			minValueLabel.setText(min+unit);
			maxValueLabel.setText(max+unit);
			seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 	{
				// Programmatic setProgress calls, including the one above, are ignored so the
				// initial label stays as set.
				if (fromUser)	{
					if (multiplier==1){
						int seekbarPosition = seekbar.getProgress();
						int val = min+seekbarPosition;
						curValueLabel.setText(String.valueOf(val+unit));
					}else {
						int seekbarPosition = seekbar.getProgress();
						// Position 15 with min -5 and multiplier 2 gives -5 + 7.5 = 2.5. With
						// multiplier 1 the integer branch shows min + position, for example -5 + 7
						// = 2.
						float val = min+(float)seekbarPosition/multiplier;
						curValueLabel.setText(String.valueOf(val+unit));
					}
				} 
			}
			public void onStartTrackingTouch(SeekBar seekBar) 		{}
			public void onStopTrackingTouch(SeekBar seekBar) 		{}
		});
	}

	/**
	 * Range watcher that recolours the box and writes valueOutOfBounds after every change. Only
	 * the numeric dialog calls it, and that dialog inflates a fresh box each time, so each box
	 * gets one watcher.
	 */
	static void setEditTextMinMaxLimit(final EditText box, final float min, final float max)	
	{
	    box.addTextChangedListener(new TextWatcher()	{

			
	        public void onTextChanged(CharSequence s, int start, int before, int count) {}
	        
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

	        // The box text is read directly instead of from the Editable argument; both hold the
	        // same content once the change has been applied.
	        public void afterTextChanged(Editable s)
	        {
	           String content = box.getText().toString();
	            // A lone sign or point is invalid and shown red. An empty box is also invalid but
	            // shown in neutral white on black, so clearing the field does not look like an
	            // error.
	            if(content.equalsIgnoreCase("+") || content.equalsIgnoreCase("-") || content.equalsIgnoreCase(".")) {
					valueOutOfBounds = true;
	            	box.setBackgroundColor(Color.RED);
            		box.setTextColor(Color.WHITE);
	            }else if( content.isEmpty()){
            		valueOutOfBounds = true;
            		box.setBackgroundColor(Color.WHITE);
            		box.setTextColor(Color.BLACK);
	            	
            	}else{
	    			// Any other text the input filter lets through that still doesn't parse, such
	    			// as "-." or a decimal comma, is out of bounds as well.
	    			float val;
	    			// Mapping a parse failure to negative infinity sends it through the below-min
	    			// branch, so it is marked red like any out-of-range number.
	    			try {
	    				val = Float.valueOf(content);
	    			} catch (NumberFormatException e) {
	    				val = Float.NEGATIVE_INFINITY;
	    			}
	            
	    			// Bounds are inclusive. With min 0 and max 30, "30" is green and clears the
	    			// flag, while "30.1" and "-1" are red and set it.
	    			if (val<min||val>max)
	    			{
	    				valueOutOfBounds = true;
	    				box.setBackgroundColor(Color.RED);
	            		box.setTextColor(Color.WHITE);
	    			}
	    			else
	    			{
	    				valueOutOfBounds = false;
	    				box.setBackgroundColor(MyConstants.GREEN);
	            		box.setTextColor(Color.BLACK);
	    			}
                } 
	        }
	    });
	}
	/**
	 * Length-only version of the range watcher: text of min to max characters clears the flag and
	 * turns green. It returns the same box so the call can wrap findViewById in the
	 * username/password dialog.
	 */
	static EditText setEditTextMinMaxChars(final EditText box, final int min, final int max)	{
		 box.addTextChangedListener(new TextWatcher() {
	        public void onTextChanged(CharSequence s, int start, int before, int count) {}
	        
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

	        public void afterTextChanged(Editable s) {
	           String content = box.getText().toString();
	            int val = content.length();
	    			// Counts characters, not bytes. With min 1 and max 15, an empty box and a
	    			// 16-character name are both red.
	    			if (val<min||val>max)
	    			{
	    				valueOutOfBounds = true;
	    				box.setBackgroundColor(Color.RED);
	            		box.setTextColor(Color.WHITE);
	    			}
	    			else
	    			{
	    				valueOutOfBounds = false;
	    				box.setBackgroundColor(MyConstants.GREEN);
	            		box.setTextColor(Color.BLACK);
	    			}
	        }
	    });
		 return box;
	}
	
	/**
	 * Builds the two-line ALC summary: "2" shows ON with the offset, and anything else shows OFF
	 * with the attenuator. For example, ("2", tv, "3", "7") displays "ON", a blank line, then "3
	 * dB".
	 */
	public static void updateAlcValue(String alcMode, TextView tv, String rfLevelOffset, String optRecAttn)	{
		if (	alcMode.equalsIgnoreCase("2"))	{
			tv.setText("ON\n\n" +rfLevelOffset+ " dB");
			tv.setTextColor(Color.BLACK);
		} else	{
			tv.setText("OFF\n\n"+optRecAttn+" dB");
			tv.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * The first line comes from the LR2x mode string whatever RFoG holds; RFoG only chooses
	 * between the attenuator in dB and the OMI in percent.
	 */
	public static void updateRFoGValue(String RFoG, TextView tv, String usAtt, String usOmi)	{
		if (	RFoG.equalsIgnoreCase("2"))	{
			tv.setText(MyValuesLR2x.RFoGmodeString+"\nAtt: "+usAtt+" dB");
			tv.setTextColor(Color.BLACK);
		} else	{
			tv.setText(MyValuesLR2x.RFoGmodeString+"\nOMI: "+usOmi + " %");
			tv.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Mode "2" is labelled "1,2 GHz" and any other value "1 GHz"; the equalizer value is shown in
	 * dB on the second line either way.
	 */
	public static void updateInputEqValue(String freqMode, TextView tv, String inpEq)	{
		if (freqMode.equalsIgnoreCase("2"))	{
			tv.setText("1,2 GHz\n" +inpEq+ " dB");
			tv.setTextColor(Color.BLACK);
		} else	{
			tv.setText("1 GHz\n"+inpEq+" dB");
			tv.setTextColor(Color.BLACK);
		}
	}
	/**
	 * Asks for the soft keyboard on the dialog's window. Callers invoke it after show, once the
	 * dialog has been constructed and has its window.
	 */
	public static void showKeyboard(Dialog dialog)	 {
		dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Sets the dialog window's soft-input state to hidden, the counterpart of showKeyboard.
	 */
	public static void hideKeyboard(Dialog dialog)	 {
		   dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
