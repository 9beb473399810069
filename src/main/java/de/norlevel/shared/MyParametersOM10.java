package de.norlevel.shared;

import java.util.HashMap;

/**
 * OM10 settings that are kept together as a group.
 */
public class MyParametersOM10 {

	/**
	 * Stores the value under key in the given group and keeps that group as the device group.
	 */
	public static void saveDevGroup(String value, String key, HashMap<String, String> params) {
		params.put(key, value);
		// The map itself is stored, not copied, so later changes to params also show in devGroup.
		MyValuesOM10.devGroup = params;
	}
}
