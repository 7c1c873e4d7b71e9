/*
 * Maps a notification reply into a status code, a status message and a NotificationData payload
 * under the data key.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.NotificationData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationResponse {
    /**
     * Starts as null and stays null when the reply has no data key, so callers of getData must
     * check it.
     */
    @SerializedName("data")
    @Expose
    private NotificationData data = null;

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;


    public GetNotificationResponse(Integer statusCode, String statusMessage, NotificationData data) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.data = data;
    }


    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * getSatusMessage returns the value read from the statusMessage key, and the setter writes the
     * same field.
     */
    public String getSatusMessage() {
        return statusMessage;
    }

    public void setSatusMessage(String satusMessage) {
        this.statusMessage = satusMessage;
    }

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }
}
