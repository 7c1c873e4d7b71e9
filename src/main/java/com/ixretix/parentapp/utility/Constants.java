/*
 * Central holder of shared constants: API status codes, preference keys, endpoint URLs,
 * date-format patterns, user-facing messages and a few mutable static values; the class itself is
 * never instantiated.
 */
package com.ixretix.parentapp.utility;

public class Constants {
    public static final String APP_ID = "2";
    
    //api call status
    public static final Integer ERROR_CODE = 101;
    public static final Integer SUCCESS_CODE = 0;
    public static final Integer INVALID_TOKEN_CODE = 1;
    public static final Integer NO_INTERNET_CODE = 102;

    public static final String SUCCESS_STATUS_MESSAGE = "Success";
    public static final String UPDATE_STATUS_MESSAGE = "update";

    /**
     * These are aliases. SUCCESS_STATUS_CODE is the same value 0 as SUCCESS_CODE, and
     * UPDATE_STATUS_CODE is the same value 1 as INVALID_TOKEN_CODE, so a status of 1 matches both
     * the update name and the invalid-token name.
     */
    public static final Integer SUCCESS_STATUS_CODE = SUCCESS_CODE;
    public static final Integer UPDATE_STATUS_CODE = INVALID_TOKEN_CODE;

    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String TEAM = "team";
    public static final String OFFICE = "office";
    public static final String RESOURCES = "resources";
    public static final String URL_PROFILE_IMG = "https://api.adorable.io/avatars/285/abott@adorable.png";
    //Api Base URL
    public static final String BASE_URL = "https://service.example/parent/";

    /**
     * BASE_URL, BASE_URL_STAGE and BASE_URL_PRODUCTION hold the same string here, so switching
     * between them changes no endpoint.
     */
    public static final String BASE_URL_STAGE = "https://service.example/parent/";

    public static final String BASE_URL_PRODUCTION = "https://service.example/parent/";


    /**
     * Preference keys read and written by CustomPreferenceManager in the default
     * SharedPreferences; the values under the login keys are stored encrypted through
     * KeyChainHelper.
     */
    public static final String SHARED_EMAIL_ADDRESS = "shared_preference_email_address";
    public static final String SHARED_FIRST_NAME = "shared_preference_first_name";
    public static final String SHARED_LAST_NAME = "shared_preference_last_name";
    public static final String SHARED_USER_ID = "shared_preference_user_id";
    public static final String SHARED_TOKEN = "shared_preference_token";
    public static final String SHARED_DEVICE_TOKEN = "shared_preference_device_token";

    public static final String TEAM_TAG = "TEAM_TAG";
    public static final String API_CALL_FRAGMENT = "api_call_fragment";
    public static final String THERAPIST_SCROLL_POSITION = "therapist_scroll_position";

    /**
     * Preference key under which CustomPreferenceManager stores the Base64-encoded database key
     * bytes; it is a different constant from REALM_DB_ENCRYPT_KEY below.
     */
    public static final String REALMDB_ENCRYPTION_KEY = "realm_db_encryption_key";


    public static final String REALM_DB_ENCRYPT_KEY = "REALM_DB_PASSWORD_PLACEHOLDER";

    public static final String SHARED_PROFILE_IMG = "shared_preference_profile_img";
    public static final String SHARED_PHONE = "shared_preference_phone";
    public static final String SHARED_PATIENT_SELECTED = "shared_preference_patient_selected";
    public static final String SHARED_PATIENT_SELECTED_PROFILE_IMG = "shared_preference_patient_selected_profile_img";
    public static final String SHOW_BACK_BUTTON_ON_CHOOSE_CHILD_SCREEN = "show_back_button_on_choose_child_screen";
    //No child mapped error message
    public static final String NO_CHILD_ERROR_EN = "It seems child is not mapped to the user. Please contact your supervisor or email support@company.example for further action.";
    /**
     * Spanish counterpart of NO_CHILD_ERROR_EN.
     */
    public static final String NO_CHILD_ERROR_SP = "Parece que el niño no está asignado al usuario. Comuníquese con su supervisor o envíe un correo electrónico a support@company.example para tomar más medidas.";



    //Progress API
    public static final String PROGRESS_API_INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Single-field output patterns for parsed progress timestamps. "dd" is a zero-padded day,
     * "MMMM" the full month name, "MM" the month number, and "h:mm aa" a 12-hour time, so 14:05
     * prints as 2:05 PM.
     */
    public static final String PROGRESS_ONLY_DATE_OUTPUT_FORMAT = "dd";
    public static final String PROGRESS_ONLY_MONTH_NAME_OUTPUT_FORMAT = "MMMM";
    public static final String PROGRESS_ONLY_MONTH_OUTPUT_FORMAT = "MM";
    public static final String PROGRESS_ONLY_TIME_OUTPUT_FORMAT = "h:mm aa";
    public static final String PROGRESS_ONLY_YEAR_OUTPUT_FORMAT = "yyyy";

    //Notes
    public static final String NOTE_ADDED_DATE = "MM.dd.yyyy";
    /**
     * Unlike NOTE_ADDED_DATE, this pattern puts a space after each dot and keeps only a two-digit
     * year.
     */
    public static final String NOTE_DATE_FORMAT = "MM. dd. yy";
    //Day Fragment Subtitle expandable date
    public static final String DAY_FRAGMENT_SUBTITLE_EXPANDABLE_DATE_FORMAT = "EEEE MMMM d";

    //trigger error message for my notes
    public static final String GENERAL_ERROR_MY_NOTE = "Enter 'Title' & 'Description' to save the note.";
    public static final String TITLE_ERROR_MY_NOTE = "Enter 'Title' to save the note";
    public static final String DESCRIPTION_ERROR_MY_NOTE = "Enter 'Description' to save the note.";

    //Upcoming Appointment
    public static final String UPCOMING_APPOINTMENT_TIME_ONLY = "h:mm a";
    /**
     * Same fields as UPCOMING_APPOINTMENT_TIME_ONLY but with no space before the marker, so 14:05
     * prints as 2:05PM rather than 2:05 PM.
     */
    public static final String UPCOMING_APPOINTMENT_TIME_FORMAT = "h:mma";
    public static final String UPCOMING_APPOINTMENT_DATEONLY_FORMAT = "d MMM yyyy";
    public static final String UPCOMING_APPOINTMENT_DATEONLY_SPANISH = "d MMMM yyyy";
    public static final String UPCOMING_APPOINTMENT_DATETIME_FORMAT = "MM/dd/yyyy h:mma";
    public static final String APPOINTMENT_ID = "appointment_id";

    public static final String APPOINTMENT_TITLE_DATE_FORMAT = "MMMM dd";
    public static final String APPOINTMENT_REQUEST_DATE_FORMAT = "MM/dd/yyyy";
    public static final String COLOR_HEX_FOR_APPOINTMENT_DETAIL = "color_hex_for_appointment_detail";
    public static final String TITLE_APPOINTMENT_DETAIL = "title_for_appointment_details";

    public enum CurrentTag {
        TAG_SCHEDULE, TAG_PROGRESS, TAG_INFO, TAG_SETTING,TAG_ACCOUNT,TAG_NOTES
    }
    /**
     * Not final: a single shared, mutable index that starts at 0 and that any code can reassign.
     */
    public static  int NAV_ITEM_INDEX = 0;

    public static final String VIEW_ID_INTERVAL_DIALOG = "tnterval_dialog_view_id";
    public static final String TITLE_FOR_INTERVAL_DIALOG = "tnterval_dialog_title";
    /**
     * These codes are non-final static ints, so any code can change their values at runtime.
     */
    public static int CLINICAL_THERAPY = 1;
    public static int SUPERVISION_INDIRECT = 34;
    public static int SUPERVISION = 2;
    public static int CLINICAL_CLINIC = 19;
    public static int CLINICAL_PARENT_TRAINING = 31;

    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private Constants() {}

}
