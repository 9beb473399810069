/*
 * Keeps a device's network settings (host name, IP address, netmask, gateway, DNS, DHCP), update
 * identifiers and login state as public static fields shared across the app. getParameterValue and
 * saveParameter map display labels, several given in more than one language, to these fields;
 * saveParameter also shows a loading dialog, writes one "exit?&..." command for the changed
 * setting and, two seconds later, sets parameterChanged. The clear methods reset groups of fields
 * to empty strings.
 */
package de.norlevel.shared;

import android.os.Handler;

import java.util.HashMap;

public class MyValuesOM10 {

    public static String name = "";
    public static String ipad = "";
    public static String gatw = "";
    public static String netm = "";
    public static String pdns = "";
    public static String sdns = "";
    public static String dhcpcl = "";
    public static String dhcpsrv = "";

    public static String sspe = "";
    public static String styp = "";
    public static String scon = "";
    public static String snam = "";
    public static String curp = "";
    public static String levl = "";
    public static String freq = "";
    public static String swid = "";
    public static String swidString = ""; // swid in string format
    public static String hwid = "";
    public static String blid = "";
    public static String bleSwid = "";
    public static String bleSwidString = "";

    public static String usbcontent = "";
    public static String filecontent = "";
    public static String lang = "";

    public static String login = "";

    /** LED and button settings saved together as the device group; null until one is saved. */
    public static HashMap<String, String> devGroup;

    /**
     * parameterChanged is set to true by saveParameter's delayed task; no code in this class sets
     * it back to false.
     */
    public static boolean langChanged = false;
    public static boolean parameterChanged = false;
    public static boolean dhcpChanged = false;

    public static boolean loginResponseReceived = false;
    public static boolean loginSuccessful = false;


    /**
     * Resets exactly the eight fields that getParameterValue reads, so afterwards every label
     * lookup returns "".
     */
    public static void clearParametersEthn() {

        name = "";
        ipad = "";
        gatw = "";
        netm = "";
        pdns = "";
        sdns = "";
        dhcpcl = "";
        dhcpsrv = "";
    }

    /**
     * swidString, bleSwid and bleSwidString are left as they are.
     */
    public static void clearParametersUpdate() {

        swid = "";
        hwid = "";
        blid = "";
        scon = "";
    }



    /**
     * Labels in different languages share one field, e.g. "Netmask" and "Netzmaske" both return
     * netm. "New Login" and the language labels are not handled here and return "", like any
     * unknown label.
     */
    public static String getParameterValue(String parameterDescription) {

        switch (parameterDescription) {

            case "Name":
            case "Host":
            case "Nom":     return name;
            case "IP Address":
            case "IP Addresse":      return ipad;
            case "Netmask":     return netm;
            case "Netzmaske":   return netm;
            case "Gateway":     return gatw;
            case "PDNS":        return pdns;
            case "SDNS":        return sdns;
            case "DHCP Client": return dhcpcl;
            case "DHCP Server": return dhcpsrv;
        }
        return "";
    }




    /**
     * Each handled label stores the value, then writes it appended unchanged to its command. The
     * loading dialog and the delayed flag happen for every call, including unknown labels that
     * store and send nothing.
     */
    public static void saveParameter(String parameterDescription, String value) {

        DataTransfer.showLoadingDialog(null);

        switch(parameterDescription) {

            case "Name":
            case "Host":
            case "Nom":      name = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&name=" +name, 0, null, null);
                             break;

            case "IP Address":
            case "IP Addresse":      ipad = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&ipad=" +ipad, 0, null, null);
                             break;

            case "Netmask":
            case "Netzmaske": netm = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&netm=" +netm, 0, null, null);
                            break;

            case "Gateway":  gatw = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&gatw=" +gatw, 0, null, null);
                             break;

            case "PDNS":     pdns = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&pdns=" +pdns, 0, null, null);
                             break;

            case "SDNS":     sdns = value;
                             DataTransfer.writeCharacteristic("exit?&ethn&sdns=" +sdns, 0, null, null);
                             break;

            case "DHCP Client": dhcpcl = value;
                                DataTransfer.writeCharacteristic("exit?&ethn&dhcp=" +dhcpcl, 0, null, null);
                                break;

            case "DHCP Server": dhcpsrv = value;
                                DataTransfer.writeCharacteristic("exit?&ethn&dhcs=" +dhcpsrv, 0, null, null);
                                break;

            case "New Login":
            case "Identifiant":
            case "Neuer Login":  login= value;
                                DataTransfer.writeCharacteristic("exit?&syst&auth=" +login, 0, null, null);
                                break;

            // Language labels only store lang; no command is written for them.
            case "Langue":
            case "Language":
            case "Sprache":lang = value; break;

        }

        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. The flag is set after 2000 ms whether or not the write succeeded, and each
        // call posts its own task.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parameterChanged = true;
            }
        }, 2000); // 2 seconds
    }




}
