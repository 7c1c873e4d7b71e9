package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * {@link AppointmentDetail} is an POJO model for object [appointmentDetail] which is receiving from restful service.
 */

public class AppointmentDetail extends RealmObject {
    /**
     * Boxed Integer; DayModel compares it with == Constants.CLINICAL_CLINIC and
     * == Constants.SUPERVISION, which unboxes it, so a null type id throws NullPointerException
     * there.
     */
    @Expose
    @SerializedName("appointmenttypeid")
    private Integer appointmenttypeid;
    @Expose
    @SerializedName("hremployeeid")
    private String hremployeeid;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("patientID")
    private String patientID;
    @Expose
    @SerializedName("timestatusid")
    private Integer timestatusid;
    @PrimaryKey
    @Expose
    @SerializedName("tmtimecardid")
    private String tmtimecardid;
    @Expose
    @SerializedName("tmworkauthorizationid")
    private Integer tmworkauthorizationid;
    /**
     * Gson parses these using the date format configured on the Gson instance. DayModel groups,
     * sorts and range-checks by startTime and endTime, so a null value throws there.
     */
    @Expose
    @SerializedName("startTime")
    private Date startTime;
    @Expose
    @SerializedName("endTime")
    private Date endTime;
    @Expose
    @SerializedName("sessionNotes")
    private String sessionNotes;
    /**
     * Month, day and year arrive separately from startTime; nothing here keeps them consistent
     * with it, and DayModel groups by startTime only.
     */
    @Expose
    @SerializedName("mm")
    private Integer mm;
    @Expose
    @SerializedName("dd")
    private Integer dd;
    @Expose
    @SerializedName("yyyy")
    private Integer yyyy;
    @Expose
    @SerializedName("appointmentTitle")
    private String appointmentTitle;
    /**
     * Comma-separated therapist ids in one string, e.g. "12,34"; DayModel splits it on "," without
     * trimming, and a null value throws there.
     */
    @Expose
    @SerializedName("therapistList")
    private String therapistList;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("hexCode")
    private String hexCode;

    /**
     * RealmList so Realm stores the notes as linked objects rather than a copied array.
     */
    @Expose
    @SerializedName("noteList")
    private RealmList<NoteList> noteList;

    /**
     * Realm model classes need a public no-arg constructor. noteList starts null, so getNoteList
     * returns null until it is parsed or set.
     */
    public AppointmentDetail() {
        noteList = null;
    }

    /*
     * Get the Value. 
     */
    public String getTmtimecardid() {
        return tmtimecardid;
    }

    /*
     * Set the Value. 
     */
    public void setTmtimecardid(String tmtimecardid) {
        this.tmtimecardid = tmtimecardid;
    }

    /*
     * Get the Value. 
     */
    public String getHremployeeid() {
        return hremployeeid;
    }

    /*
     * Set the Value. 
     */
    public void setHremployeeid(String hremployeeid) {
        this.hremployeeid = hremployeeid;
    }

    /*
     * Get the Value. 
     */
    public String getPatientID() {
        return patientID;
    }

    /*
     * Set the Value. 
     */
    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    /*
     * Get the Value. 
     */
    public Date getStartTime() {
        return startTime;
    }

    /*
     * Set the Value. 
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /*
     * Get the Value. 
     */
    public Date getEndTime() {
        return endTime;
    }

    /*
     * Set the Value. 
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /*
     * Get the Value. 
     */
    public Integer getTmworkauthorizationid() {
        return tmworkauthorizationid;
    }

    /*
     * Set the Value. 
     */
    public void setTmworkauthorizationid(Integer tmworkauthorizationid) {
        this.tmworkauthorizationid = tmworkauthorizationid;
    }

    /*
     * Get the Value. 
     */
    public Integer getTimestatusid() {
        return timestatusid;
    }

    /*
     * Set the Value. 
     */
    public void setTimestatusid(Integer timestatusid) {
        this.timestatusid = timestatusid;
    }

    /*
     * Get the Value. 
     */
    public Integer getAppointmenttypeid() {
        return appointmenttypeid;
    }

    /*
     * Set the Value. 
     */
    public void setAppointmenttypeid(Integer appointmenttypeid) {
        this.appointmenttypeid = appointmenttypeid;
    }

    /*
     * Get the Value. 
     */
    public String getNotes() {
        return notes;
    }

    /*
     * Set the Value. 
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /*
     * Get the Value. 
     */
    public String getSessionNotes() {
        return sessionNotes;
    }

    /*
     * Set the Value. 
     */
    public void setSessionNotes(String sessionNotes) {
        this.sessionNotes = sessionNotes;
    }

    /*
     * Get the Value. 
     */
    public Integer getMm() {
        return mm;
    }

    /*
     * Set the Value. 
     */
    public void setMm(Integer mm) {
        this.mm = mm;
    }

    /*
     * Get the Value. 
     */
    public Integer getDd() {
        return dd;
    }

    /*
     * Set the Value. 
     */
    public void setDd(Integer dd) {
        this.dd = dd;
    }

    /*
     * Get the Value. 
     */
    public Integer getYyyy() {
        return yyyy;
    }

    /*
     * Set the Value. 
     */
    public void setYyyy(Integer yyyy) {
        this.yyyy = yyyy;
    }

    /*
     * Get the Value. 
     */
    public String getAppointmentTitle() {
        return appointmentTitle;
    }

    /*
     * Set the Value. 
     */
    public void setAppointmentTitle(String appointmentTitle) {
        this.appointmentTitle = appointmentTitle;
    }

    /*
     * Get the Value. 
     */
    public String getTherapistList() {
        return therapistList;
    }

    /*
     * Set the Value. 
     */
    public void setTherapistList(String therapistList) {
        this.therapistList = therapistList;
    }

    /*
     * Get the Value. 
     */
    public String getLocation() {
        return location;
    }

    /*
     * Set the Value. 
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /*
     * Get the Value. 
     */
    public String getColor() {
        return color;
    }

    /*
     * Set the Value. 
     */
    public void setColor(String color) {
        this.color = color;
    }

    /*
     * Get the Value. 
     */
    public String getHexCode() {
        return hexCode;
    }

    /*
     * Set the Value. 
     */
    public void setHexCode(String hexCode) {
        this.hexCode = hexCode;
    }

    /*
     * Get the Value. 
     */
    public RealmList<NoteList> getNoteList() {
        return noteList;
    }

    /*
     * Set the Value. 
     */
    public void setNoteList(RealmList<NoteList> noteList) {
        this.noteList = noteList;
    }
}
