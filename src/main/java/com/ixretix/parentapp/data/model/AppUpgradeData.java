package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * {@link AppUpgradeData} is an POJO model for object [appUpgradeData] which is receiving from restful service.
 */

public class AppUpgradeData extends RealmObject {

    /**
     * Boxed types throughout, so a key missing from the JSON stays null rather than becoming 0 or
     * false.
     */
    @Expose
    @SerializedName("appID")
    private Integer appID;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Versions are kept as strings; comparing them as plain strings would put "10.0" before "9.0".
     */
    @Expose
    @SerializedName("minVersion")
    private String minVersion;

    @Expose
    @SerializedName("currentVersion")
    private String currentVersion;

    /**
     * The JSON key "isActive" is fixed by the annotation, so the getter and setter can be named
     * getActive and setActive without changing the wire format.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    /*
     * Get the Value. 
     */
    public Integer getAppID() {
        return appID;
    }

    /*
     * Set the Value. 
     */
    public void setAppID(Integer appID) {
        this.appID = appID;
    }

    /*
     * Get the Value. 
     */
    public String getTitle() {
        return title;
    }

    /*
     * Set the Value. 
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /*
     * Get the Value. 
     */
    public String getMessage() {
        return message;
    }

    /*
     * Set the Value. 
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /*
     * Get the Value. 
     */
    public String getMinVersion() {
        return minVersion;
    }

    /*
     * Set the Value. 
     */
    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    /*
     * Get the Value. 
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /*
     * Set the Value. 
     */
    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /*
     * Get the Value. 
     */
    public Boolean getActive() {
        // Returns null, not false, when the response had no isActive key.
        return isActive;
    }

    /*
     * Set the Value. 
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    /*
     * Get the Value. 
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /*
     * Set the Value. 
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

}
