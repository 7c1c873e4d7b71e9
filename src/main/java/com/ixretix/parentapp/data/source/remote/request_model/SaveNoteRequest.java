/*
 * Wraps a list of notes under the NoteLists key.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.ixretix.parentapp.data.model.NoteListRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveNoteRequest {

    @SerializedName("NoteLists")
    @Expose
    private List<NoteListRequest> noteLists = null;

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change what this
     * request sends; passing null keeps the field null.
     */
    public SaveNoteRequest(List<NoteListRequest> noteLists) {
        this.noteLists = noteLists;
    }

    public List<NoteListRequest> getNoteLists() {
        return noteLists;
    }

    public void setNoteLists(List<NoteListRequest> noteLists) {
        this.noteLists = noteLists;
    }

}
