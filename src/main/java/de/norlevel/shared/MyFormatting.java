package de.norlevel.shared;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;

public class MyFormatting {
	
	/**
	 * formats String input to a MAC address with structure like: AB:CD:EF:10:11:12
	 * @param val mac address without separators like ABCDEF101112
	 * @return mac address in XX:XX:XX:XX:XX:XX format
	 */
	public static String formatMacAddress(String val) {
		String macAddr = val.substring(0, 2) + ":";
		macAddr += val.substring(2, 4) + ":";
		macAddr += val.substring(4, 6) + ":";
		macAddr += val.substring(6, 8) + ":";
		macAddr += val.substring(8, 10) + ":";
		macAddr += val.substring(10, 12);
		// Expects at least 12 characters; anything shorter throws StringIndexOutOfBoundsException,
		// and characters past index 12 are dropped.
		return macAddr;
	}

	/**
	 * converts String input to a String in hexadecimal formatting
	 * @param s String to convert
	 * @return String in hexadecimal format
	 */
	public static String stringToHex(String s) {
		if (s.length() != 0) {
			StringBuffer buff = new StringBuffer();
		    for (int i = 0; i < s.length(); i++) {
		      char c = s.charAt(i);
		      String str = Integer.toHexString(c);
		      // Pads single-digit codes so each char below 0x10 still takes two hex digits; chars
		      // above 0xFF give three or four digits, so the output is then not fixed-width.
		      if (str.length() < 2) {
					str = "0" + str;
		      }
		      buff.append(str);
		    }
		    return buff.toString().trim();
		} else {
			return "";
		}
	}
	
	/**
	 * converts String input to a String in decimal formatting, takes LE into account
	 * @param value String in hexadecimal format
	 * @param coeff decimal divider that defines the float decimals
	 * @param makeInt8 activates correction for negative values in int8 format
	 * @param makeInt16 activates correction for negative values in int16 format
	 * @return String in decimal format
	 */
	public static String hexToDecLE(String value, int coeff, boolean makeInt8, boolean makeInt16) {
		String valString;
		if (value.contains("-"))
			valString = "n/a";
		else {
			// Swaps the first two bytes to read little-endian, e.g. "3412" becomes "1234".
			// Characters past the fourth are dropped.
			if (value.length() > 2)
				value = value.substring(2, 4) + value.substring(0, 2);
			// Input that is not hex is read as 0 by hexToInt.
			int val = hexToInt(value);
			// Sign correction is applied after the byte swap so it works on the value in its real
			// byte order.
			if (makeInt8)
				val = getInt8 (val);
			if (makeInt16)
				val = getInt16 (val);
			float flt = Float.valueOf(val);
			// With coeff 2 the value is rounded to the nearest half before dividing; for integer
			// input this changes nothing, e.g. 5 becomes 5.0 and then 2.5.
			if (coeff == 2)
				flt = (float)Math.round(flt * 2) / 2;
			// Skipping the division for zero only keeps 0 as 0; dividing would give the same
			// result unless coeff is 0.
			if (val != 0)
				flt = flt / coeff;
			DecimalFormat df = new DecimalFormat("###.#");
			valString = df.format(flt);
			// DecimalFormat follows the default locale, so a comma decimal separator is turned
			// into a point, e.g. "2,5" becomes "2.5".
			if (valString.contains(","))
				valString = valString.replace(",",".");
		}
		return valString;
	}

	/**
	 * converts String input to a String in decimal formatting, does not take LE into account
	 * @param value String in hexadecimal format
	 * @param coeff decimal divider that defines the float decimals
	 * @param makeInt8 activates correction for negative values in int8 format
	 * @param makeInt16 activates correction for negative values in int16 format
	 * @return String in decimal format
	 */
	public static String hexToDecBE(String value, int coeff, boolean makeInt8, boolean makeInt16) {
		String valString;
		if (value.contains("-"))
			valString = "n/a";
		else {
			// Unlike hexToDecLE, no byte swap is done, so all digits are read in the order given.
			int val = hexToInt(value);
			if (makeInt8)
				val = getInt8 (val);
			if (makeInt16)
				val = getInt16 (val);
			float flt = Float.valueOf(val);
			if (coeff == 2)
				flt = (float)Math.round(flt * 2) / 2;
			if (val != 0)
				flt = flt / coeff;
			DecimalFormat df = new DecimalFormat("###.#");
			valString = df.format(flt);
			if (valString.contains(","))
				valString = valString.replace(",",".");
		}
		return valString;
	}

	/**
	 * converts the upper 6 bits of a hex byte string to decimal
	 * @param value String in hexadecimal format
	 * @param coeff decimal divider that defines the float decimals
	 * @return String in decimal format
	 */
	public static String hexToDecLElast6bit(String value, int coeff) {
		String bin = hexToBin(value.substring(0,1));
		bin = bin + hexToBin(value.substring(1,2));
		// Two hex digits give 8 bits; keeping the first 6 drops the two lowest bits, e.g. "FC" is
		// 111111 = 63.
		bin = bin.substring(0, 6);
		int dec = binToDec(bin);
		float flt = Float.valueOf(dec);
		if (coeff == 2)
			flt = (float)Math.round(flt * 2) / 2;
		if (dec != 0)
			flt = flt / coeff;
		DecimalFormat df = new DecimalFormat("###.#");
		String valString = df.format(flt);
		if (valString.contains(","))
			valString = valString.replace(",",".");
		return valString;
	}
	
	
	/**
	 * converts String input in hexadecimal format to a int variable
	 * @param hex String in hexadecimal format
	 * @return int value, 0 if input is not hex
	 */
	public static int hexToInt(String hex) {
		int output;
		if (isHex(hex))
			output =  Integer.parseInt(hex,16);
			else
				output = 0;
		return output;
	}

	/**
	 * converts String input in hexadecimal format to a String of the encoded characters
	 * @param hex String in hexadecimal format
	 * @return decoded String
	 */
	public static String hexToString(String hex) {
		if (!hex.contains("-")){
			StringBuilder output = new StringBuilder();
			// Reads two digits per char; an odd length makes the last substring throw
			// StringIndexOutOfBoundsException.
			for (int i = 0; i < hex.length(); i+=2) {
				String str = hex.substring(i, i+2);
				// Pairs that are not hex are skipped rather than decoded.
				if (isHex(str))
					output.append((char)Integer.parseInt(str, 16));
			}
			return output.toString();
		} else {
			return "n/a";
		}
	}
	
	/**
	 * converts String input in hexadecimal format to a String in binary format
	 * @param hex String in hexadecimal format
	 * @return String in binary format
	 */
	public static String hexToBin(String hex) {
		int i = Integer.parseInt(hex,16);
		String bin = Integer.toBinaryString(i);
		while (bin.length() < 4) bin = "0" + bin;
		return bin;
	}

	/**
	 * converts binary number to decimal value
	 * @param s Binary number
	 * @return Integer in decimal format
	 */
	public static int binToDec (String s)
	{
	    return Integer.parseInt(s, 2);
	}
	
	/**
	 * converts String input in decimal format to String in hex format
	 * @param dec String input in decimal format
	 * @param coeff multiplier that defines the float decimals
	 * @return output String output in hex format
	 */
	public static String decToHex(String dec, int coeff)
	{
		String output;
		float val = Float.valueOf(dec);
		// e.g. "5.5" with coeff 20 gives 110, which is "6e". Negative results give eight hex
		// digits in two's complement.
		int roundedVal = (int)Math.round(val * coeff);
		output = Integer.toHexString(roundedVal);
		if (output.length() < 2)
			output = "0" + output;
		return output;
	}
	
	/**
	 * converts Integer input in decimal format to String in binary format
	 * @param dec Integer input in decimal format
	 * @return output String output in binary format
	 */
	public static String decToBin (int dec)
	{
		// The unsigned shift brings every value down to 0; a negative dec gives its 32-bit two's
		// complement.
		if(dec != 0) {
		    StringBuilder result = new StringBuilder();
		    int current = dec;
		    while(current != 0){
		        result.append(current & 1);
		        current >>>= 1;
		    }
		    return result.reverse().toString();
		} else {
			return "0";
		}
	}
	
	/**
	 * converts String input in decimal format to String in hex format although int8 format allows only max. 127
	 * @param dec String input in decimal format
	 * @param coeff multiplier that defines the float decimals
	 * @return output String output in hex format
	 */
	public static String decToHexInt8(String dec, int coeff)
	{
		String output;
		float val = Float.valueOf(dec);
		int roundedVal = (int)Math.round(val * coeff);
		// Casting to byte keeps only the low 8 bits, so -1 gives "ff" and 200 also gives "c8".
		byte b = (byte)roundedVal;
        int i = b & 0xFF;
		output = Integer.toHexString(i);
		if (output.length() < 2)
			output = "0" + output;
		return output;
	}

	/**
	 * converts unsigned int8 value to signed int8 value, e. g. from 255 to -1
	 * @param value int value to correct for negative value
	 * @return correction int8 value
	 */
	public static int getInt8(int value)
	{
		if (value > 127)
			value = value - 256;
		return value;
	}
	
	/**
	 * converts unsigned int16 value to signed int16 value, e. g. from 65535 to -1
	 * @param value int value to correct for negative value
	 * @return correction int16 value
	 */
	public static int getInt16(int value)
	{
		if (value > 32767)
			value = value - 65536;
		return value;
	}
	
	/**
	 * does xor decoding for received message
	 * @param data message to decode with xor
	 * @return decoded message
	 */
	public static String xor(final String data) {
	    final StringBuilder sb = new StringBuilder();
	    for (int i=0; i < data.length(); i++)
	        sb.append( (char) (data.charAt(i) ^ MyConstants.XOR_KEY));
	    return sb.toString();
	}

	/**
	 * calculates actual progress value for the progress bar in main activity
	 * @param current current progress
	 * @param all max. progress
	 * @return progress in percent
	 */
	public static int getProgress(int current, int all)
	{
		float currentF = Float.valueOf(current);
		float allF = Float.valueOf(all);
		// If all is 0 the float division gives Infinity or NaN, and the int cast turns these into
		// Integer.MAX_VALUE or 0.
		float progress = ((currentF / allF) * 100);
		return (int)progress;
	}
	
	/**
	 * formats String input in formatted Version number, e. g. 03001842 to 3.0.24.66
	 * @param data Version number to format
	 * @return formatted version
	 */
	public static String formatVersion (String data){
		String retval = "";

		while (data.length() > 1) {
			retval = retval + hexToInt(data.substring(0, 2)) + ".";
			data = data.substring(2, data.length());
		}
		// For input shorter than two characters retval stays empty and this substring throws.
		if (retval.substring(retval.length()-1, retval.length()).equalsIgnoreCase("."))
			retval = retval.substring(0, retval.length() - 1);
		return retval;
	}
	
	/**
	 * get deviation to reference value 
	 * @param value current value
	 * @param ref reference value
	 * @return deviation
	 */
	public static String getDeviation (String value, String ref) {
		float val = Float.valueOf(value) - Float.valueOf(ref);
		val = Math.abs(val);
		DecimalFormat format = new DecimalFormat("0.00");
		return format.format(val).replace(",", ".");
	}

	/**
	 * checks if string contains only numbers
	 * @param str String to check if it contains numbers only
	 * @return if String input is digit
	 */
	public static boolean isNumber(String str) {
		boolean result = false;
		for (char c : str.toCharArray()) {
			if (!Character.isDigit(c))
				return result;

		}
		result = true;
		return result;
	}

	/**
	 * checks if input String is hex formatted
	 * @param str String input to check
	 * @return true, if String input is hex format
	 */
	public static boolean isHex(String str) {
		boolean result = false;
		try {
			Integer.parseInt(str, 16);
			result = true;

		} catch (Exception e) { }
		return result;
	}

	/**
	 * sorts the spectrumValues array in ascending frequencies
	 */
	public static void sortSpectrumArrays() {
		// Rows are ordered by the frequency in index 0; the array is sorted in place.
		Arrays.sort(MyValuesVX5x.spectrumValues, new Comparator<double[]>() {
			@Override
			public int compare(double[] o1, double[] o2) {
				return Double.compare(o1[0], o2[0]);
			}
		});
	}

	/**
	 * parses .csv file for frequency import
	 * @param content Content of .csv file
	 * @return String with Modulation and Freq. Values
	 */
	public static String[][] parseFrequencyImport (String content) {
		int entries = 0;
		String tmp = content;
		String data[][];
		if (tmp.contains(";") && tmp.contains("\r\n")){
			// Each ";" counts as one row, so the array is sized by the number of separators, not
			// by line breaks.
			while (tmp.contains(";") && tmp.length() > 0) {
				tmp = tmp.substring(tmp.indexOf(";") + 1, tmp.length());
				entries ++;
			}
			data = new String[entries][2];

			int i = 0;
			// A last line without CRLF is read like the others.
			if (!content.endsWith("\r\n"))
				content += "\r\n";
			// The loop reads every line up to its CRLF while one with ";" remains; trailing blank
			// lines are left out.
			while (content.contains(";") && content.contains("\r\n")) {
				data[i][0] = content.substring(0, content.indexOf(";"));
				// Each line must hold ";" and end with CRLF; a line without them makes substring
				// throw.
				data[i][1] = content.substring(content.indexOf(";") + 1, content.indexOf("\r\n"));
				content = content.substring(content.indexOf("\r\n") + 2, content.length());
				i++;
			}
		} else {
			DataTransfer.appShowPopupMessage("Incompatible .csv file");
			data = new String[1][2];
			data[0][0] = "incompatible";
		}
		return data;
	}

	/**
	 * transforms string import array in hex-string of modulation types
	 * @param freqImportArray parsed string content
	 * @return hex-string with modulation types
	 */
	public static String createFreqImportStringModType (String[][] freqImportArray){
		String tmp = "";
		for (int j = 0; j < freqImportArray.length; j++) {
			// Column 1 holds the modulation name; unknown names add nothing, which shifts the
			// entries after them. A null row throws NullPointerException.
			switch (freqImportArray[j][1]) {
				case "QAM":
					tmp = tmp + "01";
					break;
				case "PAL":
					tmp = tmp + "02";
					break;
				case "CW":
					tmp = tmp + "03";
					break;
				case "OFF":
					tmp = tmp + "04";
					break;
				default:
					break;
				}
		}
			if (tmp.length() < 200){
				// Pads to 100 two-digit entries with "04" (OFF); longer lists are returned as they
				// are.
				while (tmp.length() < 200) {
					tmp = tmp + "04";
				}
				return tmp;
			} else
				return tmp;
	}

	/**
	 * transforms string import array in hex-string of frequencies
	 * @param freqImportArray parsed string content
	 * @return hex-string with input frequencies
	 */
	public static String createFreqImportStringFreqs (String[][] freqImportArray){
		String tmp;
		String data = "";
		for (int j=0; j < freqImportArray.length; j++) {
			// Frequencies are scaled by 20 and padded to four hex digits, e.g. 100.5 gives 2010 =
			// "07da".
			tmp = decToHex(freqImportArray[j][0], 20);
			while (tmp.length() < 4) {
				tmp = "0" + tmp;
			}
			data = data + tmp;
		}
		if (data.length() < 400){
			// Pads to 100 four-digit entries; values over 0xFFFF make the string longer than this.
			while (data.length() < 400) {
				data = data + "0";
			}
			return data;
		} else
			return data;
	}
}
