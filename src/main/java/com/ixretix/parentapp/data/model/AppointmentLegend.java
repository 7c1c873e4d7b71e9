package com.ixretix.parentapp.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AppointmentLegend is simple POJO model of AppointmentLegend object.
 */

public class AppointmentLegend {
    private String appointmentTypeHexColor;
    private String appointmentType;
    private String legendDescription;

    /**
     * Argument order is color, type name, description.
     */
    public AppointmentLegend(String aptTypeColor, String aptType, String desc) {
        appointmentTypeHexColor = aptTypeColor;
        appointmentType = aptType;
        legendDescription = desc;
    }

    /**
     * Allows an instance to be created just to call the list builders below, which never read this
     * instance's fields.
     */
    public AppointmentLegend() {

    }

    /**
     * Get method for get appointment type color in hex format.
     *
     * @return string of color code in hex code.
     */
    public String getAppointmentTypeHexColor() {
        return appointmentTypeHexColor;
    }

    /**
     * Get method for appointment type.
     *
     * @return string of appointment.
     */
    public String getAppointmentType() {
        return appointmentType;
    }

    /**
     * Get method for appointment description.
     *
     * @return string of appointment description.
     */
    public String getLegendDescription() {
        return legendDescription;
    }

    /**
     * Get all appointment which do not require the patient to be present.
     *
     * @return list of AppointmentLegend.
     */
    public List<AppointmentLegend> getPresenceNotRequiredAppointments() {
        // A new list is built on each call, so callers can modify it without affecting later
        // calls.
        List<AppointmentLegend> appointmentLegends = new ArrayList<>();
        // Colors are "#RRGGBB" strings.
        appointmentLegends.add(new AppointmentLegend("#DEDEDE", "Clinical – Supervision Indirect", "Indirect appointments are used by Supervisors and Assistant Supervisors for collaboration, treatment planning, report writing, etc. Patient does not need to be present."));

        return appointmentLegends;
    }

    /**
     * Get all appointment which can we flexible to be attended by patient.
     *
     * @return list of AppointmentLegend.
     */
    public List<AppointmentLegend> getPresenceMayRequiredAppointments() {
        List<AppointmentLegend> appointmentLegends = new ArrayList<>();
        appointmentLegends.add(new AppointmentLegend("#f5f542", "Clinical - Zero Travel", "Zero Travel appointments may be used for direct Telehealth therapy, supervision or caregiver collaboration. They also may be used for indirect sessions provided by a Supervisor in a different location. Please refer to your local OM and/or supervisor for further attendance details."));

        return appointmentLegends;
    }

    /**
     * Get all appointment which the patient should attend.
     *
     * @return list of AppointmentLegend.
     */
    public List<AppointmentLegend> getPresenceRequiredAppointments() {
        List<AppointmentLegend> appointmentLegends = new ArrayList<>();
        // List order is the insertion order: therapy, clinic, assistant supervision, supervision,
        // parent training.
        appointmentLegends.add(new AppointmentLegend("#A8C6E2", "Clinical – Therapy",
                "Therapy appointments are a one-on-one sessions with the Behavior Technician."));
        appointmentLegends.add(new AppointmentLegend("#9CE49A", "Clinical – Clinic", "Clinic meetings are sessions used for the clinical team to review and implement the patient’s treatment plan with at least one parent/caregiver present."));
        // Two entries share "#800080", so a color alone does not identify the type. DayModel looks
        // for the same hex in a therapist's color.
        appointmentLegends.add(new AppointmentLegend("#800080", "Clinical – Assistant Supervision", "Assistant Supervision appointments are used to assist the supervisor in implementing treatment plans. These hours may be pulled from therapy or supervision hours depending upon the funding source."));
        appointmentLegends.add(new AppointmentLegend("#800080", "Clinical – Supervision", "Supervision appointments are used by the supervisor to provide supervision and treatment planning for the patient’s ABA program."));
        appointmentLegends.add(new AppointmentLegend("#FF8C00", "Parent Training", "Parent Training meetings are sessions where parents receive consultation/training/hands-on learning in how to implement behavior intervention procedures for challenging behaviors and learn how to generalize new learned skills with their child in their daily life."));

        return appointmentLegends;
    }

}
