/*
 * Carries the patient, paging window, token and user for a notification log query, written to JSON
 * under the key named in each annotation.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPushNotificationLog {

    @SerializedName("PatientID")
    @Expose
    private String patientID;
    /**
     * Paging values are held as strings, so the caller converts numbers before building the
     * request; the class has no getters.
     */
    @SerializedName("StartPoint")
    @Expose
    private String startPoint;
    @SerializedName("PageLength")
    @Expose
    private String pageLength;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("UserID")
    @Expose
    private String userID;

    public GetPushNotificationLog(String patientID, String startPoint, String pageLength, String token, String userID) {
        this.patientID = patientID;
        this.startPoint = startPoint;
        this.pageLength = pageLength;
        this.token = token;
        this.userID = userID;
    }
}
