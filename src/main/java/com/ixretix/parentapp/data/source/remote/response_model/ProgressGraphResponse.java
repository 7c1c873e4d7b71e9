/*
 * Maps a progress graph reply into a status code, a status message and a ProgressGraphData payload
 * that in turn wraps the months list.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressGraphResponse {

    /**
     * This is a boxed Integer, so it is null when the reply omits statusCode.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * Two levels may be null: this field when the reply has no data key, and its months list when
     * that key is missing.
     */
    @SerializedName("data")
    @Expose
    private ProgressGraphData data;

    public ProgressGraphResponse(Integer statusCode, String statusMessage, ProgressGraphData data) {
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

    public ProgressGraphData getData() {
        return data;
    }

    public void setData(ProgressGraphData data) {
        this.data = data;
    }
}
