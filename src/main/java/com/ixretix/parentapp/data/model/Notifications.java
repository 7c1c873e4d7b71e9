/*
 * Stores one notification log entry as a Realm row keyed by notificationLogID, and Gson reads it
 * from JSON. Each entry holds the patient, an optional appointment, the English body text, a
 * creation time, a read flag and an int type code.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class Notifications extends RealmObject {

    /**
     * The boxed Integer primary key keeps entries unique, so saving an entry whose id is already
     * stored replaces it under copyToRealmOrUpdate.
     */
    @PrimaryKey
    @SerializedName("notificationLogID")
    @Expose
    private Integer notificationLogID;
    @SerializedName("patientID")
    @Expose
    private int patientID;
    /**
     * An Integer, so it is null when the entry's JSON has no appointmentID.
     */
    @SerializedName("appointmentID")
    @Expose
    private Integer appointmentID;
    @SerializedName("bodyEng")
    @Expose
    private String bodyEng;
    @SerializedName("createdDate")
    @Expose
    private Date createdDate;
    /**
     * A boxed Boolean: when the key is absent from the JSON it is null, and unboxing that in a
     * condition throws a NullPointerException.
     */
    @SerializedName("read")
    @Expose
    private Boolean read;
    /**
     * A plain int, so a missing notificationType key reads as 0.
     */
    @SerializedName("notificationType")
    @Expose
    private int notificationType;

    public Notifications() {
    }

    public Integer getNotificationLogID() {
        return notificationLogID;
    }

    public void setNotificationLogID(Integer notificationLogID) {
        this.notificationLogID = notificationLogID;
    }

    public int getPatientID() {
        return patientID;
    }

    public void setPatientID(int patientID) {
        this.patientID = patientID;
    }

    public Integer getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(Integer appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getBodyEng() {
        return bodyEng;
    }

    public void setBodyEng(String bodyEng) {
        this.bodyEng = bodyEng;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }
}
