/*
 * Holds the list of ProgressData entries read from the months key.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.ProgressData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgressGraphData {

    @SerializedName("months")
    @Expose
    private List<ProgressData> months = null;

    public ProgressGraphData(List<ProgressData> months) {
        this.months = months;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * when the key was absent.
     */
    public List<ProgressData> getMonths() {
        return months;
    }

    public void setMonths(List<ProgressData> months) {
        this.months = months;
    }
}
