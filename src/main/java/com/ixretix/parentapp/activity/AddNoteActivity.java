/*
 * Screen for adding a text note to an appointment. The note is saved on the device and, when the
 * device is online, also posted for sending. onCreate starts NetworkHelperService and wires both
 * buttons. On add, non-empty text becomes a NoteListOffline built from stored user values, the
 * "appointment_id" intent extra, a timestamp and an unseen flag. LocalDataSource saves it, and
 * when internet is available it is copied into a NoteListRequest and posted on the default
 * EventBus inside a SaveNoteRequest. Cancel and back both ask for confirmation before discarding
 * typed text.
 */
package com.ixretix.parentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.NoteListOffline;
import com.ixretix.parentapp.data.model.NoteListRequest;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNoteRequest;
import com.ixretix.parentapp.service.NetworkHelperService;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddNoteActivity extends BaseActivity implements View.OnClickListener {

    CustomTextView addNote, cancel;
    EditText noteEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // Started each time the screen is created; Android delivers another start command to a
        // service that is already running rather than creating a second one.
        startService(new Intent(this, NetworkHelperService.class));
        addNote = findViewById(R.id.add_note);
        noteEdt = findViewById(R.id.note_edt);
        cancel = findViewById(R.id.cancel);

        addNote.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_note:
                // The text is not trimmed before this check, so a note of only spaces is accepted
                // and stored as typed. Empty text does nothing and shows no message.
                if (!TextUtils.isEmpty(noteEdt.getText().toString())) {

                        // The current time is formatted with AppUtils.dateFormat and parsed back
                        // with AppUtils.dateStringFormat using the same pattern, which has whole
                        // seconds and no zone.
                        Date date = AppUtils.dateStringFormat(AppUtils.dateFormat(
                                Calendar.getInstance().getTime(),
                                "yyyy-MM-dd'T'HH:mm:ss"),
                                "yyyy-MM-dd'T'HH:mm:ss");
                        // Declared outside the try so it can be used after it; each catch returns,
                        // so it is never null past that block.
                        NoteListOffline noteListOffline = null;
                    try {
                        // The note ID is the current epoch milliseconds as a string. The
                        // constructor can throw the two checked exceptions caught below; then
                        // nothing is saved or sent and the screen stays open.
                        noteListOffline = new NoteListOffline(System.currentTimeMillis() + "",
                                CustomPreferenceManager.getInstance().getUserId(this),
                                CustomPreferenceManager.getInstance().getSelectedPatient(this),
                                getIntent().getStringExtra("appointment_id"),
                                noteEdt.getText().toString(),
                                CustomPreferenceManager.getInstance().getFirstName(this)
                                        + " " +
                                        CustomPreferenceManager.getInstance().getLastName(this),
                                date,
                                false);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                        return;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return;
                    }
                        // Saved before the connectivity check, so the note is kept locally whether
                        // or not it can be sent now.
                        LocalDataSource.getInstance().saveNotes(noteListOffline);
                    // When offline, only the local copy exists; nothing in this class posts the
                    // note later.
                    if (AppUtils.isInternetAvailable(this)) {
                        // A one-item request list is built field by field from the object just
                        // saved, so the local and sent copies carry the same ID and date.
                        List<NoteListRequest> noteListRequests = new ArrayList<>();
                        noteListRequests.add(new NoteListRequest(noteListOffline.getNoteID(),
                                noteListOffline.getUserID(),
                                noteListOffline.getPatientID(),
                                noteListOffline.getTmTimeCardID(),
                                noteListOffline.getNote(),
                                noteListOffline.getParentName(),
                                noteListOffline.getCreateDate(),
                                noteListOffline.isSeen()));
                        // Posting returns at once. Whatever subscribers are registered for
                        // SaveNoteRequest on the default bus handle the sending.
                        EventBus.getDefault().post(new SaveNoteRequest(noteListRequests));
                    }
                    // Reached only after the local save, so the screen never closes on a failed
                    // build.
                    finish();
                }
                break;
            case R.id.cancel:
                // Confirmation is asked only when text has been typed; otherwise the screen closes
                // at once.
                if (!TextUtils.isEmpty(noteEdt.getText().toString())) {
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.are_you_sure))
                            .setMessage(getString(R.string.your_note_can_lost))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.stay), (dialog, which) -> {

                            })
                            .setNegativeButton(getString(R.string.dont_save), (dialog, which) -> {

                                finish();
                            }).show();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same confirmation as cancel. Inside the lambda, super refers to the activity's
        // superclass, so "don't save" performs the normal back navigation.
        if (!TextUtils.isEmpty(noteEdt.getText().toString())) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.are_you_sure))
                    .setMessage(getString(R.string.your_note_can_lost))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.stay), (dialog, which) -> {

                    })
                    .setNegativeButton(getString(R.string.dont_save), (dialog, which) -> {

                        super.onBackPressed();
                    }).show();
        } else {
            super.onBackPressed();
        }
    }
}
