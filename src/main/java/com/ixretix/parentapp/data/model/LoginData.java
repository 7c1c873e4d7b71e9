/*
 * Gathers the reply to a sign in into one Gson object: the user's own detail, the lists of
 * patients, therapists, office contacts and support contacts, and the user's settings. It is not a
 * RealmObject, so it is never stored as a whole. The list items are RealmObject types that can be
 * stored one by one.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoginData {

    /**
     * Carries the session token along with the profile fields; see LoginDetail.
     */
    @SerializedName("loginDetail")
    @Expose
    private LoginDetail loginDetail;
    /**
     * A list whose key is absent from the JSON stays null rather than empty, so callers check for
     * null before iterating; the same holds for the other three lists.
     */
    @SerializedName("patientList")
    @Expose
    private List<PatientList> patientList;
    @SerializedName("therapistList")
    @Expose
    private List<TherapistList> therapistList;
    @SerializedName("officeDetails")
    @Expose
    private List<OfficeDetail> officeDetails;
    @SerializedName("supportDetails")
    @Expose
    private List<SupportDetails> supportDetails;
    @SerializedName("userSettings")
    @Expose
    private UserSettings userSettings;

    public LoginData() {
    }

    public LoginDetail getLoginDetail() {
        return loginDetail;
    }

    public void setLoginDetail(LoginDetail loginDetail) {
        this.loginDetail = loginDetail;
    }

    public List<PatientList> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<PatientList> patientList) {
        this.patientList = patientList;
    }

    public List<TherapistList> getTherapistList() {
        return therapistList;
    }

    public void setTherapistList(List<TherapistList> therapistList) {
        this.therapistList = therapistList;
    }

    public List<OfficeDetail> getOfficeDetails() {
        return officeDetails;
    }

    public void setOfficeDetails(List<OfficeDetail> officeDetails) {
        this.officeDetails = officeDetails;
    }

    public List<SupportDetails> getSupportDetails() {
        return supportDetails;
    }

    public void setSupportDetails(List<SupportDetails> supportDetails) {
        this.supportDetails = supportDetails;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
