package de.norlevel.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import de.norlevel.hfc_manager.R;
import de.norlevel.hfc_manager_app.AppUiActivity;
import de.norlevel.shared.BluetoothLeService;

/**
 * Runs the app the way a user does, under Robolectric, against a device stand-in: launches
 * AppUiActivity, lets the stand-in show up in the scan, taps rows, lets time pass and reads what is
 * on screen.
 */
public class AppSession {

	public final ActivityController<AppUiActivity> controller;
	public AppUiActivity activity;
	public final DeviceStandIn device;

	public AppSession(String deviceName) {
		// Android runs the app's own service when the activity binds it; Robolectric needs to be told.
		ServiceController<BluetoothLeService> service = Robolectric.buildService(BluetoothLeService.class).create();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class),
				service.get().onBind(new Intent()));
		device = DeviceStandIn.forName(deviceName, "00:11:22:33:44:" + String.format("%02X", Math.abs(deviceName.hashCode()) % 256));
		controller = Robolectric.buildActivity(AppUiActivity.class).setup();
		activity = controller.get();
		idle(100);
		device.advertise();
		idle(100);
	}

	/** Turns the phone: Android builds the activity again from its saved state; the device advertises again. */
	public void rotate() {
		controller.recreate();
		activity = controller.get();
		idle(100);
		device.advertise();
		idle(100);
	}

	/** Lets the given milliseconds pass on the main looper. */
	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps the device row in the scan list and waits for the drawer and the first values. */
	public void connect() {
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.device_name)).getText().toString().equals(device.name))
				list.performItemClick(row, i, i);
		}
		idle(1000);
	}

	/** Opens the drawer entry with that name and lets two polls pass. */
	public void openTab(String name) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			View row = drawer.getAdapter().getView(i, null, drawer);
			if (((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString().equals(name))
				drawer.performItemClick(row, i, i);
		}
		idle(6000);
	}

	/** Clicks the view with that id on the open tab. */
	public void click(int id) {
		activity.findViewById(id).performClick();
		idle(10);
	}

	/** Clicks the edit button in the table row whose label starts with the text. */
	public void clickEdit(String label) {
		clickEdit(activity.findViewById(R.id.content_frame), label);
		idle(10);
	}

	private static boolean clickEdit(View view, String label) {
		if (view instanceof android.widget.TableRow) {
			ViewGroup row = (ViewGroup) view;
			if (row.getChildAt(0) instanceof TextView && ((TextView) row.getChildAt(0)).getText().toString().startsWith(label))
				for (int i = 0; i < row.getChildCount(); i++)
					if (row.getChildAt(i) instanceof android.widget.ImageButton)
						return row.getChildAt(i).performClick();
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (clickEdit(((ViewGroup) view).getChildAt(i), label))
					return true;
		return false;
	}

	/** The dialog shown last. */
	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a button of the dialog shown last and lets the write and its reply pass. */
	public void clickInDialog(int id) {
		dialog().findViewById(id).performClick();
		idle(1000);
	}

	/** All text shown in the view, one line per TextView, in layout order. */
	public static String text(View view) {
		StringBuilder text = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			text.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text.append(text(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	/** The text of the open tab. */
	public String tabText() {
		return text(activity.findViewById(R.id.content_frame));
	}

	/** The text of the dialog shown last, or "" when none is showing. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
	}

}
