/*
 * Holds one user's notification settings: four event toggles, three reminder toggles and three
 * reminder times, plus the user ID and token. The only constructor assigns every field, so the
 * false and 0 initializers never survive construction.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveNotificationRequest {

    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("Token")
    @Expose
    private String token;
    /**
     * The key creation is lowercase while most keys are capitalized; each key is fixed by its
     * annotation, independent of the Java name.
     */
    @SerializedName("creation")
    @Expose
    private boolean creation;
    @SerializedName("Cancellation")
    @Expose
    private boolean cancellation;
    @SerializedName("SessionChange")
    @Expose
    private boolean sessionChange;
    @SerializedName("NoteUpdate")
    @Expose
    private boolean noteUpdate;
    /**
     * The field name sessionReminder differs from its key isTherapySessionReminder, and the flag
     * pairs with therapySessionReminderTime below.
     */
    @SerializedName("isTherapySessionReminder")
    @Expose
    private boolean sessionReminder;
    /**
     * This is a boxed Boolean, unlike the primitive flags above, so a caller that passes null
     * leaves the field null instead of false.
     */
    @SerializedName("isClinicReminder")
    @Expose
    private Boolean isClinicReminder = false;
    @SerializedName("isParentTrainingReminder")
    @Expose
    private Boolean isParentTrainingReminder = false;
    /**
     * Reminder times are plain ints and the class checks no range, so any value, including a
     * negative one, is stored as given.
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


    public SaveNotificationRequest(String userID, String token, boolean creation, boolean cancellation, boolean sessionChange, boolean noteUpdate, boolean sessionReminder, Boolean isClinicReminder, Boolean isParentTrainingReminder, int therapySessionReminderTime, int clinicReminderTime, int parentTrainingReminderTime) {
        this.userID = userID;
        this.token = token;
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
    }

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }
}
