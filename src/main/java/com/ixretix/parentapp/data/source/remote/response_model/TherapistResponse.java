/*
 * Reply whose data object Gson maps onto LoginData rather than leaving it untyped, alongside the
 * usual statusCode and statusMessage keys; each value is read back through a getter.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixretix.parentapp.data.model.LoginData;

public class TherapistResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Null when data is absent or null in the JSON, so check it before reading LoginData fields.
     */
    @SerializedName("data")
    @Expose
    private LoginData data;

    public TherapistResponse(Integer statusCode, String statusMessage, LoginData data) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.data = data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getSatusMessage() {
        return statusMessage;
    }

    public LoginData getData() {
        return data;
    }
}
