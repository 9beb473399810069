package de.norlevel.shared;

import android.text.InputFilter;
import android.widget.EditText;

public class MyTextBoxBorders {

	// Apply char limits to certain edit text boxes in dialogs
	public static EditText applyCharLimit(EditText input, String param) {
		// Set character limit for specific parameters
		if (param.equalsIgnoreCase("Host") || (param.equalsIgnoreCase("Nom"))) {
			// "Host" and "Nom" are capped at 15 characters; the match ignores case. Any other
			// parameter keeps its existing filters.
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
			return input;
		}
		return input;
	}
}
