/*
 * Holds one user's notification preferences as a Realm-stored object that Gson also reads from and
 * writes to JSON, keyed by userID. Each field has a @SerializedName that fixes its JSON key, and
 * two of those keys differ from the field names: JSON "isTherapySessionReminder" fills
 * sessionReminder, and JSON "sessionReminder" fills supervisionSessionReminder. Plain accessors
 * read and write each field. The getters for the therapy, clinic and parent-training flags turn
 * null into false, so callers can unbox their result.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserSettings extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one settings row per userID; inserting a second object
     * with the same ID fails unless it is written as an update.
     */
    @PrimaryKey
    @SerializedName("userID")
    @Expose
    private Integer userID;
    /**
     * This flag and the next three have no initializer, so they stay null when the JSON omits
     * them, and their getters pass that null through.
     */
    @SerializedName("creation")
    @Expose
    private Boolean creation;
    @SerializedName("cancellation")
    @Expose
    private Boolean cancellation;
    @SerializedName("sessionChange")
    @Expose
    private Boolean sessionChange;
    @SerializedName("noteUpdate")
    @Expose
    private Boolean noteUpdate;
    /**
     * Starts as false for objects built with the no-args constructor; the JSON key and the field
     * name differ, so renaming either side breaks the mapping.
     */
    @SerializedName("isTherapySessionReminder")
    @Expose
    private Boolean sessionReminder = false;
    @SerializedName("isClinicReminder")
    @Expose
    private Boolean isClinicReminder = false;
    @SerializedName("isParentTrainingReminder")
    @Expose
    private Boolean isParentTrainingReminder = false;
    /**
     * Primitive int, so a missing value reads as 0 rather than null; this and the two time fields
     * below have no unit or range check here.
     */
    @SerializedName("therapySessionReminderTime")
    @Expose
    private int therapySessionReminderTime = 0;
    @SerializedName("clinicReminderTime")
    @Expose
    private int clinicReminderTime = 0;
    @SerializedName("parentTrainingReminderTime")
    @Expose
    private int parentTrainingReminderTime = 0;
    /**
     * Filled from the JSON key "sessionReminder", which is not the sessionReminder field above;
     * that field reads "isTherapySessionReminder" instead.
     */
    @SerializedName("sessionReminder")
    @Expose
    private Boolean supervisionSessionReminder = false;

    /**
     * No args constructor for use in serialization
     */
    public UserSettings() {
    }

    /**
     * @param parentTrainingReminderTime
     * @param creation
     * @param userID
     * @param isParentTrainingReminder
     * @param therapySessionReminderTime
     * @param cancellation
     * @param sessionChange
     * @param noteUpdate
     * @param sessionReminder
     * @param isClinicReminder
     * @param clinicReminderTime
     * @param supervisionSessionReminder
     */
    public UserSettings(Integer userID, Boolean creation, Boolean cancellation, Boolean sessionChange, Boolean noteUpdate, Boolean sessionReminder, Boolean isClinicReminder, Boolean isParentTrainingReminder, int therapySessionReminderTime, int clinicReminderTime, int parentTrainingReminderTime, Boolean supervisionSessionReminder) {
        // Copies every argument as given, so a null Boolean here replaces the false defaults; only
        // the three null-safe getters hide that afterwards.
        super();
        this.userID = userID;
        this.creation = creation;
        this.cancellation = cancellation;
        this.sessionChange = sessionChange;
        this.noteUpdate = noteUpdate;
        this.sessionReminder = sessionReminder;
        this.isClinicReminder = isClinicReminder;
        this.isParentTrainingReminder = isParentTrainingReminder;
        this.therapySessionReminderTime = therapySessionReminderTime;
        this.clinicReminderTime = clinicReminderTime;
        this.parentTrainingReminderTime = parentTrainingReminderTime;
        this.supervisionSessionReminder = supervisionSessionReminder;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Boolean getCreation() {
        return creation;
    }

    public void setCreation(Boolean creation) {
        this.creation = creation;
    }

    public Boolean getCancellation() {
        return cancellation;
    }

    public void setCancellation(Boolean cancellation) {
        this.cancellation = cancellation;
    }

    public Boolean getSessionChange() {
        return sessionChange;
    }

    public void setSessionChange(Boolean sessionChange) {
        this.sessionChange = sessionChange;
    }

    public Boolean getNoteUpdate() {
        return noteUpdate;
    }

    /**
     * Unlike the three reminder getters below, returns the stored value unchanged, so it can be
     * null.
     */
    public Boolean getSupervisionSessionReminder() {
        return supervisionSessionReminder;
    }

    public void setSupervisionSessionReminder(Boolean supervisionSessionReminder) {
        this.supervisionSessionReminder = supervisionSessionReminder;
    }

    public void setNoteUpdate(Boolean noteUpdate) {
        this.noteUpdate = noteUpdate;
    }

    /**
     * Returns false for null, so unboxing the result never throws; a set call with null still
     * stores null.
     */
    public Boolean getSessionReminder() {
        if (sessionReminder == null)
            return false;
        return sessionReminder;
    }

    public void setSessionReminder(Boolean sessionReminder) {
        this.sessionReminder = sessionReminder;
    }

    /**
     * Same null-to-false rule as getSessionReminder, applied to the clinic flag.
     */
    public Boolean getClinicReminder() {
        if (isClinicReminder == null)
            return false;
        return isClinicReminder;
    }

    public void setClinicReminder(Boolean clinicReminder) {
        this.isClinicReminder = clinicReminder;
    }

    public Boolean getParentTrainingReminder() {
        if (isParentTrainingReminder == null)
            return false;
        return isParentTrainingReminder;
    }

    public void setParentTrainingReminder(Boolean parentTrainingReminder) {
        this.isParentTrainingReminder = parentTrainingReminder;
    }

    public int getTherapySessionReminderTime() {
        return therapySessionReminderTime;
    }

    public void setTherapySessionReminderTime(int therapySessionReminderTime) {
        this.therapySessionReminderTime = therapySessionReminderTime;
    }

    public int getClinicReminderTime() {
        return clinicReminderTime;
    }

    public void setClinicReminderTime(int clinicReminderTime) {
        this.clinicReminderTime = clinicReminderTime;
    }

    public int getParentTrainingReminderTime() {
        return parentTrainingReminderTime;
    }

    public void setParentTrainingReminderTime(int parentTrainingReminderTime) {
        this.parentTrainingReminderTime = parentTrainingReminderTime;
    }

}
