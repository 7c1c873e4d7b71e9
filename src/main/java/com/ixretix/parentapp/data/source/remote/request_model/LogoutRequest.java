/*
 * Bundles the user ID, token and device token into one object, serialized under the keys in its
 * annotations; the values are set once and have no getters.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;

    public LogoutRequest(String userID, String token, String deviceToken) {
        this.userID = userID;
        this.token = token;
        this.deviceToken = deviceToken;
    }

}
