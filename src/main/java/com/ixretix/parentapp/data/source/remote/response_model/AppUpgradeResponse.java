/*
 * Holds a status code and message plus one of two payloads, data or appUpgrade, read from the JSON
 * keys in the annotations. Each constructor fills only one payload and leaves the other null, so
 * readers must null-check whichever getter they use.
 */
package com.ixretix.parentapp.data.source.remote.response_model;

import com.ixretix.parentapp.data.model.AppData;
import com.ixretix.parentapp.data.model.AppUpgradeData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpgradeResponse {

    @SerializedName("data")
    @Expose
    private AppData data = null;
    @SerializedName("appUpgrade")
    @Expose
    private AppUpgradeData appUpgrade = null;

    /**
     * This is a boxed Integer, so it is null when the reply has no statusCode; unboxing it to int
     * then throws.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;


    public AppUpgradeResponse(Integer statusCode, String statusMessage, AppData data) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.data = data;
    }

    /**
     * Both constructors share the first two parameter types, so a bare null as the third argument
     * is ambiguous and will not compile; cast it to the intended type.
     */
    public AppUpgradeResponse(Integer statusCode, String statusMessage, AppUpgradeData appUpgrade) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.appUpgrade = appUpgrade;
    }

    public AppUpgradeData getAppUpgrade() {
        return appUpgrade;
    }

    public void setAppUpgrade(AppUpgradeData appUpgrade) {
        this.appUpgrade = appUpgrade;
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

    public AppData getData() {
        return data;
    }

    public void setData(AppData data) {
        this.data = data;
    }
}
