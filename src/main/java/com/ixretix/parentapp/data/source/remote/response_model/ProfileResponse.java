/*
 * Maps a profile reply into a status code, a status message and a payload of the same LoginData
 * type that LoginResponse uses.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.LoginData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    /**
     * This is a boxed Integer, so a reply without statusCode leaves it null rather than zero.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * This is null if the reply has no data key; getData then returns null, so callers check it
     * before reading fields.
     */
    @SerializedName("data")
    @Expose
    private LoginData data;


    public ProfileResponse(Integer statusCode, String statusMessage, LoginData data) {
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

    public String getSatusMessage() {
        return statusMessage;
    }

    public void setSatusMessage(String satusMessage) {
        this.statusMessage = satusMessage;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
