/*
 * Stores one patient linked to a user as a Realm row and maps it to JSON with Gson: the int row
 * key ID, the user and patient id strings, the patient's name and a profile image.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PatientList extends RealmObject {

    /**
     * The primary key is the int ID, not patientID. As a primitive it reads as 0 when the JSON
     * lacks ID, so two such patients share key 0, and the later save under copyToRealmOrUpdate
     * replaces the earlier one.
     */
    @PrimaryKey
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;

    public PatientList() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
