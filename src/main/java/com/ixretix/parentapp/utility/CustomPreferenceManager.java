/*
 * Stores and reads the signed-in user's profile, session token and app state in the default
 * SharedPreferences. Login fields pass through KeyChainHelper: they are encrypted on save and
 * decrypted on read. The device token, scroll position, selected patient and database key are
 * stored as given, with the key Base64-encoded. Every method opens the default preferences afresh
 * from the passed Context, so the singleton holds no data of its own. clearAll removes the login
 * fields and the selected patient but leaves the device token, database key and scroll position in
 * place.
 */
package com.ixretix.parentapp.utility;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.ixretix.parentapp.data.model.LoginDetail;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public class CustomPreferenceManager {

    private static CustomPreferenceManager instance;

    /**
     * Lazily creates the one instance; synchronized so that concurrent first calls cannot create
     * two.
     */
    public static synchronized CustomPreferenceManager getInstance() {
        if (instance == null) {
            instance = new CustomPreferenceManager();
        }

        return instance;
    }

    /**
     * Each non-null field is encrypted and written with its own apply, and a null field leaves any
     * earlier stored value untouched. If KeyChainHelper throws partway through, the fields already
     * written stay saved and the remaining ones are skipped.
     */
    public void saveLoginDetailsIntoSharedPreference(Activity activity, LoginDetail loginDetails) {
        try {
            if(loginDetails.getToken() != null) {
                // KeyChainHelper is looked up again for each field; only its first call in the
                // process derives the key.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_TOKEN, KeyChainHelper.getInstance().encryptObject(loginDetails.getToken())).apply();
            }

            if(loginDetails.getEmailAddress() != null) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_EMAIL_ADDRESS, KeyChainHelper.getInstance().encryptObject(loginDetails.getEmailAddress())).apply();
            }

            if(loginDetails.getFirstName() != null) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_FIRST_NAME, KeyChainHelper.getInstance().encryptObject(loginDetails.getFirstName())).apply();
            }

            if(loginDetails.getLastName() != null) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_LAST_NAME, KeyChainHelper.getInstance().encryptObject(loginDetails.getLastName())).apply();
            }

            if(loginDetails.getUserID() != null) {
                // The numeric user id is saved as its string form, which is what getUserId
                // returns.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_USER_ID, KeyChainHelper.getInstance().encryptObject(loginDetails.getUserID().toString())).apply();
            }

            if(loginDetails.getProfileImage() != null){
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_PROFILE_IMG, KeyChainHelper.getInstance().encryptObject(loginDetails.getProfileImage())).apply();
            }

            if(loginDetails.getPhone() != null){
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.SHARED_PHONE, KeyChainHelper.getInstance().encryptObject(loginDetails.getPhone())).apply();
            }
        }
        catch (GeneralSecurityException ex){
            ex.printStackTrace();
        }

        catch (UnsupportedEncodingException ex){
            ex.printStackTrace();
        }
    }

    public void saveDeviceToken(Context context, String token) {
        // Stored unencrypted. putString with null removes the key, so checkDeviceTokenAvailability
        // then reports false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.SHARED_DEVICE_TOKEN, token).apply();
    }

    public String getDeviceToken(Context context) {
        // Both branches of the conditional yield the stored value, so the result is the saved
        // token, or null when none exists.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_DEVICE_TOKEN, null) == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_DEVICE_TOKEN, null);
    }

    public void saveRealmDbEncryptionKey(Context context, byte[] key) {
        // Base64.DEFAULT wraps lines and ends with a newline. getRealmDbEncryptionKey returns this
        // text rather than the bytes, so readers must Base64-decode it to recover the key.
        String encrKey = Base64.encodeToString(key, Base64.DEFAULT);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.REALMDB_ENCRYPTION_KEY, encrKey).apply();
    }

    /**
     * Stored as plain text and, like the device token, not removed by clearAll.
     */
    public void saveTherapistScrollPosition(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.THERAPIST_SCROLL_POSITION, key).apply();
    }

    public String getTherapistScrollPosition(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.THERAPIST_SCROLL_POSITION, null) == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.THERAPIST_SCROLL_POSITION, null);
    }

    /**
     * Returns the Base64 text, or null when no key has been saved.
     */
    public String getRealmDbEncryptionKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.REALMDB_ENCRYPTION_KEY, null) == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.REALMDB_ENCRYPTION_KEY, null);
    }

    public String getEmailAddress(Context context) throws GeneralSecurityException, UnsupportedEncodingException{
        // decryptObject returns null both for a missing entry and for any value it cannot decrypt,
        // so null here means either never saved or unreadable. The GeneralSecurityException comes
        // from KeyChainHelper.getInstance.
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_EMAIL_ADDRESS, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_EMAIL_ADDRESS, null));
    }

    public String getPhoneNo(Context context) throws GeneralSecurityException, UnsupportedEncodingException{
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PHONE, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PHONE, null));
    }

    public String getFirstName(Context context) throws GeneralSecurityException, UnsupportedEncodingException {
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_FIRST_NAME, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_FIRST_NAME, null));
    }

    public String getLastName(Context context) throws GeneralSecurityException, UnsupportedEncodingException {
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_LAST_NAME, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_LAST_NAME, null));
    }

    public String getUserId(Context context) throws GeneralSecurityException, UnsupportedEncodingException {
        // Returns the id as text, as written by saveLoginDetailsIntoSharedPreference.
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_USER_ID, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_USER_ID, null));
    }

    public String getToken(Context context) throws GeneralSecurityException, UnsupportedEncodingException {
        // Same decrypt-or-null pattern as getEmailAddress: a null token can mean no token is
        // stored, or that the stored value failed to decrypt.
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_TOKEN, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_TOKEN, null));
    }

    public boolean checkDeviceTokenAvailability(Context context) {
        // Tests only whether the key is present; a stored empty string still counts as available.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(Constants.SHARED_DEVICE_TOKEN);
    }

    public String getProfileImg(Context context) throws GeneralSecurityException, UnsupportedEncodingException{
        return KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PROFILE_IMG, null)) == null ? null : KeyChainHelper.getInstance().decryptObject(PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PROFILE_IMG, null));
    }

    public void selectedPatient(Context context, String patientName) {
        // Stores the patient name in plain text, unlike the login fields.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.SHARED_PATIENT_SELECTED, patientName).apply();
    }

    public String getSelectedPatient(Context context) {
        // Returns the saved name or null; clearAll removes it.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PATIENT_SELECTED, null) == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.SHARED_PATIENT_SELECTED, null);
    }

    public void clearAll(Context context){
        // Each key is removed in its own edit and apply, so the removals are not one atomic
        // change.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_EMAIL_ADDRESS).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_FIRST_NAME).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_LAST_NAME).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_USER_ID).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_TOKEN).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_PROFILE_IMG).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_PHONE).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(Constants.SHARED_PATIENT_SELECTED).apply();
    }
}
