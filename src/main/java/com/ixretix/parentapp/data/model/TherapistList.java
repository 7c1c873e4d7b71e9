/*
 * Stores one therapist assigned to a patient as a Realm row keyed by hrEmployeeID and maps it to
 * JSON with Gson. Each row holds the name, credentials, designation, contact fields, a profile
 * image, a color string and a supervisor flag. Every field except the flag is a string, the ids
 * included.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TherapistList extends RealmObject {

    /**
     * hrEmployeeID is the unique key, so there is one row per employee id. If the same therapist
     * comes back under a second patientID, copyToRealmOrUpdate overwrites the row and keeps only
     * the last patientID.
     */
    @PrimaryKey
    @SerializedName("hrEmployeeID")
    @Expose
    private String hrEmployeeID;
    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("credentials")
    @Expose
    private String credentials;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;
    @SerializedName("userExtension")
    @Expose
    private String userExtension;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * Stored as the text the server sends; this class does no parsing or format check on it.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * A boxed Boolean, so it is null when the JSON lacks isSupervisor.
     */
    @SerializedName("isSupervisor")
    @Expose
    private Boolean isSupervisor;

    public TherapistList() {
    }

    public String getHrEmployeeID() {
        return hrEmployeeID;
    }

    public void setHrEmployeeID(String hrEmployeeID) {
        this.hrEmployeeID = hrEmployeeID;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserExtension() {
        return userExtension;
    }

    public void setUserExtension(String userExtension) {
        this.userExtension = userExtension;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The accessors are named getSupervisor and setSupervisor while the field is isSupervisor.
     * Gson and Realm both work from the field, so the JSON key and the column name stay
     * isSupervisor.
     */
    public Boolean getSupervisor() {
        return isSupervisor;
    }

    public void setSupervisor(Boolean isSupervisor) {
        this.isSupervisor = isSupervisor;
    }
}
