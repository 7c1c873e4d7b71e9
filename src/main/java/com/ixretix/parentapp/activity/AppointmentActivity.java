/*
 * Shows one appointment, or several grouped ones, read from local storage by the ids passed in the
 * intent. onCreate binds the views in initView first. createAndSetupAppointmentDetailsValues then
 * loads the appointments and their therapists, builds the custom toolbar, picks the time interval
 * and hands it to setToolbarTitle and loadData. Those two fill the time, description, location,
 * colour bar and notes list. The appointment and therapist lists are shared state read by each
 * later step, and the first appointment supplies the location, fallback title, colour and the time
 * card id that keys its notes. Notes are reloaded after the add-note screen returns and when a
 * NoteResponse event arrives.
 */
package com.ixretix.parentapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.DayModel;
import com.ixretix.parentapp.data.model.NoteList;
import com.ixretix.parentapp.data.model.NoteListOffline;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.NoteResponse;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.adapters.NotesAdapter;
import com.ixretix.parentapp.utility.customs.CustomTextView;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.ixretix.parentapp.utility.customs.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AppointmentActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private LinearLayout toolBarParentLayout;
    private View indicator;
    private CustomTextView time, description, location;
    /**
     * Appointments found locally for the passed ids, in id order. Later steps read index 0, so
     * setup finishes the screen when this ends up empty.
     */
    private List<AppointmentDetail> appointmentDetail = new ArrayList<>();
    /**
     * Therapists of all shown appointments combined, with no removal of duplicates; its size
     * decides between the team and single description layouts.
     */
    private List<TherapistList> therapistList = new ArrayList<>();
    /**
     * Optional colour string from the intent; when non-empty it takes precedence over the first
     * appointment's hex code for the indicator.
     */
    private String colorHexForAppointmentSideView = "";
    /**
     * Optional title from the intent; when non-empty it replaces the first appointment's own title
     * in the subtitle and description.
     */
    private String appointmentTitle = "";

    private RecyclerView noteRecycler;
    private CustomTextView addNote;
    /**
     * Offline notes first, then stored notes, for the first appointment's time card; reloads clear
     * and refill this same list.
     */
    private ArrayList<NoteList> noteLists;
    private NotesAdapter notesAdapter;

    /**
     * Request code matched in onActivityResult to reload the notes after the add-note screen
     * closes.
     */
    public static int REQUEST_CODE_ADD_NOTE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment);

        // Views must be bound before setup, because loadData writes to them straight away.
        initView();

        // Without this extra nothing is loaded and the screen keeps its empty layout.
        if (getIntent().hasExtra("appointment_id")) {
            // The extra must hold a serialized Integer array, or this cast fails.
            Integer[] appointmentId = (Integer[]) this.getIntent().getExtras().getSerializable("appointment_id");

            this.colorHexForAppointmentSideView = this.getIntent().getExtras().getString("color_hex_for_appointment_detail");
            this.appointmentTitle = this.getIntent().getExtras().getString("title_for_appointment_details");

            this.createAndSetupAppointmentDetailsValues(appointmentId);
        }
    }

    /**
     * Create and setup appointment values.
     */
    private void createAndSetupAppointmentDetailsValues(Integer[] appointmentIDArray) {
        // A null array finishes the screen at once. Ids with no stored appointment are skipped, so
        // the list can end up shorter than the array.
        if (appointmentIDArray != null) {

            for (int appointmentID : appointmentIDArray) {
                AppointmentDetail appointmentDetail = LocalDataSource.getInstance().getAppointmentById(String.valueOf(appointmentID));
                if (appointmentDetail != null) {
                    this.appointmentDetail.add(appointmentDetail);
                }
            }

            // finish() does not end this method, hence the return; every later step calls get(0).
            if (this.appointmentDetail == null || this.appointmentDetail.isEmpty()) {
                this.finish();
                return;
            }

            for (AppointmentDetail appointmentDetailObject : this.appointmentDetail) {
                // Each appointment stores its therapist ids as one comma-separated string, e.g.
                // "3,7" becomes the ids "3" and "7" for the lookup.
                List<String> therapistIDList = Arrays.asList(appointmentDetailObject.getTherapistList().split(","));

                List<TherapistList> therapistLists = LocalDataSource.getInstance().getTherapistList(therapistIDList);
                if (therapistLists != null && therapistLists.size() > 0) {
                    this.therapistList.addAll(therapistLists);
                }
            }

            // The intent title is used when present; otherwise the first appointment's own title
            // is used.
            String subTitle = (this.appointmentTitle != null && !this.appointmentTitle.isEmpty()) ? this.appointmentTitle : this.appointmentDetail.get(0).getAppointmentTitle();

            // The team flag follows the count of ids passed in, not the count of appointments
            // found.
            if (appointmentIDArray.length > 0) {
                new CustomToolbar.ToolbarBuilder(this).setShowRecycler(true)
                        .setSubTitleString(subTitle)
                        .setTherapistList(this.therapistList)
                        .setIsTeamActivity(appointmentIDArray.length > 1)
                        .build();
            }

            // When a map comes back, only its first entry is used, with its key as the start and
            // its value as the end. On null, the first appointment's own times are used instead.
            Map<Date, Date> intervalMap = DayModel.getTheLargestInterval(this.appointmentDetail);

            // These initial values are always overwritten by one of the two branches below.
            Date intervalStartTime = new Date();
            Date intervalEndTime = new Date();


            if (intervalMap != null) {
                Map.Entry<Date, Date> entry = intervalMap.entrySet().iterator().next();

                intervalStartTime = entry.getKey();
                intervalEndTime = entry.getValue();
            } else {
                intervalStartTime = this.appointmentDetail.get(0).getStartTime();
                intervalEndTime = this.appointmentDetail.get(0).getEndTime();
            }

            this.setToolbarTitle(intervalStartTime, intervalEndTime);

            this.loadData(intervalStartTime, intervalEndTime);
        } else {
            this.finish();
        }

    }

    /**
     * Fills the time, description, location, colour indicator and notes list of the screen.
     *
     * @param selectedAppointmentDate    the start {@link Date} of the shown interval
     * @param selectedAppointmentEndDate the end {@link Date} of the shown interval
     */
    private void loadData(Date selectedAppointmentDate, Date selectedAppointmentEndDate) {
        String appointmentStartTime = AppUtils.dateFormatForView(selectedAppointmentDate, "h:mm aa");
        String appointmentEndTime = AppUtils.dateFormatForView(selectedAppointmentEndDate, "h:mm aa");

        // Lower-casing turns an AM/PM marker into am/pm, so a range formatted as "9:00 AM - 10:30
        // AM" shows as "9:00 am - 10:30 am".
        String timeInterval = (appointmentStartTime + " - " + appointmentEndTime).toLowerCase();

        this.time.setText(timeInterval);

        String stringDescription = "";

        stringDescription += (this.appointmentTitle != null && !this.appointmentTitle.isEmpty()) ? this.appointmentTitle : this.appointmentDetail.get(0).getAppointmentTitle();

        // The "with" word is only added when there is at least one therapist. When isLocale() is
        // false, the text built so far is first looked up in the Spanish translation file, and an
        // empty result leaves it untranslated.
        if (!this.therapistList.isEmpty()) {

            if (LocaleTranslate.getInstance().isLocale()) {
                stringDescription = stringDescription + " " + getString(R.string.with);
            } else {
                String translation = LocaleTranslate.getInstance().openJsonFile(AppointmentActivity.this, "Spanish", stringDescription);

                if(translation.length() > 0) {
                    stringDescription = translation + " " + getString(R.string.with);
                } else {
                    stringDescription = stringDescription + " " + getString(R.string.with);
                }

            }

        }

        // The team layout is chosen by therapist count, so one appointment with two therapist ids
        // also takes it.
        if (therapistList.size() > 1) {
            stringDescription = stringDescription + " Team";
            stringDescription = stringDescription + "\n";
        }

        if (therapistList.size() > 1) {

            // Each appointment gets its own line with the first therapist found for it and that
            // appointment's own time range, e.g. " <name>, 9:00 am - 9:30 am". An appointment
            // whose therapists are not found adds no line.
            for (AppointmentDetail appointmentObject : this.appointmentDetail) {

                List<String> therapistIDList = Arrays.asList(appointmentObject.getTherapistList().split(","));

                List<TherapistList> therapistLists = LocalDataSource.getInstance().getTherapistList(therapistIDList);

                if (therapistLists != null && therapistLists.size() > 0) {
                    TherapistList therapistListObject = therapistLists.get(0);

                    String startTime = AppUtils.dateFormatForView(appointmentObject.getStartTime(), "h:mm aa");
                    String endTime = AppUtils.dateFormatForView(appointmentObject.getEndTime(), "h:mm aa");

                    String timeRange = (startTime + " - " + endTime).toLowerCase();

                    if (LocaleTranslate.getInstance().isLocale()) {
                        stringDescription = stringDescription + " " + therapistListObject.getUserName() + ", " + timeRange;
                    }else {
                        String translation = LocaleTranslate.getInstance().openJsonFile(AppointmentActivity.this, "Spanish", stringDescription);

                        if(translation.length() > 0) {
                            stringDescription = translation + " " + therapistListObject.getUserName() + ", " + timeRange;
                        } else {
                            stringDescription = stringDescription + " " + therapistListObject.getUserName() + ", " + timeRange;

                        }

                    }

                    stringDescription = stringDescription + "\n";

                }
            }

            this.description.setText(stringDescription);
        } else {
            // With zero or one therapist, names are appended on one line, each followed by ", ".
            // With none, the description is just the title.
            for (TherapistList therapistListObject : this.therapistList) {
                if (LocaleTranslate.getInstance().isLocale()) {
                    stringDescription = stringDescription + " " + therapistListObject.getUserName() + ", ";
                } else {
                    String translation = LocaleTranslate.getInstance().openJsonFile(AppointmentActivity.this, "Spanish", stringDescription);

                    if(translation.length() > 0) {
                        stringDescription = translation + " " + therapistListObject.getUserName() + ", ";
                    } else {
                        stringDescription = stringDescription + " " + therapistListObject.getUserName() + ", ";

                    }

                }
            }


            // Drop the trailing ", " left by the loop
            this.description.setText(stringDescription.endsWith(", ")
                    ? stringDescription.substring(0, stringDescription.length() - 2) : stringDescription);
        }

        // The location always comes from the first appointment.
        this.location.setText(this.getResources().getString(R.string.location) + " " + this.appointmentDetail.get(0).getLocation());

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. If both
        // sources are empty, the indicator keeps its layout colour.
        if (this.colorHexForAppointmentSideView != null && !this.colorHexForAppointmentSideView.isEmpty()) {
            this.indicator.setBackgroundColor(Color.parseColor(this.colorHexForAppointmentSideView));
        } else if (!this.appointmentDetail.get(0).getHexCode().isEmpty()) {
            this.indicator.setBackgroundColor(Color.parseColor(this.appointmentDetail.get(0).getHexCode()));
        }

        this.toolBarParentLayout.setBackgroundColor(this.getResources().getColor(R.color.light_grey));

        // The add-note view is bound here rather than in initView, so clicks are only handled once
        // data has loaded.
        addNote = findViewById(R.id.add_note);
        addNote.setOnClickListener(this);

        noteLists = new ArrayList<>();
         // Offline notes go in before the stored ones, so they appear first in the list.
         addOfflineNotes();
        List<NoteList> online = LocalDataSource.getInstance().getNotes(this, appointmentDetail.get(0).getTmtimecardid());
        noteLists.addAll(online);

        // Later reloads clear and refill noteLists and then notify this adapter instead of
        // creating a new one.
        notesAdapter = new NotesAdapter(this, noteLists);
        noteRecycler.setAdapter(notesAdapter);


    }

    /**
     * Converts each offline note into a NoteList with the same fields and appends it to noteLists,
     * which must already exist; an empty result adds nothing.
     */
    private void addOfflineNotes(){
        List<NoteListOffline> offlines = LocalDataSource.getInstance().getNotesOffline(this, appointmentDetail.get(0).getTmtimecardid());

        if (offlines.size() > 0) {
            for (NoteListOffline offline : offlines) {
                NoteList noteL = new NoteList(offline.getNoteID(), offline.getUserID(), offline.getPatientID(), offline.getTmTimeCardID(), offline.getNote(), offline.getParentName(), offline.getCreateDate(), offline.isSeen());
                noteLists.add(noteL);
            }
        }
    }


    /**
     * Binds the views and turns on the up arrow; the title stays hidden until setToolbarTitle
     * turns it on.
     */
    private void initView() {
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);

        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.location = this.findViewById(R.id.location);
        this.time = this.findViewById(R.id.time);
        this.description = this.findViewById(R.id.description);

        this.indicator = this.findViewById(R.id.indicator);
        this.toolBarParentLayout = this.findViewById(R.id.parent_layout);

        noteRecycler = findViewById(R.id.note_recycler);
        noteRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Tints the up arrow dark grey, which needs the navigation icon enabled in initView. It then
     * sets the title to the start date and the time range in the medium font across the whole
     * text, e.g. "<month> 05, 9:00 am - 10:30 am". The font is loaded from assets on every call.
     */
    private void setToolbarTitle(Date startDate, Date endDate) {
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        Drawable upArrow = toolbar.getNavigationIcon();
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.dark_grey), PorterDuff.Mode.SRC_ATOP);

        Typeface mediumTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/FuturaPTMedium.otf");

        String dateWithDay = AppUtils.dateFormatDayMonths(startDate, "MMMM dd",AppointmentActivity.this);
        String interval = AppUtils.dateFormatForView(startDate, "h:mm aa") + " - " + AppUtils.dateFormatForView(endDate, "h:mm aa");

        String fullDate = dateWithDay + ", " + interval.toLowerCase();

        SpannableString spannableString = new SpannableString(fullDate);
        spannableString.setSpan(new CustomTypefaceSpan("", mediumTypeface), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        this.getSupportActionBar().setTitle(spannableString);
    }

    /**
     * Handles the toolbar up button.
     *
     * @param item the selected menu item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Opens the add-note screen for a click on the add-note view.
        if (view.getId() == R.id.add_note) {
            showAddNoteAlert();
        }
    }


    /**
     * Starts the add-note screen with the first appointment's time card id under the
     * "appointment_id" extra and waits for its result.
     */
    public void showAddNoteAlert() {
        Intent intent = new Intent(this, AddNoteActivity.class);
        intent.putExtra("appointment_id", appointmentDetail.get(0).getTmtimecardid());
        startActivityForResult(intent, REQUEST_CODE_ADD_NOTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Notes are reloaded whatever the result code, so a cancelled add also refreshes the list.
        if (requestCode == REQUEST_CODE_ADD_NOTE){
            noteLists.clear();
            addOfflineNotes();
            noteLists.addAll(LocalDataSource.getInstance().getNotes(this, appointmentDetail.get(0).getTmtimecardid()));
            notesAdapter.notifyDataSetChanged();

        }
    }

    /**
     * EventBus calls this when a NoteResponse is posted while this instance is registered; it
     * rebuilds the notes in the same order as onActivityResult.
     */
    @Subscribe
    public void noteAdded(NoteResponse response) {
        noteLists.clear();
        addOfflineNotes();
        noteLists.addAll(LocalDataSource.getInstance().getNotes(this, appointmentDetail.get(0).getTmtimecardid()));
           notesAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onErrorResponse(ErrorResponse response) {
        // A no-internet status code gets a short toast and no dialog. Any other error shows its
        // status message in an alert whose button does nothing extra.
        if (response.getStatusCode() == Constants.NO_INTERNET_CODE) {
            Toast.makeText(AppointmentActivity.this, getString(R.string.noInternet),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.showAlertDialog(AppointmentActivity.this, "Error", response.getSatusMessage(), (dialog, which) -> {});
    }

}
