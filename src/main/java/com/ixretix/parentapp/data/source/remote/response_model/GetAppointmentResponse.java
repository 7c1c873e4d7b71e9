/*
 * Maps an appointment reply into a status code, a status message and the payload stored in
 * appointmentData.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppointmentResponse {

    /**
     * This is a boxed Integer; a missing statusCode leaves it null, and auto-unboxing it to int
     * throws NullPointerException.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;
    /**
     * The Java field is appointmentData but the JSON key is data, so the getter and setter names
     * do not match the wire key.
     */
    @SerializedName("data")
    @Expose
    private AppointmentData appointmentData;

    public GetAppointmentResponse(Integer statusCode, String statusMessage, AppointmentData appointmentData) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.appointmentData = appointmentData;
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

    public AppointmentData getAppointmentData() {
        return appointmentData;
    }

    public void setAppointmentData(AppointmentData appointmentData) {
        this.appointmentData = appointmentData;
    }
}
