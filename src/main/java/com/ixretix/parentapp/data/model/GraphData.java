/*
 * Holds one point of a patient's chart, a count for a date and a month label. Gson reads it from
 * the JSON keys in SerializedName, and it is a Realm table row because it extends RealmObject.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import java.util.Date;

public class GraphData extends RealmObject {

    /**
     * An int, so a reply without patientID reads as 0. The class has no primary key, so saving the
     * same point twice keeps two rows.
     */
    @SerializedName("patientID")
    @Expose
    private int patientID;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("date")
    @Expose
    private Date date;
    @SerializedName("count")
    @Expose
    private int count;

    public GraphData() {
    }

    public int getPatientID() {
        return patientID;
    }

    public void setPatientID(int patientID) {
        this.patientID = patientID;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
