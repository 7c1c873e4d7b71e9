/*
 * Holds the six values of an appointment query: user, token, patient, a start date, an end date
 * and a refresh marker. Every field is a String, including the date range and the refresh value,
 * so callers must format them before construction; the class parses nothing.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

public class GetAppointmentRequest {
    /**
     * These fields are package-private and carry no annotations, so a reflective serializer keys
     * each one by its exact Java name, such as UserID.
     */
    String UserID;
    String Token;
    String PatientID;
    String StartDate;
    String EndDate;
    String IsRefresh;

    public GetAppointmentRequest(String userID, String token, String patientID, String startDate, String endDate, String isRefresh) {
        UserID = userID;
        Token = token;
        PatientID = patientID;
        StartDate = startDate;
        EndDate = endDate;
        IsRefresh = isRefresh;
    }

    public String getIsRefresh() {
        return IsRefresh;
    }

    public void setIsRefresh(String isRefresh) {
        IsRefresh = isRefresh;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPatientID() {
        return PatientID;
    }

    public void setPatientID(String patientID) {
        PatientID = patientID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
