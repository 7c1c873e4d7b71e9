/*
 * Response payload that Gson fills from the JSON key appointmentDetails, holding the appointment
 * rows that callers read through the getter.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentData {

    @SerializedName("appointmentDetails")
    @Expose
    private List<AppointmentDetail> appointmentDetails;

    /**
     * Keeps the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public AppointmentData(List<AppointmentDetail> appointmentDetails) {
        this.appointmentDetails = appointmentDetails;
    }

    public List<AppointmentDetail> getAppointmentDetails() {
        return appointmentDetails;
    }
}
