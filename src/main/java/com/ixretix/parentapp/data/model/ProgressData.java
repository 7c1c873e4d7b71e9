/*
 * Groups a patient's chart points for one month: patientID and month strings plus a RealmList of
 * GraphData, stored in Realm and read from JSON with Gson.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ProgressData extends RealmObject {

    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * The RealmList links GraphData rows, so copying this object into Realm copies its points too.
     * Neither class has a primary key, so each save adds new rows.
     */
    @SerializedName("graphData")
    @Expose
    private RealmList<GraphData> graphData;

    public ProgressData() {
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

    public RealmList<GraphData> getGraphData() {
        return graphData;
    }

    public void setGraphData(RealmList<GraphData> graphData) {
        this.graphData = graphData;
    }
}
