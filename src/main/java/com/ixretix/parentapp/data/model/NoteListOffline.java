/*
 * Keeps the same eight note fields as NoteList under the same JSON keys, stored in a Realm table
 * of its own. There is no PrimaryKey on noteID, so saving the same note twice keeps both copies,
 * and a query by noteID can match several rows.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import java.util.Date;

public class NoteListOffline extends RealmObject {

    /**
     * A plain string column that may be null or repeated across rows, since no key constraint
     * applies to it.
     */
    @SerializedName("noteID")
    @Expose
    private String noteID;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("patientID")
    @Expose
    private String patientID;
    @SerializedName("tmTimeCardID")
    @Expose
    private String tmTimeCardID;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("parentName")
    @Expose
    private String parentName;
    @SerializedName("createDate")
    @Expose
    private Date createDate;
    /**
     * A primitive, so a missing seen key in the JSON leaves false.
     */
    @SerializedName("seen")
    @Expose
    private boolean seen;

    public NoteListOffline() {
    }

    /**
     * Copies the eight arguments straight into the fields in declaration order, which is the same
     * order as the NoteList constructor, so one set of values can build either class.
     */
    public NoteListOffline(String noteID, String userID, String patientID, String tmTimeCardID, String note, String parentName, Date createDate, boolean seen) {
        this.noteID = noteID;
        this.userID = userID;
        this.patientID = patientID;
        this.tmTimeCardID = tmTimeCardID;
        this.note = note;
        this.parentName = parentName;
        this.createDate = createDate;
        this.seen = seen;
    }

    public String getNoteID() {
        return noteID;
    }

    public void setNoteID(String noteID) {
        this.noteID = noteID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getTmTimeCardID() {
        return tmTimeCardID;
    }

    public void setTmTimeCardID(String tmTimeCardID) {
        this.tmTimeCardID = tmTimeCardID;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
