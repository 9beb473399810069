package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static hub between the tabs, the dialogs and the Bluetooth service: it writes requests to the
 * device, shows popups and loading dialogs, and hands parameter work to the values class of the
 * connected device family.
 */
public class DataTransfer {

	/** Name of the connected device; its family part (LR2, LR4, LR9, VX, OM10) picks the values class. */
	public static String client = "";
	/** While true, no poll request is written. */
	public static boolean sendingData = false;
	public static boolean autoAlignRunning = false;
	public static boolean isTablet = false;
	/** The firmware image the XMODEM update reads. */
	public static InputStream updateFileStream;

	/** Set by the activity that owns the connection. */
	static Activity mActivity;
	static BluetoothLeService mBluetoothLeService;
	static BluetoothGattCharacteristic mRxCharacteristic;

	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Dialog loadingDialog;
	private static Dialog loadingDialogSpecific;
	private static boolean updateOffered = false;
	/** True while the device answers XMODEM blocks instead of requests. */
	public static boolean updating = false;
	static final String FIRMWARE_FILE = "firmware.bin";

	/**
	 * Each new connection may be offered the update again and leaves any XMODEM mode.
	 */
	public static void setConnection(Activity activity, BluetoothLeService service, BluetoothGattCharacteristic rxCharacteristic) {
		mActivity = activity;
		mBluetoothLeService = service;
		mRxCharacteristic = rxCharacteristic;
		updateOffered = false;
		updating = false;
	}

	/**
	 * Writes data to the device after delayMs. A progress text is shown in the loading dialog
	 * while the data goes out; a null characteristic means the device's RX characteristic.
	 */
	public static void writeCharacteristic(final String data, int delayMs, final String progressText, final BluetoothGattCharacteristic characteristic) {
		// The delay counts from this call, not from earlier writes; the service's queue keeps the
		// writes in order once they run.
		handler.postDelayed(new Runnable() {
			public void run() {
				// Without a connection the write is dropped.
				if (mBluetoothLeService == null)
					return;
				if (progressText != null)
					showLoadingDialog(progressText);
				int packets = mBluetoothLeService.writeCharacteristic(characteristic != null ? characteristic : mRxCharacteristic, data);
				if (progressText != null)
					handler.postDelayed(new Runnable() {
						public void run() {
							hideLoadingDialog();
						}
					}, (long) packets * MyConstants.WRITE_CHAR_PACKET_DELAY);
			}
		}, delayMs);
	}

	public static void appShowPopupMessage(final String message) {
		// Before any setConnection, the message is dropped.
		if (mActivity == null)
			return;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				final Dialog dialog = new Dialog(mActivity);
				dialog.setContentView(R.layout.popup_info_ok);
				((TextView) dialog.findViewById(R.id.information)).setText(message);
				Button okayButton = (Button) dialog.findViewById(R.id.okayButton);
				okayButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Shows the loading dialog; the argument is either the text to show, the activity to show it
	 * on, or null for the plain dialog on the connected activity.
	 */
	public static void showLoadingDialog(final Object textOrActivity) {
		// An Activity argument picks that activity; a String or null uses the connected one.
		final Activity activity = textOrActivity instanceof Activity ? (Activity) textOrActivity : mActivity;
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// One dialog is reused, so showing it again only changes its text.
				loadingDialog = showLoading(loadingDialog, activity, textOrActivity instanceof String ? (String) textOrActivity : null);
			}
		});
	}

	public static void hideLoadingDialog() {
		// Posted to the main thread, so it can be called from any thread.
		handler.post(new Runnable() {
			public void run() {
				if (loadingDialog != null)
					loadingDialog.dismiss();
			}
		});
	}

	public static void showLoadingDialogSpecific(final String text) {
		if (mActivity == null)
			return;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				loadingDialogSpecific = showLoading(loadingDialogSpecific, mActivity, text);
			}
		});
	}

	public static void hideLoadingDialogSpecific() {
		handler.post(new Runnable() {
			public void run() {
				if (loadingDialogSpecific != null)
					loadingDialogSpecific.dismiss();
			}
		});
	}

	private static Dialog showLoading(Dialog dialog, Activity activity, String text) {
		// The dialog is rebuilt when it belongs to another activity.
		if (dialog == null || dialog.getContext() != activity) {
			dialog = new Dialog(activity);
			dialog.setContentView(R.layout.loading);
		}
		// A null text keeps the headline shown before.
		if (text != null)
			((TextView) dialog.findViewById(R.id.headline)).setText(text);
		dialog.show();
		return dialog;
	}

	public static void saveParameter(String parameterDescription, String value) {
		// OM10 is checked first, then the same order as elsewhere; an unknown family saves
		// nothing.
		if (client.contains(MyConstants.DEVICE_IDENT_OM10))
			MyValuesOM10.saveParameter(parameterDescription, value);
		else if (client.contains(MyConstants.DEVICE_IDENT_LR2) || client.contains(MyConstants.DEVICE_IDENT_LR9))
			MyValuesLR2x.saveParameter(parameterDescription, value);
		else if (client.contains(MyConstants.DEVICE_IDENT_LR4))
			MyValuesLR45.saveParameter(parameterDescription, value);
		else if (client.contains(MyConstants.DEVICE_IDENT_VX5x))
			MyValuesVX5x.saveParameter(parameterDescription, value);
	}

	public static String getParameterValue(String parameterDescription) {
		if (client.contains(MyConstants.DEVICE_IDENT_OM10))
			return MyValuesOM10.getParameterValue(parameterDescription);
		if (client.contains(MyConstants.DEVICE_IDENT_LR2) || client.contains(MyConstants.DEVICE_IDENT_LR9))
			return MyValuesLR2x.getParameterValue(parameterDescription);
		if (client.contains(MyConstants.DEVICE_IDENT_LR4))
			return MyValuesLR45.getParameterValue(parameterDescription);
		if (client.contains(MyConstants.DEVICE_IDENT_VX5x))
			return MyValuesVX5x.getParameterValue(parameterDescription);
		return "";
	}

	/** The datactrl payload of the connected family, built from the current values. */
	public static String saveDataCtrl() {
		if (client.contains(MyConstants.DEVICE_IDENT_LR2) || client.contains(MyConstants.DEVICE_IDENT_LR9))
			return MyValuesLR2x.createDatactrlString();
		if (client.contains(MyConstants.DEVICE_IDENT_LR4))
			return MyValuesLR45.createDatactrlString();
		if (client.contains(MyConstants.DEVICE_IDENT_VX5x))
			return MyValuesVX5x.createDatactrlString();
		// OM10 and unknown families get an empty payload.
		return "";
	}

	public static void sendDataCtrl() {
		sendConfiguration(saveDataCtrl());
	}

	/** Sends a datactrl payload, such as a stored configuration, to the connected family. */
	public static void sendConfiguration(String datactrl) {
		if (client.contains(MyConstants.DEVICE_IDENT_LR2) || client.contains(MyConstants.DEVICE_IDENT_LR9))
			MyValuesLR2x.sendDataCtrlString(datactrl);
		else if (client.contains(MyConstants.DEVICE_IDENT_LR4))
			MyValuesLR45.sendDataCtrlString(datactrl);
		else if (client.contains(MyConstants.DEVICE_IDENT_VX5x))
			MyValuesVX5x.sendDataCtrlString(datactrl);
	}

	public static void createDialogStringValueEditText(Context context, String parameterDescription) {
		if (client.contains(MyConstants.DEVICE_IDENT_OM10))
			new ExportCfgClickListener(context).onClick(null);
		else
			new StoreCfgClickListener(context).onClick(null);
	}

	public static void createDialogQuestionConfirm(Activity activity, String question, int action, boolean flag) {
		if (action == MyConstants.OM10REBOOT)
			new RebootClickListener(activity).onClick(null);
		else if (action == MyConstants.OM10FACTORY)
			new FactoryResetClickListener(activity).onClick(null);
	}

	public static void deleteAllConfigs(Context context, TableLayout table, Activity activity) {
		new DeleteAllCfgClickListener(context, table, activity).onClick(null);
	}

	public static void deleteConfiguration(Context context, TableLayout table) {
		new DeleteCfgClickListener(context, table).onClick(null);
	}

	public static void createFileLoader(int folder, Context context) {
		if (folder == MyConstants.FORDER_CONFIG)
			new LoadCfgClickListener(context).onClick(null);
	}

	public static void addChannelsFromFile(Activity activity) {
		new ImportFileClickListener(activity).onClick(null);
	}

	/**
	 * Offers the firmware update once per connection when the device's dotted version is older
	 * than LRVX_MIN_FW_VERSION.
	 */
	public static void firmwareUpdateCheck(String version, final Activity activity) {
		// The update is offered once per connection, as setConnection resets updateOffered. A
		// missing version, or one at least LRVX_MIN_FW_VERSION, gets no offer.
		if (updateOffered || version == null || version.isEmpty() || compareVersions(version, MyConstants.LRVX_MIN_FW_VERSION) >= 0)
			return;
		updateOffered = true;
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.popup_yes_no);
		dialog.setTitle(MyConstants.WISI_APP_UPDATE_TITLE);
		((TextView) dialog.findViewById(R.id.headline)).setText("Firmware " + version + " is outdated. Update to " + MyConstants.LRVX_MIN_FW_VERSION + "?");
		Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
		yesButton.setText("YES");
		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				startUpdate(activity);
			}
		});
		Button noButton = (Button) dialog.findViewById(R.id.noButton);
		noButton.setText("NO");
		noButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Compares part by part as numbers; missing or non-numeric parts count as 0. "1.10" is newer
	 * than "1.9", and "2" equals "2.0".
	 */
	static int compareVersions(String version, String other) {
		String[] a = version.split("\\.");
		String[] b = other.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = versionPart(a, i);
			int y = versionPart(b, i);
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}

	private static int versionPart(String[] parts, int i) {
		return i < parts.length && !parts[i].isEmpty() && MyFormatting.isNumber(parts[i]) ? Integer.parseInt(parts[i]) : 0;
	}

	/**
	 * Sends the firmware image (a placeholder shipped in the assets, the real one can't be had)
	 * block by block through MyXmodem; each block goes out after the device's ACK.
	 */
	static void startUpdate(Activity activity) {
		// sendingData pauses both polls for the whole update; endUpdate clears it.
		sendingData = true;
		MyProgressBar.startProgressBar(activity, MyConstants.PREPARING_UPDATE);
		try {
			updateFileStream = activity.getAssets().open(FIRMWARE_FILE);
		} catch (IOException e) {
			endUpdate(e.toString());
			return;
		}
		MyXmodem.startXmodemCalculation();
		if (MyXmodem.allBlocksCount == 0) {
			endUpdate(MyLanguages.UPDATE_FAILED);
			return;
		}
		// Blocks count from 1, and each starts at its first try.
		MyXmodem.currentBlockCount = 1;
		MyXmodem.retryCount = 1;
		handler.postDelayed(new Runnable() {
			public void run() {
				// updating is set only when the first block goes, so replies during the delay are
				// still parsed as usual.
				updating = true;
				MyXmodem.transmitBlock();
			}
		}, MyConstants.TIMER_START_UPDATE_DELAY + MyConstants.SEND_XMODEM_DELAY);
	}

	/** The device's answer during the update: ACK sends the next block or EOT, NAK the block again. */
	public static void xmodemReply(String reply) {
		if (reply.contains(MyXmodem.ACK)) {
			// With 3 blocks, the ACK for block 3 raises the count to 4 and sends EOT; the ACK for
			// EOT finds 4 > 3 and ends the update.
			if (MyXmodem.currentBlockCount > MyXmodem.allBlocksCount) {
				endUpdate(MyLanguages.FILE_TRANSFER_COMPLETE);
				return;
			}
			MyProgressBar.updateProgress(MyFormatting.getProgress(MyXmodem.currentBlockCount, MyXmodem.allBlocksCount), MyLanguages.UPDATING_PLEASE_WAIT);
			MyXmodem.currentBlockCount++;
			MyXmodem.retryCount = 1;
			if (MyXmodem.currentBlockCount > MyXmodem.allBlocksCount)
				writeCharacteristic(MyXmodem.EOT, MyConstants.XMODEM_PACKET_DELAY, null, null);
			else
				handler.postDelayed(new Runnable() {
					public void run() {
						MyXmodem.transmitBlock();
					}
				}, MyConstants.XMODEM_PACKET_DELAY);
		} else if (reply.contains(MyXmodem.NAK)) {
			// retryCount starts at 1, so the update fails on the MAXERRORS-th NAK for one block;
			// with 3, the block has gone out three times. A reply with neither ACK nor NAK is
			// ignored.
			if (MyXmodem.retryCount++ >= MyXmodem.MAXERRORS)
				endUpdate(MyLanguages.UPDATE_FAILED);
			else
				MyXmodem.transmitBlock();
		}
	}

	private static void endUpdate(String message) {
		// Returns to normal reply parsing and polling.
		updating = false;
		sendingData = false;
		MyProgressBar.close();
		appShowPopupMessage(message);
	}
}
