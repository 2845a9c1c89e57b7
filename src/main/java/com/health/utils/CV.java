/*
 * Constants shared by the app's screens, together with two mutable static fields holding app-wide
 * state. The constants are compile-time strings and a locale, except the storage path, which is
 * built once from Environment when the class first loads. IS_CANCELLED and QUESTION_NO are plain
 * statics with no synchronisation, so they reset to false and 0 whenever the process restarts, and
 * every screen that changes them affects all others. Preference keys and intent extras only work
 * when writer and reader use the same constant, because a mismatch reads as a missing value, not
 * as an error.
 */
package com.health.utils;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Constant values shared by the screens: preference keys, Google Analytics screen names, intent
 * extra keys, file extensions and a few app-wide flags.
 */
public class CV {

    /**
     * Locale of every date pattern the app parses or formats (month names such as "Jan" in
     * "dd/MMM/yyyy" and the server's dates), so dates do not depend on the device language.
     */
    public static final Locale LOCALE_USE_DATEFORMAT = Locale.ENGLISH;

    /** Folder on external storage where downloaded reports, documents and photos are saved. */
    public static final String STR_APP_SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "HealthRecords";

    //region Preferences
    /** "Remember me" login name and password, kept apart from the profile's "username"/"password". */
    public static final String TAG_USERNAME = "remember_username";
    /**
     * Changing either key value leaves older saved credentials under the old key, where they are
     * no longer read.
     */
    public static final String TAG_PASSWORD = "remember_password";
    /** E-mail of the logged-in doctor or hospital user. */
    public static final String PREF_EMAIL = "prefs_email";
    /** Gender of the patient a doctor opened, as the server sends it in the stakeholder search. */
    public static final String PREFS_DOCTOR_PATIENT_GENDER = "prefs_doctor_patient_gender";
    //endregion

    //region App-wide state
    /** Set when the user cancels the first-run questionnaire, so the dashboard does not ask again. */
    public static boolean IS_CANCELLED = false;
    /** Questionnaire question to show next. */
    public static int QUESTION_NO = 0;
    //endregion

    //region Intent extras for adding a document to a card (vaccination, insurance, expense)
    public static final String INTENT_CARD_VACCINATION = "intent_card_vaccination";
    /**
     * Intents hold extras by key, so the sender and receiver must use the same constant; a key
     * that does not match reads as a missing extra.
     */
    public static final String INTENT_CARD_INSURANSE = "intent_card_insurance";
    public static final String INTENT_CARD_EXPENSE = "intent_card_expense";
    /**
     * The id and the boolean travel alongside a card key, and their values are shared by all three
     * card types.
     */
    public static final String INTENT_CARD_ID = "intent_card_id";
    public static final String INTENT_CARD_BOOL = "intent_card_bool";
    //endregion

    //region File extensions (without the dot)
    public static final String EXTENSION_PDF = "pdf";
    /**
     * All lower-case, so a comparison with an upper-case extension such as "JPG" matches only
     * after lower-casing or with a case-insensitive check.
     */
    public static final String EXTENSION_JPEG = "jpeg";
    public static final String EXTENSION_JPG = "jpg";
    public static final String EXTENSION_PNG = "png";
    public static final String EXTENSION_DOC = "doc";
    public static final String EXTENSION_DOCX = "docx";
    public static final String EXTENSION_XLS = "xls";
    public static final String EXTENSION_XLSX = "xlsx";
    public static final String EXTENSION_PPT = "ppt";
    public static final String EXTENSION_PPTX = "pptx";
    public static final String EXTENSION_TXT = "txt";
    public static final String EXTENSION_ZIP = "zip";
    public static final String EXTENSION_RAR = "rar";
    /**
     * The entries from mkv to 3gp are video formats, after the document, text and archive types.
     */
    public static final String EXTENSION_MKV = "mkv";
    public static final String EXTENSION_FLV = "flv";
    public static final String EXTENSION_VOB = "vob";
    public static final String EXTENSION_AVI = "avi";
    public static final String EXTENSION_WMV = "wmv";
    public static final String EXTENSION_MP4 = "mp4";
    public static final String EXTENSION_3GP = "3gp";
    //endregion

    //region Google Analytics screen names (screens add their own prefix)
    public static final String GA_APPOINTMENT = "APPOINTMENT";
    /**
     * Changing a value starts a new screen name in the analytics reports and splits its history
     * from the old name.
     */
    public static final String GA_APPOINTMENT_ADD = "APPOINTMENT_ADD";
    public static final String GA_ARTICLE = "ARTICLE";
    public static final String GA_BOOKAPPOINTMENT = "BOOK_APPOINTMENT";
    public static final String GA_BOOK_HOME_VISIT = "BOOK_HOME_VISIT";
    public static final String GA_DIRECTORY_OF_TESTS = "DIRECTORY_OF_TESTS";
    public static final String GA_DISCHARGE_SUMMERY = "DISCHARGE_SUMMARY";
    public static final String GA_DOCUMENT_ADD = "DOCUMENT_ADD";
    public static final String GA_EMERGENCY_CALL = "EMERGENCY_CALL";
    public static final String GA_FAMILYHISTORY = "FAMILY_HISTORY";
    public static final String GA_FAMILYHISTORY_ADD = "FAMILY_HISTORY_ADD";
    public static final String GA_FAMILYHISTORY_LIST = "FAMILY_HISTORY_LIST";
    public static final String GA_FEELINGLOG = "FEELING_LOG";
    public static final String GA_FEELINGLOG_ADD = "FEELING_LOG_ADD";
    public static final String GA_FIND_A_DOCTOR = "FIND_A_DOCTOR";
    public static final String GA_HCPROVIDER = "HEALTHCARE_PROVIDER";
    public static final String GA_HCPROVIDER_ADD = "HEALTHCARE_PROVIDER_ADD";
    public static final String GA_HEALTH_TIPS = "HEALTH_TIPS";
    public static final String GA_INSURANCE_ADD = "INSURANCE_ADD";
    public static final String GA_OUR_CENTERS = "OUR_CENTERS";
    public static final String GA_OUR_LOCATIONS = "OUR_LOCATIONS";
    public static final String GA_OUR_SERVICES = "OUR_SERVICES";
    public static final String GA_SPECIAL_OFFERS = "SPECIAL_OFFERS";
    public static final String GA_SURGERY_ADD = "SURGERY_ADD";
    public static final String GA_SURGERY_LIST = "SURGERY_LIST";
    public static final String GA_VACCINATION = "VACCINATION";
    public static final String GA_VACCINATION_ADD = "VACCINATION_ADD";
    //endregion
}
