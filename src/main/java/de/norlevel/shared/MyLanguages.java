/*
 * Holds the app's user-visible texts as mutable static strings, plus the resource id of a small
 * image for the active language, and fills them all in through one of three setters for French,
 * German or English. Every field starts empty, and langImgId starts at 0, until a setter runs, so
 * a setter has to be called before any screen reads these texts. The setters share no logic and
 * each overwrites the same global fields, so the last one called decides the language for the
 * whole process. Callers read the fields directly; there are no accessors.
 */
package de.norlevel.shared;

import com.example.de.wisi.sharedcode.R;

public class MyLanguages {

	/**
	 * Drawable resource id of the image for the active language. 0 means no setter has run yet,
	 * and 0 is not a valid Android resource id.
	 */
	public static int langImgId = 0;
	/**
	 * Tab captions. Before a language is chosen they hold empty strings rather than null, so
	 * reading them early gives blank text instead of a NullPointerException.
	 */
	public static String TAB_QUICK_SETUP = "";
	public static String TAB_NETWORK_SETTINGS = "";
	public static String TAB_LANGUAGE = "";
	public static String TAB_UPDATE = "";
	public static String TAB_CFG = "";

	/**
	 * Shown when the IP address may not be edited. The German and English texts tell the user that
	 * DHCP must be disabled first.
	 */
	public static String IPAD_CHANGE_NOT_ALLOWED = "";

	public static String BUTTON_SAVE = "";
	public static String BUTTON_DEL = "";
	public static String BUTTON_CANCEL = "";
	public static String BUTTON_SUBMIT = "";
	public static String BUTTON_EXIT = "";
	public static String BUTTON_REBOOT = "";
	public static String BUTTON_FACT = "";

	/**
	 * Confirmation prompts for the reboot and factory-reset buttons. In French both prompts use
	 * the same wording.
	 */
	public static String REBOOT_QSTN = "";
	public static String FACTORY_QSTN = "";

	public static String VALUE_ENABLED = "";
	public static String VALUE_DISABLED = "";

	public static String LOGIN_TITLE = "";
	public static String INPUT_EMPTY = "";
	public static String INVALID_LOGIN = "";
	public static String USERNAME = "";
	public static String PASSWORD = "";

	public static String CHOOSE_CONFIGURATION = "";
	public static String CHOOSE_CONFIGURATION_APPLY = "";
	public static String CURRENT_CONFIGURATION = "";
	public static String NO_INFORMATION = "";
	public static String TEXT_BTN_CHANGE_VALUE = "";
	public static String TEXT_ENTER_VALUE = "";

	/**
	 * Labels for the setup options (main, regional and local option, DiSEqC mode, output) and for
	 * the apply and delay actions.
	 */
	public static String TAB1_MAIN_OPTION = "";
	public static String TAB1_REGIONAL_OPTION = "";
	public static String TAB1_LOCAL_OPTION = "";
	public static String TAB1_DISEQC_MODE = "";
	public static String TAB1_OUTPUT = "";
	public static String TAB1_APPLY = "";
	public static String TAB1_DELAY = "";

	/**
	 * Labels for the file actions: apply an update, configuration or OMTS file, delete a file,
	 * export the configuration to USB and upload a file from USB.
	 */
	public static String TAB4_APPLY_UPDATE = "";
	public static String TAB4_APPLY_CFG = "";
	public static String TAB4_APPLY_OMTS = "";
	public static String TAB4_DEL_CFG = "";
	public static String TAB4_SAVE_CFG_USB = "";
	public static String TAB4_UPLOAD_USB = "";

	/**
	 * Status messages for the file actions above. The English and French failure texts start with
	 * "Error: ", but the German ones do not.
	 */
	public static String OMTS_SUCCESSFUL = "";
	public static String OMTS_FAILED = "";
	public static String CONFIG_SUCCESSFUL = "";
	public static String CONFIG_FAILED = "";
	public static String UPDATING_PLEASE_WAIT = "";
	public static String UPDATE_FAILED = "";
	public static String FILE_TRANSFER_COMPLETE = "";
	public static String FILE_TRANSFER_FAILED = "";
	public static String FILE_DELETED = "";
	public static String FILE_DELETE_FAILED = "";
	public static String SCANNING_OM_FILES = "";
	public static String SCANNING_USB_FILES = "";
	public static String EXPORTING_CFG = "";
	public static String NO_USB_STICK = "";
	public static String NO_FILE_FOUND = "";
	public static String ENTER_NAME_CONFIG = "";
	public static String COPYING = "";

	public static String YES = "";
	public static String NO = "";
	public static String DATE = "";
	public static String TIME = "";
	/**
	 * The leading space lets this text follow another word directly. For example, "cfg1" +
	 * SAVED_TO_USB_STICK in English gives "cfg1 saved to USB Stick".
	 */
	public static String SAVED_TO_USB_STICK = "";
	public static String CONFIGURING_DEVICE = "";
	
	public static String OM10_NAME = "";

	/**
	 * Switches every text to French. Only reads made after this call see the new values. Strings
	 * already handed to views or stored elsewhere keep the old language, because each assignment
	 * replaces only the static reference.
	 */
	public static void setFrench()
	{
		// langImgId is set together with the texts, so the language image and the strings always
		// come from the same setter.
		langImgId = R.drawable.fr_small;
		TAB_QUICK_SETUP = "CONFIGURATIONS";
		TAB_NETWORK_SETTINGS = "PARAMETRES SYSTEME";
		TAB_LANGUAGE = "LANGUE";
		TAB_UPDATE = "ACTUALISER";
		TAB_CFG = "FICHIERS";

		YES = "Oui";
		NO = "Non";
		DATE = "Date";
		TIME = "Heure";

		NO_INFORMATION = "- non trouvee -";
		CURRENT_CONFIGURATION = "Configuration actuelle";
		CONFIG_SUCCESSFUL = "Configuration réussi";
		CONFIG_FAILED = "Erreur: Configuration échoué";
		OMTS_SUCCESSFUL = "Configuration réussi";
		OMTS_FAILED = "Erreur: Configuration échoué";
		UPDATING_PLEASE_WAIT = "Réactualisation...";
		UPDATE_FAILED = "Erreur: Réactualisation échoué";
		FILE_TRANSFER_COMPLETE = "Transfert de fichiers complet";
		FILE_TRANSFER_FAILED = "Erreur: Transfert de fichiers échoué";
		FILE_DELETED = "Fichier supprimé";
		FILE_DELETE_FAILED = "Erreur: Suppression du fichier a échoué";
		COPYING = "Copier...";
		// In French the OM and USB scanning messages share one text, while English names the
		// source in each.
		SCANNING_OM_FILES = "Scanner...";
		SCANNING_USB_FILES = "Scanner...";
		EXPORTING_CFG = "Exporte...";
		NO_USB_STICK = "Non USB-Stick";
		NO_FILE_FOUND = "Aucun fichier trouvé";
		ENTER_NAME_CONFIG = "Entrez description de la configuration:";

		USERNAME = "Nom d'utilisateur";
		PASSWORD = "Mot de passe";
		IPAD_CHANGE_NOT_ALLOWED = "Interdit";
		LOGIN_TITLE = "S'IDENTIFIER";
		INPUT_EMPTY = "Entrée vide";
		INVALID_LOGIN = "Identifiant invalide";
		REBOOT_QSTN = "Êtes-vous sûr?";
		FACTORY_QSTN = "Êtes-vous sûr?";

		VALUE_ENABLED = "Activée";
		VALUE_DISABLED = "Désactivée";
		BUTTON_SAVE = "OK";
		BUTTON_DEL = "Effacer";
		BUTTON_CANCEL = "Annuler";
		BUTTON_SUBMIT = "Soumettre";
		BUTTON_EXIT = "Démissionner";
		BUTTON_REBOOT = "Rebooter systeme";
		BUTTON_FACT = "Config. d'origine";
		TEXT_BTN_CHANGE_VALUE = "Appuyez ce bouton pour changer la valeur:";
		TEXT_ENTER_VALUE = "Entrer nouvelle valeur:";
		CHOOSE_CONFIGURATION = "Choisir fichier:";
		CHOOSE_CONFIGURATION_APPLY = "Choisir fichier: (Ne seront visibles que les fichiers compatibles à cet appareil)";

		TAB1_MAIN_OPTION = "Option Principale:";
		TAB1_REGIONAL_OPTION = "Option Régionale:";
		TAB1_LOCAL_OPTION = "Option Locale:";
		TAB1_DISEQC_MODE = "Mode DiSEqC:";
		TAB1_OUTPUT = "Sortie:";
		TAB1_APPLY = "Valider";
		TAB1_DELAY = "Différer";

		TAB4_APPLY_UPDATE = "Actualiser";
		TAB4_APPLY_CFG = "Appliquer Config";
		TAB4_APPLY_OMTS = "Appliquer OMTS";
		TAB4_DEL_CFG = "Effacer fichier";
		TAB4_SAVE_CFG_USB = "Exporter config. (vers USB)";
		TAB4_UPLOAD_USB = "Copier fichier (de USB)";
		
		SAVED_TO_USB_STICK = " enregistré sur USB";
		CONFIGURING_DEVICE = "Alo guttn taag";
	}

	/**
	 * Switches to German. It assigns the same fields as setFrench, so calling the setters in any
	 * order leaves no text from a previous language behind.
	 */
	public static void setGerman()
	{
		langImgId = R.drawable.ger_small;
		TAB_QUICK_SETUP = "ASSISTENT";
		TAB_NETWORK_SETTINGS = "SYSTEM";
		TAB_LANGUAGE = "SPRACHE";
		TAB_UPDATE = "UPDATE";
		// Contains a newline, so this caption takes two lines wherever the tab label renders line
		// breaks.
		TAB_CFG = "GESPEICHERTE\nDATEIEN";

		YES = "Ja";
		NO = "Nein";
		DATE = "Datum";
		TIME = "Zeit";

		NO_INFORMATION = "- keine Informationen -";
		CURRENT_CONFIGURATION = "Aktuelle Konfiguration";
		CONFIG_SUCCESSFUL = "Konfiguration erfolgreich";
		CONFIG_FAILED = "Konfiguration fehlgeschlagen";
		OMTS_SUCCESSFUL = "TS-File wird abgespielt";
		OMTS_FAILED = "TS-File konnte nicht abgespielt werden";
		UPDATING_PLEASE_WAIT = "Aktualisiere...";
		UPDATE_FAILED = "Update fehlgeschlagen";
		FILE_TRANSFER_COMPLETE = "Dateitransfer abgeschlossen";
		FILE_TRANSFER_FAILED = "Dateitransfer fehlgeschlagen";
		FILE_DELETED = "Datei gelöscht";
		FILE_DELETE_FAILED = "Datei konnte nicht gelöscht werden";
		COPYING = "Kopiere...";
		EXPORTING_CFG = "Exportiere...";
		SCANNING_OM_FILES = "Durchsuche...";
		SCANNING_USB_FILES = "Durchsuche...";
		NO_USB_STICK = "Kein USB-Stick gefunden";
		NO_FILE_FOUND = "Keine Datei gefunden";
		ENTER_NAME_CONFIG = "Name:";

		USERNAME = "Benutzername";
		PASSWORD = "Passwort";
		IPAD_CHANGE_NOT_ALLOWED = "DHCP muss deaktiviert werden um die IP Addresse zu ändern";
		LOGIN_TITLE = "LOGIN";
		INPUT_EMPTY = "leerer Eintrag";
		INVALID_LOGIN = "Login fehlgeschlagen";
		REBOOT_QSTN = "Neustart durchführen?";
		FACTORY_QSTN = "Auf Werkseinstellungen zurücksetzen?";

		VALUE_ENABLED = "Aktiviert";
		VALUE_DISABLED = "Deaktiviert";
		BUTTON_SAVE = "OK";
		BUTTON_DEL = "Löschen";
		BUTTON_CANCEL = "Abbrechen";
		BUTTON_SUBMIT = "Abschicken";
		BUTTON_EXIT = "Verlassen";
		BUTTON_REBOOT = "System-Neustart";
		BUTTON_FACT = "Werkseinstellungen";
		TEXT_BTN_CHANGE_VALUE = "Button drücken um den Wert zu ändern";
		TEXT_ENTER_VALUE = "Neuer Wert:";
		CHOOSE_CONFIGURATION = "Datei auswählen:";
		CHOOSE_CONFIGURATION_APPLY = "Datei auswählen: (Nur zum Gerät passende Files werden angezeigt)";

		TAB1_MAIN_OPTION = "Grundkonfiguration:";
		TAB1_REGIONAL_OPTION = "Regionalsender:";
		TAB1_LOCAL_OPTION = "Lokalsender:";
		TAB1_DISEQC_MODE = "DiSEqC Modus:";
		TAB1_OUTPUT = "Ausgang:";
		TAB1_APPLY = "Anwenden";
		TAB1_DELAY = "Zukünftig anwenden";

		TAB4_APPLY_UPDATE = "Update";
		TAB4_APPLY_CFG = "Konfiguration ausführen";
		TAB4_APPLY_OMTS = "OMTS File abspielen";
		TAB4_DEL_CFG = "Datei löschen (OM)";
		TAB4_SAVE_CFG_USB = "Konfiguration exportieren (auf USB-Stick)";
		TAB4_UPLOAD_USB = "Datei hochladen (von USB-Stick)";
		
		SAVED_TO_USB_STICK = " auf USB Stick gespeichert";
		CONFIGURING_DEVICE = "Konfiguriere..";
	}

	/**
	 * Switches to English. This is the only variant whose scanning messages say whether OM or USB
	 * files are being scanned.
	 */
	public static void setEnglish()
	{
		langImgId = R.drawable.gb_small;
		TAB_QUICK_SETUP = "QUICK SETUP";
		TAB_NETWORK_SETTINGS = "SYSTEM SETTINGS";
		TAB_LANGUAGE = "LANGUAGE";
		TAB_UPDATE = "UPDATE";
		TAB_CFG = "FILEBROWSER";

		YES = "Yes";
		NO = "No";
		DATE = "Date";
		TIME = "Time";

		USERNAME = "Username";
		PASSWORD = "Password";
		NO_INFORMATION = "- no information -";
		CURRENT_CONFIGURATION = "Current configuration";
		CONFIG_SUCCESSFUL = "Configuration successful";
		CONFIG_FAILED = "Error: Configuration failed";
		OMTS_SUCCESSFUL = "Playing TS-File";
		OMTS_FAILED = "TS-File could not be loaded";
		UPDATING_PLEASE_WAIT = "Updating... Please wait";
		UPDATE_FAILED = "Error: Update failed";
		FILE_TRANSFER_COMPLETE = "File transfer complete";
		FILE_TRANSFER_FAILED = "Error: File transfer failed";
		FILE_DELETED = "File deleted";
		FILE_DELETE_FAILED = "Error: File deletion failed";
		COPYING = "Copying...";
		EXPORTING_CFG = "Exporting...";
		SCANNING_OM_FILES = "Scanning OM Files...";
		SCANNING_USB_FILES = "Scanning USB Files...";
		NO_USB_STICK = "No USB-Stick found";
		NO_FILE_FOUND = "No suitable file found";
		ENTER_NAME_CONFIG = "Enter configuration description:";
		IPAD_CHANGE_NOT_ALLOWED = "Please disable DHCP Client & Server in order to change IP Address";
		LOGIN_TITLE = "LOGIN";
		INPUT_EMPTY = "Input empty";
		INVALID_LOGIN = "Invalid login";
		REBOOT_QSTN = "Reboot device?";
		FACTORY_QSTN = "Factory reset device?";

		VALUE_ENABLED = "Enabled";
		VALUE_DISABLED = "Disabled";
		BUTTON_SAVE = "OK";
		BUTTON_DEL = "Delete";
		BUTTON_CANCEL = "Cancel";
		BUTTON_SUBMIT = "Submit";
		BUTTON_EXIT = "Exit";
		BUTTON_REBOOT = "Reboot System";
		BUTTON_FACT = "Factory Reset";
		TEXT_BTN_CHANGE_VALUE = "Press the button to change this value:";
		TEXT_ENTER_VALUE = "Enter new value:";
		CHOOSE_CONFIGURATION = "Select file:";
		CHOOSE_CONFIGURATION_APPLY = "Select file: (only suitable files are being displayed)";

		TAB1_MAIN_OPTION = "Main Option:";
		TAB1_REGIONAL_OPTION = "Regional Option:";
		TAB1_LOCAL_OPTION = "Local Option:";
		TAB1_DISEQC_MODE = "DiSEqC Mode:";
		TAB1_OUTPUT = "Output:";
		TAB1_APPLY = "Apply";
		TAB1_DELAY = "Delay";

		TAB4_APPLY_UPDATE = "Update";
		TAB4_APPLY_CFG = "Apply Configuration";
		TAB4_APPLY_OMTS = "Play OMTS";
		TAB4_DEL_CFG = "Delete File";
		TAB4_SAVE_CFG_USB = "Export Config (to USB)";
		TAB4_UPLOAD_USB = "Upload File (from USB)";
		
		SAVED_TO_USB_STICK = " saved to USB Stick";
		CONFIGURING_DEVICE = "Configuring device..";
	}
}
