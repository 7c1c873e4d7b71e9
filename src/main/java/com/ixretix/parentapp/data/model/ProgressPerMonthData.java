/*
 * Stores a single count for a patient and month as a Realm row and maps the same three fields to
 * JSON; unlike ProgressData, it carries no list of points.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ProgressPerMonthData extends RealmObject {

    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * A primitive int: a reply without count reads as 0, which looks the same as a real zero.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public ProgressPerMonthData() {
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
