/*
 * Reply to a note request, parsed by Gson into a status code, a message and an untyped data
 * payload; unlike its siblings, its message getter is getStatusMessage.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Object-typed, so a JSON object here arrives as a map, and callers must cast or reparse it.
     */
    @SerializedName("data")
    @Expose
    private Object data;

    public NoteResponse(Integer statusCode, String statusMessage, Object data) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.data = data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Object getData() {
        return data;
    }
}
