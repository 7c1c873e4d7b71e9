/*
 * Request body for fetching notifications: Gson writes the user ID and token under the JSON keys
 * UserID and Token, and both values are fixed at construction.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationRequest {

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("Token")
    @Expose
    private String token;

    public GetNotificationRequest(String userID, String token) {
        this.userID = userID;
        this.token = token;
    }
}
