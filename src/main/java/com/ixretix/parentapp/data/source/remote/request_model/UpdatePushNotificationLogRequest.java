/*
 * Carries a list of notification log IDs and a mark-all flag, along with the token, patient and
 * user, under the keys in its annotations.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePushNotificationLogRequest {


    @SerializedName("NotificationLogIDs")
    @Expose
    private List<Integer> notificationLogIDs = null;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("MarkAllNotificationsRead")
    @Expose
    private boolean markAllNotificationsRead;
    @SerializedName("PatientID")
    @Expose
    private String patientID;
    @SerializedName("UserID")
    @Expose
    private String userID;

    /**
     * The list reference is kept as passed, not copied; the class enforces no link between the
     * list and the flag, so both go out exactly as given.
     */
    public UpdatePushNotificationLogRequest(List<Integer> notificationLogIDs, String token, boolean markAllNotificationsRead, String patientID, String userID) {
        this.notificationLogIDs = notificationLogIDs;
        this.token = token;
        this.markAllNotificationsRead = markAllNotificationsRead;
        this.patientID = patientID;
        this.userID = userID;
    }


}
