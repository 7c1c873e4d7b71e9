/*
 * Stores one office contact for a patient as a Realm row keyed by officeDetailID and maps it to
 * JSON with Gson. Each row holds a name, designation, email, phone with extension, profile image
 * and an isPerson flag. Every field except the flag is a string, the ids included, so no numeric
 * parsing or checks happen here.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OfficeDetail extends RealmObject {

    /**
     * A unique string key: saving a contact again with the same id replaces the stored one under
     * copyToRealmOrUpdate.
     */
    @PrimaryKey
    @SerializedName("officeDetailID")
    @Expose
    private String officeDetailID;
    /**
     * Here patientID is a string, while GraphData keeps it as an int, so comparing the two needs a
     * conversion.
     */
    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("personName")
    @Expose
    private String personName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("extension")
    @Expose
    private String extension;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * A boxed Boolean: getIsPerson returns null when the JSON lacks isPerson, so callers handle
     * null apart from false.
     */
    @SerializedName("isPerson")
    @Expose
    private Boolean isPerson;

    public OfficeDetail() {
    }

    public String getOfficeDetailID() {
        return officeDetailID;
    }

    public void setOfficeDetailID(String officeDetailID) {
        this.officeDetailID = officeDetailID;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public Boolean getIsPerson() {
        return isPerson;
    }

    public void setIsPerson(Boolean isPerson) {
        this.isPerson = isPerson;
    }
}
