/*
 * Stores a note with its title, body and creation time as a Realm row keyed by noteID, and maps
 * the same fields to JSON for Gson.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class MyNote extends RealmObject {

    /**
     * Realm keeps noteID unique, so copyToRealmOrUpdate with an id that is already stored replaces
     * that note, while a plain insert of a duplicate id fails.
     */
    @PrimaryKey
    @SerializedName("noteID")
    @Expose
    private String noteID;
    @SerializedName("noteTitle")
    @Expose
    private String noteTitle;
    @SerializedName("noteDescription")
    @Expose
    private String noteDescription;
    @SerializedName("createDate")
    @Expose
    private Date createDate;

    /**
     * Realm needs this public no-argument constructor to build the objects its queries return.
     */
    public MyNote() {
    }

    public String getNoteID() {
        return noteID;
    }

    public void setNoteID(String noteID) {
        this.noteID = noteID;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public String getNoteDescription() {
        return noteDescription;
    }

    public void setNoteDescription(String noteDescription) {
        this.noteDescription = noteDescription;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
