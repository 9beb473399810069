package de.norlevel.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an OM10 unit: checks the login against the user and password it is given, keeps
 * its network and system settings and the files on itself and on its USB stick, and answers each
 * command in the OM10 form ("area:key?=value|... <0x..><END>").
 */
public class Om10StandIn extends DeviceStandIn {

	public String user = "admin";
	public String password = "secret";
	public final Map<String, String> network = new LinkedHashMap<String, String>();
	public final List<String> files = new ArrayList<String>();
	public final List<String> usbFiles = new ArrayList<String>();
	public String language = "1";
	public int reboots = 0;

	public Om10StandIn(String name, String address) {
		super(name, address);
		factoryValues();
		files.add("default.cfg");
		usbFiles.add("update.omu");
	}

	private void factoryValues() {
		network.put("name", "om10");
		network.put("ipad", "192.168.0.10");
		network.put("netm", "255.255.255.0");
		network.put("gatw", "192.168.0.1");
		network.put("pdns", "192.168.0.1");
		network.put("sdns", "0.0.0.0");
		network.put("dhcp", "0");
		network.put("dhcs", "0");
	}

	private static String om10(String area, String body, String status) {
		return area + ":" + body + " <" + status + "><END>";
	}

	private static String join(List<String> names) {
		return String.join("|", names);
	}

	@Override
	protected String answer(String command) {
		if (command.startsWith("auth?")) {
			String[] login = command.substring(5).split(",", 2);
			boolean valid = login.length == 2 && login[0].equals(user) && login[1].equals(password);
			return "<" + (valid ? "0x00" : "0xFE") + "><END>";
		}
		if (command.startsWith("exit?&ethn&") && command.contains("=")) {
			String setting = command.substring(11);
			String key = setting.substring(0, setting.indexOf('='));
			if (!network.containsKey(key))
				return om10("ethn", key + "?", "0x01");
			network.put(key, setting.substring(setting.indexOf('=') + 1));
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : network.entrySet())
				body.append(body.length() == 0 ? "" : "|").append(entry.getKey()).append("?=").append(entry.getValue());
			return om10("ethn", body.toString(), "0x00");
		}
		if (command.startsWith("exit?&syst&auth=")) {
			String[] login = command.substring(16).split(",", 2);
			if (login.length != 2)
				return om10("syst", "auth?", "0x01");
			user = login[0];
			password = login[1];
			return om10("syst", "auth?", "0x00");
		}
		if (command.startsWith("exit?&syst&lang=")) {
			language = command.substring(16);
			return om10("syst", "lang?=" + language, "0x00");
		}
		if (command.equals("exit?&syst?&rstm")) {
			reboots++;
			return om10("syst", "rstm?", "0x00");
		}
		if (command.equals("exit?&syst?&fact")) {
			factoryValues();
			return om10("syst", "fact?", "0x00");
		}
		if (command.equals("exit?&syst?&fdir?"))
			return om10("syst", "fdir?=" + join(files), "0x00");
		if (command.equals("exit?&syst?&udir?"))
			return usbFiles.isEmpty() ? om10("syst", "udir?", "0xF8") : om10("syst", "udir?=" + join(usbFiles), "0x00");
		if (command.startsWith("exit?&syst?&ucgs=")) {
			String file = command.substring(17);
			if (!files.contains(file))
				files.add(file);
			usbFiles.add(file);
			return om10("syst", "ucgs?=" + file, "0x00");
		}
		return "<0xFF><END>";
	}
}
