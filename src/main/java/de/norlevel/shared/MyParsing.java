/*
 * Parses text replies received over BLE from the device and either stores their fields in the
 * static state of MyValuesOM10 or reacts to command results with popups, loading dialogs and
 * follow-up writes. parseAndStoreBleDataOM10 dispatches on keywords and uses cutOutParam and the
 * two directory cutters to pull values out. parseBleData turns a reply into a 'parameter=value'
 * string whose value is sized for the client type held in DataTransfer.client. Login state lives
 * in the shared flags loginResponseReceived and loginSuccessful, which this parser sets. The
 * helpers at the end read a file into memory and render bytes as lowercase hex.
 */
package de.norlevel.shared;

import static de.norlevel.shared.DataTransfer.appShowPopupMessage;
import static de.norlevel.shared.DataTransfer.client;
import static de.norlevel.shared.DataTransfer.hideLoadingDialog;
import static de.norlevel.shared.DataTransfer.hideLoadingDialogSpecific;
import static de.norlevel.shared.DataTransfer.showLoadingDialog;
import static de.norlevel.shared.DataTransfer.showLoadingDialogSpecific;
import static de.norlevel.shared.DataTransfer.writeCharacteristic;
import static de.norlevel.shared.MyLanguages.CONFIG_FAILED;
import static de.norlevel.shared.MyLanguages.CONFIG_SUCCESSFUL;
import static de.norlevel.shared.MyLanguages.FILE_DELETED;
import static de.norlevel.shared.MyLanguages.FILE_DELETE_FAILED;
import static de.norlevel.shared.MyLanguages.FILE_TRANSFER_COMPLETE;
import static de.norlevel.shared.MyLanguages.FILE_TRANSFER_FAILED;
import static de.norlevel.shared.MyLanguages.NO_USB_STICK;
import static de.norlevel.shared.MyLanguages.OMTS_FAILED;
import static de.norlevel.shared.MyLanguages.OMTS_SUCCESSFUL;
import static de.norlevel.shared.MyLanguages.SAVED_TO_USB_STICK;
import static de.norlevel.shared.MyLanguages.UPDATE_FAILED;
import static de.norlevel.shared.MyLanguages.UPDATING_PLEASE_WAIT;
import static de.norlevel.shared.MyValuesOM10.loginResponseReceived;
import static de.norlevel.shared.MyValuesOM10.loginSuccessful;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MyParsing {
//	--------------------------------------------------------------------------------------------------------------------------------------------
//	-------------------------------------------------Parser for Orbitmanager 1.0 Data---------------------------------------------------------
//	--------------------------------------------------------------------------------------------------------------------------------------------
	public static void parseAndStoreBleDataOM10(String input){
		// Stores the swid into bleSwid only while no login reply has been seen, which covers
		// replies that arrive before the login block below first runs.
		if (input.contains("swid") && !loginResponseReceived){
			MyValuesOM10.bleSwid = cutOutParam(input, "swid");
		}
		// Until a login succeeds, every incoming reply is treated as the login answer: it marks a
		// response as received and sets success from whether '0x00' appears.
		if(!loginSuccessful){
			loginResponseReceived = true;
			// For replies containing 'trans', input is replaced by the six characters just before
			// '<END'. The status check and everything after it in this method then see only that
			// fragment. '<END' must sit at index 6 or later, or substring throws.
			if(input.contains("trans")){
				input = input.substring(input.indexOf("<END")-6, input.indexOf("<END"));
			}
			if(input.contains("0x00")){
				loginSuccessful = true;
			}else{
				loginSuccessful = false;	
			}
		}
		if(input.contains(":") && input.contains("?")){
			if(input.contains("levl")){
				MyValuesOM10.levl = cutOutParam(input, "levl");
			}
			if(input.contains("freq")){
				MyValuesOM10.freq = cutOutParam(input, "freq");
			}
			if(input.contains("curp")){
				MyValuesOM10.curp = cutOutParam(input, "curp");
			}
			if(input.contains("udir")){
				MyValuesOM10.usbcontent = cutOutUsbFiles(input);
			}
			if(input.contains("fdir")){
				MyValuesOM10.filecontent = cutOutOmFiles(input);
			}
			if(input.contains("swid")){
				MyValuesOM10.swid = cutOutParam(input, "swid");
			}
			if(input.contains("hwid")){
				MyValuesOM10.hwid = cutOutParam(input, "hwid");
			}
			if(input.contains("blid")){
				MyValuesOM10.blid = cutOutParam(input, "blid");
			}
			if(input.contains("sspe")){
				MyValuesOM10.sspe = cutOutParam(input, "sspe");
			}
			if(input.contains("snam")){
				MyValuesOM10.snam = cutOutParam(input, "snam");
			}
			if(input.contains("styp")){
				MyValuesOM10.styp = cutOutParam(input, "styp");
			}
			if(input.contains("scon")){
				MyValuesOM10.scon = cutOutParam(input, "scon");
			}
			if(input.contains("auth")){
				if(input.contains("0x00")){
					 appShowPopupMessage(CONFIG_SUCCESSFUL);
				}else{
					appShowPopupMessage(CONFIG_FAILED);
				}
			}
			if(input.contains("ucgs")){
				hideLoadingDialogSpecific();
				if(input.contains("0xF8")){
					appShowPopupMessage(NO_USB_STICK);
				}else{
					appShowPopupMessage(SAVED_TO_USB_STICK);
				}
			}
			if(input.contains("adts")){
				hideLoadingDialog();
				if(input.contains("0xF8")){
					appShowPopupMessage(OMTS_FAILED);
				}else{
					appShowPopupMessage(OMTS_SUCCESSFUL);
				}
			}
			if(input.contains("tcon")){
				hideLoadingDialog();
				if(input.contains("0x00")){
					 appShowPopupMessage(CONFIG_SUCCESSFUL);
				}else{
					appShowPopupMessage(CONFIG_FAILED);
				}
			}
			if(input.contains("cfgl")){
				hideLoadingDialog();
				if(input.contains("0x00")){
					 appShowPopupMessage(CONFIG_SUCCESSFUL);
				}else{
					appShowPopupMessage(CONFIG_FAILED);
				}
			}
			// On success a fixed-rate timer starts at once and ticks every second. Run k sees i
			// equal to k, so the 60th run, about 59 seconds in, ends the whole process with
			// System.exit(0).
			if(input.contains("omul")){
				hideLoadingDialog();
				if(input.contains("0x00")){
					showLoadingDialogSpecific(UPDATING_PLEASE_WAIT);
					final Timer timer = new Timer();
					TimerTask timerTask = new TimerTask() {
						int i = 1;
						public void run() {
							if(i == 60){
								System.exit(0);
							}
							i++;
						}
					};
					timer.scheduleAtFixedRate(timerTask, 0, 1000L);
				}else{
					showLoadingDialogSpecific(UPDATE_FAILED);
				}
			}
			if(input.contains("ucpy")){
				hideLoadingDialogSpecific();
				if(input.contains("0x00")){
					 appShowPopupMessage(FILE_TRANSFER_COMPLETE);
					// Only .omu and .tar transfers lead to an update step; other files just get
					// the completion popup.
					if(input.contains(".omu") || input.contains(".tar")){
						// Builds an integer by keeping digits and dots from swid and then dropping
						// the dots, so "v1.2.3" becomes 123. A swid without digits (n/a, or not
						// read yet) counts as 0, the oldest firmware.
						String fwDigits = MyValuesOM10.swid.replaceAll("[^0-9.]", "").replace(".", "");
						int fwVersionInt = fwDigits.isEmpty() ? 0 : Integer.valueOf(fwDigits);
						// Firmware below the threshold gets the update started explicitly by
						// sending an omul command with the copied file's path. Newer firmware, or
						// a .tar file, only shows the wait dialog.
						if(fwVersionInt < MyConstants.MIN_FIRMWARE_FOR_NEW_UPDATE_COMMAND && input.contains(".omu")){
							if(input.contains("copy file") && input.contains(".omu")){
								// Takes the text from 11 characters past the start of 'copy
								// file:', which skips the ten-character marker and one more
								// character. It runs up to and including '.omu'.
								String filename = input.substring(input.indexOf("copy file:")+11, input.indexOf(".omu")+4);
								writeCharacteristic("exit?&omul=Filebrowser/"+filename,0,null,null);
								showLoadingDialog(UPDATING_PLEASE_WAIT);
							}else{
								 appShowPopupMessage(UPDATE_FAILED);								
							}
						}else{
							//.tar update, or new omu
							showLoadingDialogSpecific(UPDATING_PLEASE_WAIT);
						}
					}
				}else{
					 appShowPopupMessage(FILE_TRANSFER_FAILED);
				}
			}
			if(input.contains("fdel")){
				hideLoadingDialogSpecific();
				if(input.contains("0x00")){
					appShowPopupMessage(FILE_DELETED);
				}else{
					appShowPopupMessage(FILE_DELETE_FAILED);
				}
			}
			// The network keys are matched with a trailing '?', unlike the keys above.
			if(input.contains("name?")){
				MyValuesOM10.name = cutOutParam(input, "name");
			}
			if(input.contains("ipad?")){
				MyValuesOM10.ipad = cutOutParam(input, "ipad");
			}
			if(input.contains("netm?")){
				MyValuesOM10.netm = cutOutParam(input, "netm");
			}
			if(input.contains("gatw?")){
				MyValuesOM10.gatw = cutOutParam(input, "gatw");
			}
			if(input.contains("pdns?")){
				MyValuesOM10.pdns = cutOutParam(input, "pdns");
			}
			if(input.contains("sdns?")){
				MyValuesOM10.sdns = cutOutParam(input, "sdns");
			}
			if(input.contains("dhcp?")){
				MyValuesOM10.dhcpcl = cutOutParam(input, "dhcp");
			}
			if(input.contains("dhcs?")){
				MyValuesOM10.dhcpsrv = cutOutParam(input, "dhcs");
			}
			if(input.contains("lang?")){
				MyValuesOM10.lang = cutOutParam(input, "lang");
			}
		}
	}
	/**
	 * Returns the USB listing from six characters past 'udir' up to '<END>'. When the reply lacks
	 * '<0x00>', it shows a popup and returns an empty string.
	 */
	private static String cutOutUsbFiles(String input){
		String value = "";
		if(input.contains("<0x00>")){
			value = input.substring(input.indexOf("udir")+6, input.indexOf("<END>"));
		}else{
			appShowPopupMessage("No Files found");
		}
		return value;
	}	
	/**
	 * Works like the USB variant, but for the 'fdir' listing.
	 */
	private static String cutOutOmFiles(String input){
		String value = "";
		if(input.contains("<0x00>")){
			value = input.substring(input.indexOf("fdir")+6, input.indexOf("<END>"));
		}else{
			appShowPopupMessage("No Files found");
		}
		return value;
	}
	/**
	 * The value starts six characters after the key: four key characters plus two separators. It
	 * ends two characters before the first '0x00', or earlier at a '|'. For 'levl?:42 <0x00>' the
	 * tail is cut to 'levl?:42' and the value is '42'. Without '<0x00>' after the key, the result
	 * is 'n/a'.
	 */
	private static String cutOutParam(String input, String value){
		String finalValue = input.substring(input.indexOf(value), input.length());
		if(finalValue.contains("<0x00>")){
			finalValue	= finalValue.substring(0,finalValue.indexOf("0x00")-2);
			if(finalValue.contains("|")){
				finalValue	= finalValue.substring(finalValue.indexOf(value)+6,finalValue.indexOf("|"));	
			}else{
				finalValue	= finalValue.substring(finalValue.indexOf(value)+6,finalValue.length());		
			}
		}else{
			finalValue = "n/a";
		}
		return finalValue;
	}
	/**
	 * Returns the error text when the status code after '<0x' is not 0x00, and 'No End-Delimiter
	 * found' when there is no '<0x'. Otherwise it returns 'parameter=value', with parameter being
	 * the text before the first '#'. With no '#' the result is '=', and an unhandled parameter
	 * gives 'parameter='.
	 */
	public static String parseBleData(String input){
		String parameter 	= "";
		String value 		= "";
		String finalValue;
		if(input.contains("<0x")){
			// Takes the four characters after '<', such as '0x00' from '<0x00>', and maps them to
			// a message; only 0x00 maps to itself.
			finalValue = errorCodehandling(input.substring(input.indexOf("<0x")+1,input.indexOf("<0x")+5));
			if (finalValue.equalsIgnoreCase("0x00")) {
				if(input.contains("#")){
					parameter = input.substring(0,input.indexOf("#"));
					String data = input.substring(input.indexOf("#")+1,input.length());
					if(parameter.equalsIgnoreCase("datafix")){
						// The client checks run in order and each overwrites value, so a client
						// name matching several checks gets the last one. With no match, value
						// stays empty.
						if(client.contains("VX")){
							value = data.substring(0,MyConstants.VX5X_DATAFIX_CHAR_LENGTH);
						}
						if(client.contains("LR2") || client.contains("LR9")){
							value = data.substring(0,MyConstants.LR2X_DATAFIX_CHAR_LENGTH);
						}
						if(client.contains("LR4")){
							value = data.substring(0,MyConstants.LR4X_DATAFIX_CHAR_LENGTH);
						}
					}
					if(parameter.equalsIgnoreCase("datavar")){
						// Line breaks and every '<0x00>' are stripped first. VX and LR2/LR9 data
						// is then right-padded with '-' up to the fixed length, or cut down to it.
						data = cutOutOverhead(data);
						if(client.contains("VX")){
							if(data.length() < MyConstants.VX5X_DATAVAR_CHAR_LENGTH){
								while(data.length() < MyConstants.VX5X_DATAVAR_CHAR_LENGTH){
									data = data+"-";
								}
								value = data;
							}else{
								value = data.substring(0,MyConstants.VX5X_DATAVAR_CHAR_LENGTH);
							}
						}
						if(client.contains("LR2") || client.contains("LR9")){
							if(data.length() < MyConstants.LR2X_DATAVAR_CHAR_LENGTH){
								while(data.length() < MyConstants.LR2X_DATAVAR_CHAR_LENGTH){
									data = data+"-";
								}
								value = data;
							}else{
								value = data.substring(0,MyConstants.LR2X_DATAVAR_CHAR_LENGTH);
							}
						}
						// For LR4, data shorter than the required length makes the whole method
						// return an empty string instead of 'parameter='.
						if(client.contains("LR4")){
							if(data.length() < MyConstants.LR4X_DATAVAR_CHAR_LENGTH){
								return "";
							}else{
								value = data.substring(0,MyConstants.LR4X_DATAVAR_CHAR_LENGTH);
							}
						}
					}
					// Frequency and level replies are accepted only at exactly the VX length;
					// after removing CR and LF, the last six characters are dropped. datauser has
					// no length check, so it needs at least six characters left, or substring
					// throws.
					if (parameter.contains("datafreq")&& data.length()==MyConstants.VX5X_DATAFREQ_CHAR_LENGTH){
						value = data;
						value = value.replace("\n", "").replace("\r", "");
						value = value.substring(0, value.length()-6);
					}
					if (parameter.contains("datalevel")&& data.length()==MyConstants.VX5X_DATALEVEL_CHAR_LENGTH){
						value = data;
						value = value.replace("\n", "").replace("\r", "");
						value = value.substring(0, value.length()-6);
					}
					if (parameter.contains("datauser")){
						value = data;
						value = value.replace("\n", "").replace("\r", "");
						value = value.substring(0, value.length()-6);
					}
				}
				finalValue = parameter+"="+value;
			}
		}else{
			finalValue = "No End-Delimiter found";
		}
		return finalValue;
	}
	/**
	 * Each replace already removes all occurrences, so each loop finishes after one pass.
	 */
	private static String cutOutOverhead(String value){
		while(value.contains("\n")){
			value = value.replace("\n", "");
		}
		while(value.contains("\r")){
			value = value.replace("\r", "");
		}
		while(value.contains("<0x00>")){
			value = value.replace("<0x00>", "");
		}
		return value;
	}
	/**
	 * Maps a four-character status code, ignoring case, to a message; unlisted codes give 'Unknown
	 * Error Code'.
	 */
	private static String errorCodehandling(String errorCode){
		String errorDefinition = "Unknown Error Code";
		if(errorCode.equalsIgnoreCase("0x00")){
			errorDefinition = "0x00";
		} else if(errorCode.equalsIgnoreCase("0x01")){
			errorDefinition = "Error: Invalid Argument";
		} else if(errorCode.equalsIgnoreCase("0x02")){
			errorDefinition = "Error: Unknown";
		} else if(errorCode.equalsIgnoreCase("0xFE")){
			errorDefinition = "Error: Permission denied";
		} else if(errorCode.equalsIgnoreCase("0xFF")){
			errorDefinition = "Error: Unknown Command";
		}
		return errorDefinition;
	}
	/**
	 * Allocates an array of the file's length, cast to int, and fills it with a single read; the
	 * finally block closes the stream. On any exception the stack trace is printed and the array
	 * is returned as it stands.
	 */
	public static byte[] readContentIntoByteArray(File file)
	{
	    byte bFile[] = new byte[(int) file.length()];

	    try
	    {
	        FileInputStream fileInputStream = new FileInputStream(file);
	        try {
	            fileInputStream.read(bFile);
	        } finally {
	            fileInputStream.close();
	        }
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	    return bFile;
	}
	/**
	 * Splits the byte into its high and low nibbles. Masking with 0x0f after the shift drops the
	 * sign bits from int promotion, so 0xA7 gives 'a' and '7', i.e. 'a7'.
	 */
	public static String toHexFromByte(byte b) {
		byte leftSymbol = (byte) ((b >>> 4) & 0x0f);
		byte rightSymbol = (byte) (b & 0x0f);

		return hexSymbols[leftSymbol] + hexSymbols[rightSymbol];
	}
	/**
	 * Returns two lowercase hex characters per byte, so {0x0F, 0x10} gives '0f10'; null or empty
	 * input gives an empty string.
	 */
	public static String toHexFromBytes(byte[] bytes) {

		if (bytes == null || bytes.length == 0)
			return "";

		StringBuilder hexBuffer = new StringBuilder(bytes.length * 2);

		for (int i = 0; i <bytes.length; i++)
			hexBuffer.append(toHexFromByte(bytes[i]));

		return hexBuffer.toString();

	}
	/**
	 * Indexed by a nibble value from 0 to 15.
	 */
	private static final String hexSymbols[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	public static final int BITS_PER_HEX_DIGIT = 4;	
	


}
