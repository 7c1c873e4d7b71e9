/*
 * Carries the user, token and patient for a progress graph query.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressGraphRequest {
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("PatientID")
    @Expose
    private String patientID;

    public ProgressGraphRequest(String userID, String token, String patientID) {
        this.userID = userID;
        this.token = token;
        this.patientID = patientID;
    }

    /**
     * There are getters only, no setters, so the three values stay as passed to the constructor
     * unless code inside this class changes the fields.
     */
    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public String getPatientID() {
        return patientID;
    }
}
