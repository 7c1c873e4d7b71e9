/*
 * Screen for writing a private note with a title and a description, stored only on the device.
 * onClick handles both buttons. Save requires both trimmed fields to be non-empty, builds a
 * MyNote, hands it to LocalDataSource and shows a confirmation whose OK closes the screen. When a
 * field is blank, it instead shows an error dialog that names what is missing. Cancel closes the
 * screen without saving, and back presses are ignored.
 */
package com.ixretix.parentapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.MyNote;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.Calendar;
import java.util.Date;

public class AddMyNoteActivity extends BaseActivity implements View.OnClickListener {


    CustomTextView saveNote, cancel;
    EditText noteTitle, noteDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_note);

        saveNote = findViewById(R.id.save_note);
        noteTitle = findViewById(R.id.note_title);
        noteDescription = findViewById(R.id.note_description);

        cancel = findViewById(R.id.cancel_note);

        saveNote.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_note:
                // Emptiness is checked on the trimmed text, as the stored values are trimmed.
                if (!TextUtils.isEmpty(noteTitle.getText().toString().trim()) &&
                        !TextUtils.isEmpty(noteDescription.getText().toString().trim())) {
                    MyNote myNote = new MyNote();
                    // The ID is the epoch time in whole seconds, e.g. 1700000000123 ms / 1000
                    // gives "1700000000", so two notes saved within the same second get the same
                    // ID string.
                    myNote.setNoteID(Integer.toString((int) (new Date().getTime() / 1000)));
                    myNote.setCreateDate(Calendar.getInstance().getTime());
                    myNote.setNoteTitle(noteTitle.getText().toString().trim());
                    myNote.setNoteDescription(noteDescription.getText().toString().trim());
                    LocalDataSource.getInstance().saveMyNote(myNote);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The dialog cannot be cancelled, so the screen closes only when its OK button
                    // is pressed.
                    builder
                            .setTitle("")
                            .setMessage(getString(R.string.your_note_saved_successfully))
                            .setCancelable(false)
                            .setNegativeButton("OK", (dialog, id) -> {
                                dialog.cancel();
                                finish();
                            })
                            .show();
                } else if (TextUtils.isEmpty(noteTitle.getText().toString().trim()) &&
                        TextUtils.isEmpty(noteDescription.getText().toString().trim())) {
                    showErrorDialog("Error", getString(R.string.GENERAL_ERROR_MY_NOTE));
                } else if (TextUtils.isEmpty(noteTitle.getText().toString().trim())) {
                    showErrorDialog("Error", getString(R.string.TITLE_ERROR_MY_NOTE));
                } else if (TextUtils.isEmpty(noteDescription.getText().toString().trim())) {
                    showErrorDialog("Error", getString(R.string.DESCRIPTION_ERROR_MY_NOTE));
                }
                break;
            case R.id.cancel_note:
                // Closes without a confirmation and without saving what was typed.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * With no super call, the screen can only be left through the cancel button or the OK of the
     * save confirmation.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Used by the three validation branches. OK only dismisses the dialog, so the typed text stays
     * for editing.
     */
    public void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("OK", (dialog, id) -> dialog.cancel())
                .show();

    }
}
