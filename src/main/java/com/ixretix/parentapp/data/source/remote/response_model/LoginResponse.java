/*
 * Maps a login reply into a status code, a status message and a LoginData payload read from the
 * data key.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.LoginData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * This is a boxed Integer that is null when absent; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * ProfileResponse uses the same LoginData type for its payload, so a change to LoginData
     * affects both replies.
     */
    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginResponse(Integer statusCode, String statusMessage, LoginData data) {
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
