package de.norlevel.shared;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.Vector;

/**
 * Static helpers that build and refresh TableLayout rows on the UI; every method expects to run on
 * the thread that owns the table views.
 */
public class MyTables {

	// Sets editBtn color, text and click listener depending on parameter
	private static void setParameterWidgetType(ImageButton imgBtn, Activity mActivity, String param) {

		// OM10: Need special handling for OnOff parameters and login button
		if (DataTransfer.client.contains("OM10")) {
			// Matching uses contains, so any parameter name holding one of these substrings gets
			// the same widget; the order of the checks decides which one wins.
			if (param.contains("DHCP Client") || param.contains("DHCP Server"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else if (param.contains("New Login") || param.contains("Identifiant") || param.contains("Neuer Login"))
				MyButtons.setOnTouchListenerImageButtonUsernamePassword(imgBtn, mActivity, param);
			else
				MyButtons.setOnTouchListenerImageButtonString(imgBtn, mActivity, param);
		} else {
			// integer values
			if (param.contains("Key"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Remote Module")) // alphanumeric values
				MyButtons.setOnTouchListenerImageButtonString(imgBtn, mActivity, param);
			else if (param.contains("Nominal SysLevel"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Target Slope"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Previous SysLevel"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Previous Slope"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("ALSC Mode")) {
				// The spinner gets a fixed title rather than param, so the stored key stays the
				// same even when the displayed name carries extra text.
				Vector<String> vals = new Vector<String>();
				vals.add("ALSC Off");
				vals.add("One Pilot");
				vals.add("Two Pilots");
				MyButtons.setSpinnerHandler(imgBtn, mActivity, "ALSC Mode", vals);
			} else if (param.contains("Frequency 1"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Frequency 2"))
				MyButtons.setOnTouchListenerImageButtonNumeric(imgBtn, mActivity, param);
			else if (param.contains("Type 1")) {
				Vector<String> vals = new Vector<String>();
				vals.add("QAM");
				vals.add("PAL");
				vals.add("CW");
				vals.add("OFF");
				MyButtons.setSpinnerHandler(imgBtn, mActivity, "Type 1", vals);
			} else if (param.contains("Type 2")) {
				Vector<String> vals = new Vector<String>();
				vals.add("QAM");
				vals.add("PAL");
				vals.add("CW");
				vals.add("OFF");
				MyButtons.setSpinnerHandler(imgBtn, mActivity, "Type 2", vals);
			} else if (param.contains("Normalization"))
				MyButtons.setOnTouchListenerASCNormalize(imgBtn, mActivity);
			else if (param.contains("Ref Level 1"))
				MyButtons.setOnTouchListenerImageButtonSlider(imgBtn, mActivity, param);
			else if (param.contains("Ref Level 2"))
				MyButtons.setOnTouchListenerImageButtonSlider(imgBtn, mActivity, param);
			else if (param.contains("Fostra Receiver"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else if (param.contains("Downstream Output"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else if (param.contains("Upstream Output"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else if (param.contains("US Redundancy"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else if (param.contains("RF Overlay"))
				MyButtons.setOnOffToggleButtonHandler(imgBtn, mActivity, param);
			else // default: slider
				MyButtons.setOnTouchListenerImageButtonSlider(imgBtn, mActivity, param);
		}
	}


	// Creates a dynamic table: cols are set in layout + which TextView is used
	public static void buildTable(Vector<String> strings, TableLayout table, Activity mActivity, int rows, int cols) {
		// Rows and columns are 1-based here; i-1 indexes strings, so rows must not exceed
		// strings.size() or get throws.
		for (int i = 1; i <= rows; i++) {
			TableRow row = new TableRow(mActivity);
			row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			for (int j = 1; j <= cols; j++) {
				TextView tv = new TextView(mActivity); // creates TextView
				tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				setBackgroundColor(i, tv);
				tv.setPadding(0, 10, 15, 10); // l, t, r, b space
				tv.setGravity(Gravity.RIGHT);
				tv.setTextSize(MyConstants.TABLE_FONT_SIZE);

				// Every column of a row reads the same entry; column 1 shows it as the name and
				// column 2 decides the edit widget from it.
				String val = strings.get(i - 1);

				// The "/rw" check is contains, but the cut always drops the last three characters,
				// so the marker must sit at the end, e.g. "Timeout/rw" shows as "Timeout:  ".
				if (j == 1) // first column: parameter name displayed, "/rw" suffix hidden
				{
					if (val.contains("/rw"))
						tv.setText(val.substring(0, val.length() - 3) + ":  ");
					else // settings name used as display text
						tv.setText(val + ":  ");
				}

				// The TextView is added before the edit widget, so the widget's add at index 2
				// needs two children already present; with only one TextView per row that insert
				// would go out of range.
				row.addView(tv);

				if (j == 2) // second column
				{
					if (val.contains("/rw")) // EditText value as 3rd column
					{
						val = val.substring(0, val.length() - 3);
						// The stripped name is passed on, so the click handlers see the plain
						// parameter name without the marker.
						addEditWidget(table, row, mActivity, cols, i, true, val); // true because rw is visible
					} else // no EditText value
					{
						addEditWidget(table, row, mActivity, cols, i, false, val); // false because rw is hidden
					}
				}
			}
			table.addView(row); // add current row to table after adding current TextView(s)
		}
	}


	// Creates a dynamic table: cols are set in layout + which TextView is used
		public static void buildTableFreqs(Vector<String> strings, TableLayout table, Activity mActivity, int rows, int cols) {
			// Same layout as buildTable but with no alternating background on the text cells and
			// no ":  " after the name.
			for (int i = 1; i <= rows; i++) {
				TableRow row = new TableRow(mActivity);
				row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

				for (int j = 1; j <= cols; j++) {
					TextView tv = new TextView(mActivity); // creates TextView
					tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv.setPadding(0, 10, 15, 10); // l, t, r, b space
					tv.setGravity(Gravity.RIGHT);
					tv.setTextSize(MyConstants.TABLE_FONT_SIZE);

					String val = strings.get(i - 1);

					if (j == 1) // first column: parameter name displayed, "/rw" suffix hidden
					{
						if (val.contains("/rw"))
							tv.setText(val.substring(0, val.length() - 3));
						else // settings name used as display text
							tv.setText(val);
					}

					row.addView(tv);

					if (j == 2) // second column
					{
						if (val.contains("/rw")) // EditText value as 3rd column
						{
							val = val.substring(0, val.length() - 3);
							addEditWidget(table, row, mActivity, cols, i, true, val); // true because rw is visible
						} else // no EditText value
						{
							addEditWidget(table, row, mActivity, cols, i, false, val); // false because rw is hidden
						}
					}
				}
				table.addView(row); // add current row to table after adding current TextView(s)
			}
		}


	/**
	 * The button is added for read-only rows too, so every row keeps the same column count; only
	 * rw rows get the edit icon and a handler.
	 */
	private static void addEditWidget(TableLayout table, TableRow row, Activity mActivity, int cols, int i, boolean visible, String param) {
		ImageButton imgBtn = new ImageButton(mActivity);

		if (visible) {
			imgBtn.setImageResource(R.drawable.edit);
			setParameterWidgetType(imgBtn, mActivity, param);
		}
		else
			setBackgroundColorImageButton(i, imgBtn);

		// Runs for both branches, so the icon button also takes the row's alternating background.
		setBackgroundColorImageButton(i, imgBtn);
		imgBtn.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Index 2 puts the button after the two TextViews; this needs the row to hold at least two
		// children.
		row.addView(imgBtn, 2);
	}


	// Called when a cmd was sent to update a table (strings = results displayed)
	// Updates displayed values in table after UART communication was completed (with last reply)
	public static void updateFixTable(Vector<String> strings, TableLayout table, Activity mActivity, int cols) {
		// Rows are matched to strings by position; extra strings without a row are skipped by the
		// null check below.
		for (int i = 1; i <= strings.size(); i++)
		{
			TextView tv = new TextView(mActivity);
			tv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			setBackgroundColor(i, tv);
			tv.setPadding(15, 10, 0, 10); // l, t, r, b space
			tv.setTextSize(MyConstants.TABLE_FONT_SIZE);

			// Only update values in UI after received new replies
			if ((table != null) && (table.getChildAt(i - 1) != null)) {
				TableRow row = (TableRow) table.getChildAt(i - 1); // get row i

				// Child 1 is the value cell; replacing it keeps the name cell at 0 and the edit
				// button after it.
				row.removeViewAt(1);  // Remove second child (-> TextView)
				row.addView(tv, 1); // Add new child at position 1

				String value = strings.get(i - 1);
				tv.setText(value);
				setOnOffColors(tv);
			}
		}

		if (table != null)
			table.setBackgroundResource(R.drawable.table_bg); // set border for the table

		// Some parameters need still an update (indicator is empty "" string)
		if (table != null) {
			boolean done = true;
			// Every row is checked, not only the ones just updated, so a row left with "" keeps
			// the dialog open.
			for (int i = 0; i < table.getChildCount(); i++) {
				TableRow row = (TableRow) table.getChildAt(i); // get row i
				TextView tv = (TextView) row.getChildAt(1);

				// The cast assumes the text is a plain String; styled text would fail the cast.
				if ((((String) tv.getText()).equalsIgnoreCase("")) == true)
					done = false;
			}

			// The loading dialog is closed only once no value cell is empty; otherwise the flag
			// asks for another refresh.
			if (done == true)
				DataTransfer.hideLoadingDialog();
			else
				MyValuesOM10.parameterChanged = true; // Still there are fields without values
		}
	}


	// Creates a dynamic table (line after line added)
	// Here used for cfg table (kind of special table)
	// Row index in first column, profile file name in second column
	public static void updateDynTable(Vector<String> strings, TableLayout table, Activity mActivity, int cols) {
		// The empty case replaces the table with a single message row, so older profile rows never
		// remain.
		if (strings.size() == 0) // Means no config profiles found on Android device for the selected client versions
		{
			table.removeAllViews();

			TableRow row = new TableRow(mActivity); // create row
			TextView tvIndex = new TextView(mActivity); // creates TextView
			tvIndex.setText("No Configurations found");

			tvIndex.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			tvIndex.setBackgroundResource(R.drawable.cell_shape_grey);
			tvIndex.setPadding(0, 10, 15, 10); // l, t, r, b space
			tvIndex.setGravity(Gravity.CENTER);
			tvIndex.setTextSize(MyConstants.TABLE_FONT_SIZE);

			row.addView(tvIndex);
			table.addView(row);
		} else {
			// All rows are removed first, so the null-row branch below always runs and each row is
			// rebuilt.
			table.removeAllViews();

			for (int i = 1; i <= strings.size(); i++)
			{
				TextView tv = new TextView(mActivity);
				// The value cell takes the index text too, but setText below overwrites it with
				// the file name.
				setTextviewStyle(tv, i, 2); // second column

				TableRow row = (TableRow) table.getChildAt(i - 1); // checks if row i exists

				if ((row == null) || (row.getChildCount() <= 1)) // create row and parameter name column again
				{
					row = new TableRow(mActivity); // create row
					TextView tvIndex = new TextView(mActivity); // creates TextView
					setTextviewStyle(tvIndex, i, 1); // first column
					row.addView(tvIndex);

					table.addView(row);
				} else
					row.removeViewAt(1); // Remove second child (-> TextView)

				row.addView(tv);

				String value = strings.get(i - 1);

				tv.setText(value);
				setOnOffColors(tv);
			}
		}
		table.setBackgroundResource(R.drawable.table_bg); // set border for the table
		DataTransfer.hideLoadingDialog();
	}


	// Sets alternating row background colors
	private static void setBackgroundColor(int i, TextView tv) {
		// A client name can match several of these checks; they are not exclusive, so the last
		// match sets the background. Even row numbers get the lighter shade.
		if (DataTransfer.client.contains("LR2") || DataTransfer.client.contains("LR9")) {
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_lite_blue);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_wisi_blue);
		}
		if (DataTransfer.client.contains("LR4")) {
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_lite_blue);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_wisi_blue);
		}

		if (DataTransfer.client.contains("VX52"))
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX53"))
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX56"))
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX57"))
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_grey);

		if (DataTransfer.client.contains("OM10"))
			if (i % 2 == 0)
				tv.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				tv.setBackgroundResource(R.drawable.cell_shape_grey);
	}


	// Sets alternating row background colors
	private static void setBackgroundColorImageButton(int i, ImageButton imgBtn) {
		// Mirrors setBackgroundColor for image buttons; both must change together to keep rows in
		// one colour.
		if (DataTransfer.client.contains("LR2") || DataTransfer.client.contains("LR9")) {
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_lite_blue);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_wisi_blue);
		}
		if (DataTransfer.client.contains("LR4")) {
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_lite_blue);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_wisi_blue);
		}

		if (DataTransfer.client.contains("VX52"))
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX53"))
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX56"))
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_grey);
		if (DataTransfer.client.contains("VX57"))
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_grey);

		if (DataTransfer.client.contains("OM10"))
			if (i % 2 == 0)
				imgBtn.setBackgroundResource(R.drawable.cell_shape_dark_grey);
			else
				imgBtn.setBackgroundResource(R.drawable.cell_shape_grey);
	}


	// Sets cell style in updateDynTable function (index text, colors, gravity for first column)
	private static void setTextviewStyle(TextView tvIndex, int row, int col) {
		tvIndex.setText(row + ":  ");
		tvIndex.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(row, tvIndex);
		tvIndex.setPadding(0, 10, 15, 10); // l, t, r, b space
		if (col == 1)
			tvIndex.setGravity(Gravity.RIGHT);
		tvIndex.setTextSize(MyConstants.TABLE_FONT_SIZE);
	}


	// Sets text color dark red for OFF and black for ON
	private static void setOnOffColors(TextView tv) {
		// Only exact "ON" and "OFF" recolour; other text keeps its current colour, and a reused
		// view may keep an old one.
		if (tv.getText().toString().contentEquals("ON"))
			tv.setTextColor(Color.BLACK);
		if (tv.getText().toString().contentEquals("OFF"))
			tv.setTextColor(MyConstants.DARK_RED);
	}


	// Creates an empty table for config profiles
	public static void createCfgTable(TableLayout table, Activity uartActivity, int columns) {
		Vector<String> params = new Vector<String>();

		// With zero rows no loop runs, so the table is left unchanged.
		buildTable(params, table, uartActivity, params.size(), columns);
	}


	// Iterate through Android cache directory
	// Collects cfg files of the selected client
	// Creates table of found cfg files
	public static void updateCfgTable(TableLayout table, Activity activity, int columns) {
		Vector<String> vals = new Vector<String>();

		// List all files from application cacheDir
		File[] files = activity.getCacheDir().listFiles();

		if (files != null)
			for (int i = 0; i < files.length; i++) {
				String fName = files[i].getName();

				// The client name is matched as a substring of the file name, so one client name
				// found inside another also lists the other's files.
				if (fName.contains("cfg") && fName.contains(DataTransfer.client)) // only files with "cfg" in filename and only files for the selected client
					vals.add(fName);
			}

		updateDynTable(vals, table, activity, 2);
	}

}
