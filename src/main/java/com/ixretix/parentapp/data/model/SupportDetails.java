/*
 * Stores one support contact as a Realm row keyed by supportID and maps it to JSON with Gson:
 * designation, email, phone and extension, all as strings. Unlike OfficeDetail, it has no
 * patientID, so nothing in this class ties a contact to a patient.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SupportDetails extends RealmObject {

    /**
     * A unique key: copyToRealmOrUpdate replaces the stored contact that has the same supportID.
     */
    @PrimaryKey
    @SerializedName("supportID")
    @Expose
    private String supportID;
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

    public SupportDetails() {
    }

    public String getSupportID() {
        return supportID;
    }

    public void setSupportID(String supportID) {
        this.supportID = supportID;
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
}
