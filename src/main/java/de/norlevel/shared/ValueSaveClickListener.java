package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.Timer;

/* ValueSaveClickListener
 * Save the Value entered in Dialog textfield
 */
class ValueSaveClickListener implements View.OnClickListener {
	
	private final String parameterDescription;
	private final EditText input;
	private final Dialog dialog;
	/** Cancelled by its task once data sending is allowed again. */
	Timer tmr;

	ValueSaveClickListener(String parameterDescription, EditText input, Dialog dialog) {
		this.parameterDescription = parameterDescription;
		this.input = input;
		this.dialog = dialog;
	}

    @Override
    public void onClick(View v) {
    	
		// if value is remote module
		if(parameterDescription.contains("Remote Module"))
		{	
			// A remote module value needs more than 7 characters and must be within bounds,
			// otherwise an error popup appears.
			if (MyButtons.valueOutOfBounds == false && input.getText().length() > 7)
			{
				String value = input.getText().toString();				
				// convert to hex
				value = MyFormatting.stringToHex(value);
				
				// abort other writing
				DataTransfer.sendingData = true;
				// Sending starts after TIMER_SEND_DATA_START_DELAY, 500 ms.
				DataTransfer.writeCharacteristic("datauserset " + value, MyConstants.TIMER_SEND_DATA_START_DELAY, null, null);
				//non-blocking wait of 2000ms before data sending is allowed again
	            tmr = new Timer();
	            // Unblocks after 500 + 1500 = 2000 ms, so the write has time to finish first.
	            tmr.schedule(new ResetSendingTask(this), MyConstants.TIMER_SEND_DATA_START_DELAY + 1500L);
				
				dialog.dismiss();
			}
			else
			{
				DataTransfer.appShowPopupMessage(MyConstants.INVALID_VALUE);
			}
		}
		else
		{
			// Empty input or an out-of-bounds flag leaves the dialog open and shows an error.
			if (MyButtons.valueOutOfBounds == false && input.getText().length() != 0)
			{
				String value = input.getText().toString();		
				DataTransfer.saveParameter(parameterDescription, value);
				
				// OM10 devices do not get the datactrl array; all other clients do after each
				// save.
				if(!DataTransfer.client.contains(MyConstants.DEVICE_IDENT_OM10))
				{
					DataTransfer.sendDataCtrl(); //send datactrl array for wisi devices
				}
				dialog.dismiss();
			}
			else
			{
				DataTransfer.appShowPopupMessage(MyConstants.INVALID_VALUE);
			}
		}
    }
}
