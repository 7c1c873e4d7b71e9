/*
 * Has the same fields, keys and accessors as GetAppointmentResponse, holding a status code, a
 * message and an AppointmentData payload.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppointmentResponseDay {

    /**
     * This is null when the reply omits statusCode, because it is a boxed Integer; compare it with
     * equals, or check for null before unboxing.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    /**
     * Read from the JSON key data into a field named appointmentData, so renaming the field does
     * not affect parsing.
     */
    @SerializedName("data")
    @Expose
    private AppointmentData appointmentData;

    public GetAppointmentResponseDay(Integer statusCode, String statusMessage, AppointmentData appointmentData) {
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
