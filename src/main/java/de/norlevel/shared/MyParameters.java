/*
 * Holds the display labels that name device parameters as string constants, and maps some of those
 * labels to the bounds and unit text used to adjust them. getParamDetails switches on the label
 * text itself. A caller that has only the label string, not the constant, gets the same result, so
 * each case's constant and the label shown to the user must carry identical text. Nothing here
 * keeps state: every call builds and returns its own four-element array.
 */
package de.norlevel.shared;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant.
 * That is what lets the fields act as case labels in the switch below, and Java also copies such
 * values into the classes that use them, so changing a text only reaches those callers once they
 * are recompiled.
 */
public class MyParameters
{
    /**
     * DEVICE_TYPE has the same text, "Device", as OM10_SNAM_EN below, so code that compares label
     * text cannot tell these two apart.
     */
    public static final String SERIAL_NUMBER = "Serial Number";
    public static final String DEVICE_TYPE = "Device";
    public static final String HW_VERSION = "Hardware Ver.";
    public static final String SW_VERSION = "Software Ver.";
    public static final String FW_VERSION = "Firmware Ver.";
    public static final String APP_VERSION = "App Ver.";
    public static final String BLE_VERSION = "BLE Ver.";
    public static final String ALSC_MODUL_VERSION = "Module Version";
    public static final String ALSC_MODUL_NAME = "ALSC Module";


    /**
     * Of this group, only ASC_REFLEVEL1/2, ALC_MODE and ASC_FREQ1/2 have cases in getParamDetails;
     * the others fall through to the unknown-label result.
     */
    public static final String ASC_LEVEL1 = "Level 1";
    public static final String ASC_LEVEL2 = "Level 2";
    public static final String ASC_LEVEL1DEV = "Level 1 Dev";
    public static final String ASC_LEVEL2DEV = "Level 2 Dev";
    public static final String ASC_REFLEVEL1 = "Ref Level 1";
    public static final String ASC_REFLEVEL2 = "Ref Level 2";
    /**
     * Same text as MON_FOSTRA_DS, so a lookup by label text treats both as one parameter.
     */
    public static final String MON_RECEIVER_RF = "Downstream Output";
    public static final String ASC_MODE = "ALSC Mode";
    public static final String ALC_MODE = "ALC Mode";
    public static final String ASC_INATTDEV = "Input Att. Dev";
    public static final String ASC_INEQDEV = "Input Eq. Dev";
    /**
     * Same text as VX_US_ICS, and neither label has a case in getParamDetails.
     */
    public static final String ICS = "Ingress Control Switch";
    public static final String ASC_NORM = "Normalization";
    public static final String ASC_TYPE1 = "Type 1";
    public static final String ASC_TYPE2 = "Type 2";
    public static final String ASC_FREQ1 = "Frequency 1";
    public static final String ASC_FREQ2 = "Frequency 2";
    /**
     * The DE, EN and FR suffixes mark per-language variants of one label; where only one variant
     * exists, that text is used for every language.
     */
    public static final String OM10_NAME_DE = "Name";
    public static final String OM10_NAME_EN = "Host";
    public static final String OM10_NAME_FR = "Nom";
    public static final String OM10_NETMASK = "Netmask";
    public static final String OM10_NETMASK_DE = "Netzmaske";
    public static final String OM10_GATEWAY = "Gateway";
    public static final String OM10_PDNS = "PDNS";
    public static final String OM10_SDNS = "SDNS";
    public static final String OM10_DHCP_CLIENT = "DHCP Client";
    public static final String OM10_DHCP_SERVER = "DHCP Server";
    public static final String OM10_LANGUAGE_DE = "Sprache";
    public static final String OM10_LANGUAGE_EN = "Language";
    public static final String OM10_LANGUAGE_FR = "Langue";
    /**
     * This literal contains a non-ASCII character, so the source file must be compiled with the
     * encoding it was saved in, or the label will not equal the text a device or user supplies.
     */
    public static final String OM10_SNAM_DE = "Gerät";
    public static final String OM10_SNAM_EN = "Device";
    public static final String OM10_SNAM_FR = "Dispositif";
    public static final String OM10_STYP_DE = "Typ";
    /**
     * OM10_STYP_EN and OM10_STYP_FR hold the same text, "Type".
     */
    public static final String OM10_STYP_EN = "Type";
    public static final String OM10_STYP_FR = "Type";
    public static final String OM10_LOGIN_DE="Neuer Login";
    public static final String OM10_LOGIN_EN="New Login";
    public static final String OM10_LOGIN_FR="Identifiant";
    public static final String OM10_SWID_EN = "Software";
    public static final String OM10_HWID_EN = "Hardware";    //Hardware
    public static final String OM10_BLID_EN = "Bootloader";  //Bootloader
    public static final String OM10_BLE_SWID_EN = "Bluetooth";
    public static final String OM10_IP_ADDRESS = "IP Address";
    public static final String OM10_IP_ADDRESS_DE = "IP Addresse";
    /**
     * LR45_BLE_MACFILTER shares "ID" with BLE_MAC_ADDR, LR45_TEMPERATURE shares "Temperature" with
     * BLE_TEMP, and LR45_BLE_MODE shares "Mode" with BLE_MODE. A switch on strings rejects two
     * case labels with equal text, so at most one label of each pair can ever get its own case.
     */
    public static final String LR45_TRA_NUMBER = "Number of Transmitters";
    public static final String LR45_U24 = "Supply Voltage (Primary)";
    public static final String LR45_U7 = "Supply Voltage (Secondary)";
    public static final String LR45_TEMPERATURE = "Temperature";
    public static final String LR45_BLE_MACFILTER = "ID";
    public static final String LR45_BLE_MODE = "Mode";
    public static final String LR45_BLE_BONDMANAGER = "Bondmanager";
    public static final String LR45_TRA_ICS1 = "ICS 1";
    public static final String LR45_TRA_ICS2 = "ICS 2";
    public static final String LR45_TRA_ATT1 = "Tra. Attenuator 1";
    public static final String LR45_TRA_ATT2 = "Tra. Attenuator 2";
    public static final String LR45_TRA_OMI1 = "OMI 1";
    public static final String LR45_TRA_OMI2 = "OMI 2";
    public static final String LR45_TRA_FILTER1 = "HP Filter 1";
    public static final String LR45_TRA_FILTER2 = "HP Filter 2";
    public static final String LR45_TRA_SWITCH1 = "Tra. Switch 1";
    public static final String LR45_TRA_SWITCH2 = "Tra. Switch 2";
    public static final String LR45_TRA_POWER1 = "Optical Transmit Power 1";
    public static final String LR45_TRA_POWER2 = "Optical Transmit Power 2";
    public static final String LR45_TRA_TYPE1 = "Transmitter Type 1";
    public static final String LR45_TRA_TYPE2 = "Transmitter Type 2";
    public static final String LR45_REC_NUMBER = "Number of Receivers";
    public static final String LR45_REC_RFLEVEL_OFFSET1 = "RF Level Offset 1";
    public static final String LR45_REC_RFLEVEL_OFFSET2 = "RF Level Offset 2";
    public static final String LR45_REC_SWITCH1 = "Rec. Switch 1";
    public static final String LR45_REC_SWITCH2 = "Rec. Switch 2";
    /**
     * Both receiver attenuators get 0 to 20 dB in getParamDetails, the same block as RF_ATT.
     */
    public static final String LR45_REC_ATT1 = "Opt. Rec. Attenuator 1";
    public static final String LR45_REC_ATT2 = "Opt. Rec. Attenuator 2";
    public static final String LR45_REC_OPT_REC_POWER1 = "Optical Receiver Power 1";
    public static final String LR45_REC_OPT_REC_POWER2 = "Optical Receiver Power 2";
    public static final String LR45_REC_ALC_MODE1 = "ALC Mode 1";
    public static final String LR45_REC_ALC_MODE2 = "ALC Mode 2";
    public static final String LR45_BLE_STATE = "BLE STATE";
    public static final String LR45_BLE_RSSI = "BLE RSSI";
    public static final String LR45_BLE_SUPPLY = "BLE Supply Voltage";
    public static final String LR45_BLE_TEMPERATURE = "BLE Temperature";
    public static final String LR45_DIPLEXER1 = "Diplexer 1";
    public static final String LR45_DIPLEXER2 = "Diplexer 2";
    public static final String LR45_DIPLEXER3 = "Diplexer 3";
    public static final String LR45_REC_COMBINER_TYPE = "Combiner Type";
    public static final String LR45_DS_SPLITTER = "Splitter";
    public static final String LR45_DS_ATT1 = "Downstream Attenuator 1";
    public static final String LR45_DS_SLOPE1 = "Slope 1";
    public static final String LR45_DS_ATT2 = "Downstream Attenuator 2";
    public static final String LR45_DS_SLOPE2 = "Slope 2";
    /**
     * getParamDetails has cases only for the 1 and 2 variants of the downstream attenuator,
     * downstream slope and US attenuator labels, so the 3 variants return four nulls.
     */
    public static final String LR45_DS_ATT3 = "Downstream Attenuator 3";
    public static final String LR45_DS_SLOPE3 = "Slope 3";
    public static final String LR45_US_ATT1 = "US Attenuator 1";
    public static final String LR45_US_ATT2 = "US Attenuator 2";
    public static final String LR45_US_ATT3 = "US Attenuator 3";
    /**
     * Generic labels that are not bound to one device family; US_ATT, RF_EQUALIZER_SLOPE, US_OMI,
     * RF_ATT, RF_LEVEL_OFFSET and OPT_REC_ATT have cases in getParamDetails.
     */
    public static final String RECEIVE_POWER = "Receive Power";
    public static final String US_ATT = "Upstream Attenuator";
    public static final String RF_EQUALIZER_SLOPE = "RF Equalizer";
    public static final String US_OMI = "Optical Modulation Index";
    public static final String RF_OVERLAY = "RF Overlay";
    public static final String RF_OVERLAY_ENABLE = "RF Overlay Switch";
    public static final String RF_ATT = "RF Attenuator";
    public static final String RF_LEVEL_OFFSET = "RF Level Offset";
    public static final String US_REDUNDANCY = "US Redundancy";
    public static final String LR45_OUTPUT_TYPE = "Output";
    public static final String OPT_REC_ATT = "Optical Receiver Attenuator";
    public static final String BLE_MAC_ADDR = "ID";
    public static final String BLE_BOND_MNGR = "Bonding";
    public static final String BLE_FUNCTION = "Status";
    public static final String BLE_STATE = "State";
    public static final String BLE_RSSI = "RSSI";
    public static final String BLE_SUPPLY = "Supply Voltage";
    public static final String BLE_TEMP = "Temperature";
    public static final String BLE_KEY = "Key";
    public static final String BLE_TIMEOUT = "Timeout";
    public static final String BLE_MODE = "Mode";

    /**
     * All four labels of this group have bounds: the two SysLevel labels get 80 to 115 dBµV, and
     * the two slope labels get 0 to 30 dB.
     */
    public static final String AA_UPSTREAM_SLOPE = "Previous Slope";
    public static final String AA_UPSTREAM_SYSLVL = "Previous SysLevel";
    public static final String AA_NOMINAL_SYSLVL = "Nominal SysLevel";
    public static final String AA_TARGET_SLOPE = "Target Slope";

    /**
     * MON_FOSTRA_LD and MON_TRANSMITTER both hold "Upstream Output", so neither can be told apart
     * by its text.
     */
    public static final String RFOG_MODE = "Upstream Mode";
    public static final String MON_FOSTRA_AVAIL = "Fostra Receiver";
    public static final String MON_FOSTRA_ICS = "ICS";
    public static final String MON_FOSTRA_DS = "Downstream Output";
    public static final String MON_FOSTRA_LD = "Upstream Output";
    public static final String MON_TRANSMITTER = "Upstream Output";
    public static final String UPSTREAM_1 = "Upstream 1";
    public static final String UPSTREAM_2 = "Upstream 2";

    //module maps
    public static final String MOD_VT52X = "Transponder";
    /**
     * No module label has a case in getParamDetails.
     */
    public static final String MOD_RKENUM = "US Amplifier";
    public static final String MOD_INUNI = "Uni 1";
    public static final String MOD_CENTRALUNI = "Uni 2";
    public static final String MOD_INDIPLEX = "Input Diplex";
    public static final String MOD_INSPLIT = "Input Splitter";
    public static final String MOD_OUT1DIPLEX = "Out 1 Diplex";
    public static final String MOD_OUT2DIPLEX = "Out 2 Diplex";
    public static final String MOD_OUTSPLIT = "Output Splitter";
    public static final String MOD_VT52X_ID = "Remote Module";
    //vt52x
    public static final String VX_US_12MHZ_HP = "US 12 MHz Highpass";
    /**
     * Only the attenuator, equalizer, interstage and output labels of this group have cases in
     * getParamDetails; the highpass, ICS and frequency-mode labels do not.
     */
    public static final String VX_US_EQUALIZER = "US Equalizer";
    public static final String VX_US_OUTPUT_ATT = "US Output Attenuator";
    public static final String VX_US_ICS = "Ingress Control Switch";
    public static final String VX_US_12MHZ_HP_2 = "US 12 MHz Highpass #2";
    public static final String VX_US_ICS_2 = "Ingress Control Switch #2";
    public static final String VX_US_INPUT_ATT_2 = "US Input Attenuator #2";
    public static final String VX_US_INPUT_ATT = "US Input Attenuator";
    public static final String VX_DS_INPUT_ATT = "DS Input Attenuator";
    public static final String VX_DS_INPUT_EQ = "DS Input Equalizer";
    public static final String VX_DS_INPUT_FREQ_MODE = "DS Input Frequency Mode";
    public static final String VX_DS_INTERSTAGE_ATT = "DS Interstage Attenuator";
    public static final String VX_DS_INTERSTAGE_SLOPE = "DS Interstage Slope";
    public static final String VX_DS_OUTPUT_1_ATT = "DS Output 1 Attenuator";

    // Returns {min, max, unit, step} for an adjustable parameter; entries stay null for unknown ones
    public static String[] getParamDetails(String param)
    {
        // A new array is made on each call, so a caller may change the result without affecting
        // later calls.
        String[] strings = new String[4];
        // A switch on a String compares the text with equals. Matching is exact and case-sensitive
        // ("frequency 1" matches nothing), and a null param throws NullPointerException before any
        // case is tried.
        switch (param)
        {
            // Index 0 is the lower bound, index 1 the upper bound and index 2 the unit text, which
            // begins with a space so it can be appended right after a number. Index 3 is a fourth
            // number whose meaning is left to the caller. Example: "DS Input Equalizer" gives
            // {"0", "15", " dB", "10"}.
            case VX_DS_INPUT_EQ:
                strings[0] = "0";
                strings[1] = "15";
                strings[2] = " dB";
                strings[3] = "10";
                break;
            case VX_DS_INPUT_ATT:
                strings[0] = "0";
                strings[1] = "20";
                strings[2] = " dB";
                strings[3] = "10";
                break;
            // Stacked case labels share one block. Each block ends with break; without it, control
            // would fall into the next block and overwrite the values just set.
            case VX_US_INPUT_ATT:
            case VX_US_INPUT_ATT_2:
            case VX_US_OUTPUT_ATT:
                strings[0] = "0";
                strings[1] = "30";
                strings[2] = " dB";
                strings[3] = "1";
                break;
            case VX_DS_INTERSTAGE_ATT:
                strings[0] = "0";
                strings[1] = "20";
                strings[2] = " dB";
                strings[3] = "1";
                break;
            case VX_DS_INTERSTAGE_SLOPE:
                strings[0] = "0";
                strings[1] = "15";
                strings[2] = " dB";
                strings[3] = "1";
                break;
            case VX_DS_OUTPUT_1_ATT:
                strings[0] = "0";
                strings[1] = "15";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            // OPT_REC_ATT shares the LR45 downstream attenuator block, so all three get 0 to 31 dB
            // with a fourth value of "2".
            case LR45_DS_ATT1:
            case LR45_DS_ATT2:
            case OPT_REC_ATT:
                strings[0] = "0";
                strings[1] = "31";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            case LR45_DS_SLOPE1:
            case LR45_DS_SLOPE2:
                strings[0] = "0";
                strings[1] = "20";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            case LR45_US_ATT1:
            case LR45_US_ATT2:
                strings[0] = "0";
                strings[1] = "30";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            case LR45_REC_ATT1:
            case LR45_REC_ATT2:
            case RF_ATT:
                strings[0] = "0";
                strings[1] = "20";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            case US_ATT:
                strings[0] = "0";
                strings[1] = "30";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            // The OMI range starts at 3, not 0; the unit is percent.
            case LR45_TRA_OMI1:
            case LR45_TRA_OMI2:
                strings[0] = "3";
                strings[1] = "10";
                strings[2] = " %";
                strings[3] = "2";
                break;
            // Same 3 to 10 % range as the LR45 OMI labels, but with "1" instead of "2" as the
            // fourth value.
            case US_OMI:
                strings[0] = "3";
                strings[1] = "10";
                strings[2] = " %";
                strings[3] = "1";
                break;
            // Lower and upper bound are both "0", so the range holds the single value 0.
            case ALC_MODE:
                strings[0] = "0";
                strings[1] = "0";
                strings[2] = "";
                strings[3] = "1";
                break;
            case RF_EQUALIZER_SLOPE:
            case VX_US_EQUALIZER:
                strings[0] = "0";
                strings[1] = "15";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            // Example: "Frequency 2" gives {"40", "1002", " MHz", "1"}.
            case ASC_FREQ1:
            case ASC_FREQ2:
                strings[0] = "40";
                strings[1] = "1002";
                strings[2] = " MHz";
                strings[3] = "1";
                break;
            case ASC_REFLEVEL1:
                strings[0] = "0";
                strings[1] = "999";
                strings[2] = " dB\u00B5V";
                strings[3] = "10";
                break;
            case ASC_REFLEVEL2:
                strings[0] = "0";
                strings[1] = "999";
                strings[2] = " dB\u00B5V";
                strings[3] = "10";
                break;
            // The lower bound is negative, so a caller that parses these strings must accept a
            // leading minus. For example, "Optical Receiver Power 1" gives min -20 and max 6 dBm.
            case LR45_REC_OPT_REC_POWER1:
                strings[0] = "-20";
                strings[1] = "6";
                strings[2] = " dBm";
                strings[3] = "10";
                break;
            case LR45_REC_OPT_REC_POWER2:
                strings[0] = "-20";
                strings[1] = "6";
                strings[2] = " dBm";
                strings[3] = "10";
                break;
            // A symmetric range around zero: -3 to 3 dB for both receiver offsets.
            case LR45_REC_RFLEVEL_OFFSET1:
            case LR45_REC_RFLEVEL_OFFSET2:
                strings[0] = "-3";
                strings[1] = "3";
                strings[2] = " dB";
                strings[3] = "2";
                break;
            case AA_NOMINAL_SYSLVL:
            case AA_UPSTREAM_SYSLVL:
                strings[0] = "80";
                strings[1] = "115";
                strings[2] = " dB\u00B5V";
                strings[3] = "10";
                break;
            case AA_UPSTREAM_SLOPE:
            case AA_TARGET_SLOPE:
                strings[0] = "0";
                strings[1] = "30";
                strings[2] = " dB";
                strings[3] = "10";
                break;
            case BLE_TIMEOUT:
                strings[0] = "0";
                strings[1] = "15";
                strings[2] = " min";
                strings[3] = "1";
                break;
            // The generic RF level offset gets a narrower -2 to 2 dB range than the LR45 receiver
            // offsets, and "1" as the fourth value.
            case RF_LEVEL_OFFSET:
                strings[0] = "-2";
                strings[1] = "2";
                strings[2] = " dB";
                strings[3] = "1";
                break;
        }
        // There is no default branch. A label that matches no case leaves the switch here, and the
        // array is returned exactly as it was created.
        return strings;
    }
}
