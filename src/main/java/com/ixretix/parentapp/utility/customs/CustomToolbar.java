/*
 * Configures toolbar views that must already exist in the activity layout: a horizontal therapist
 * list, a subtitle, a tab layout and an add-note button. ToolbarBuilder collects the settings, and
 * the constructor copies them and calls showToolbar at once, so build() both creates and applies
 * the toolbar. showToolbar finds the views by id and then sets visibility, fills the therapist
 * adapter and writes the subtitle. Later steps override earlier ones, so the subtitle and tabs end
 * in the state set last. Animated showing and hiding happens in YoYo start callbacks, which run
 * when each animation begins.
 */
package com.ixretix.parentapp.utility.customs;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.AddMyNoteActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.adapters.TherapistAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CustomToolbar {

    private RecyclerView recyclerView;
    private CustomTextView subTitle;
    private TabLayout tabLayout;
    private ImageButton addNoteButton;

    boolean showRecycler;
    boolean showSubTitle;
    boolean showTabLayout;
    String subTitleString;
    String titleString;
    List<TherapistList> therapistList;
    Activity activity;
    Activity masterActivity;
    boolean showAddNote;
    /**
     * The constructor overwrites this default with the builder's value, which is null unless
     * setIsTeamActivity was called.
     */
    Boolean isTeamActivity = false;

    /**
     * The builder's activity must be non-null, because showToolbar uses it straight away.
     */
    public CustomToolbar(ToolbarBuilder toolBarBuilder) {
        this.showRecycler = toolBarBuilder.isShowRecycler();
        this.showSubTitle = toolBarBuilder.isShowSubtitle();
        this.showTabLayout = toolBarBuilder.isShowTabLayout();
        this.subTitleString = toolBarBuilder.getSubTitleString();
        this.titleString = toolBarBuilder.getTitleString();
        this.therapistList = toolBarBuilder.getTherapistList();
        this.activity = toolBarBuilder.getActivity();
        this.isTeamActivity = toolBarBuilder.isTeamActivity();
        this.masterActivity = toolBarBuilder.getMasterActivity();
        this.showAddNote = toolBarBuilder.isShowAddnote();
        showToolbar(activity);
    }

    /**
     * Can be called again with another activity to apply the same settings to that activity's
     * views. All four ids must resolve, because each view is used without a null check.
     */
    public void showToolbar(Activity activity) {
        recyclerView = activity.findViewById(R.id.therapist_recycler);
        tabLayout = activity.findViewById(R.id.tab_layout);
        subTitle = activity.findViewById(R.id.sub_title);
        addNoteButton = activity.findViewById(R.id.add_note_button);

        addNoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddMyNoteActivity.class);
                // Request code 102 identifies the note screen's result when it comes back to this
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 102);
            }
        });

        if (showAddNote) {
            addNoteButton.setVisibility(View.VISIBLE);
        } else {
            addNoteButton.setVisibility(View.GONE);
        }
        // A null subtitle leaves the layout's text in place. The supplied-list branch below may
        // replace it again.
        if (subTitleString != null) {
            subTitle.setText(subTitleString);
        }
        if (showRecycler) {
            recyclerView.setHasFixedSize(true);
            // Making the list visible in the start callback keeps it hidden until the zoom begins.
            YoYo.with(Techniques.ZoomIn)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    })
                    .duration(500)
                    .playOn(recyclerView);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            if (therapistList == null) {
                // Collect therapists from the appointments in range plus the selected patient's team, without duplicates
                List<TherapistList> therapists = new ArrayList<>();
                // Each appointment holds its therapist ids as one comma-separated string. For
                // example "3,7" splits into the ids "3" and "7" for the lookup.
                List<AppointmentDetail> appointment = LocalDataSource.getInstance().getAppointmentBetweenDates(activity);
                for (AppointmentDetail appointmentDetail : appointment) {
                    List<String> therapistIds = Arrays.asList(appointmentDetail.getTherapistList().split(","));
                    therapists.addAll(LocalDataSource.getInstance().getTherapistList(therapistIds));
                }
                String patientId = CustomPreferenceManager.getInstance().getSelectedPatient(activity);
                therapists.addAll(LocalDataSource.getInstance().getTherapistList(patientId));
                // The LinkedHashSet drops repeats and keeps first-seen order, so therapists from
                // appointments come before those from the patient's team. What counts as a repeat
                // follows TherapistList's equals and hashCode.
                Set<TherapistList> set = new LinkedHashSet<>();
                set.addAll(therapists);
                therapists.clear();
                therapists.addAll(set);
                recyclerView.setAdapter(new TherapistAdapter(activity, therapists, false, masterActivity));
            } else {
                recyclerView.setAdapter(new TherapistAdapter(activity, therapistList, true, masterActivity));
                String subTitleText = subTitleString;
                // The "with" word is added only when the list has therapists. An empty list leaves
                // the subtitle with no "with" and no names.
                if (!therapistList.isEmpty()) {
                    if (LocaleTranslate.getInstance().isLocale())
                        subTitleText = subTitleText + " " + activity.getResources().getString(R.string.with);
                    else {
                        // When isLocale is false, the subtitle is looked up in the Spanish JSON,
                        // and an empty result keeps the untranslated text.
                        String translation = LocaleTranslate.getInstance().openJsonFile(activity, "Spanish", subTitleText);
                        if (translation.length() > 0) {
                            subTitleText = translation + " " + activity.getResources().getString(R.string.with);
                        } else subTitleText = subTitleText + " " + activity.getResources().getString(R.string.with);
                    }
                }
                // An unset isTeamActivity counts as false. For example, subtitle "Visit" with one therapist "Ann" becomes "Visit <with>
                // Ann, " before the trailing separator is cut.
                if (Boolean.TRUE.equals(isTeamActivity)) {
                    // For example, subtitle "Visit" on a team screen becomes "Visit <with> Team"
                    // once the trailing separator is cut.
                    subTitleText = subTitleText + " Team" + ", ";
                } else {
                    for (TherapistList therapistModel : therapistList) {
                        if (therapistModel != null) {
                            if (LocaleTranslate.getInstance().isLocale())
                                subTitleText = subTitleText + " " + therapistModel.getUserName() + ", ";
                            else {
                                // The lookup uses the whole subtitle built so far, so each pass
                                // tries to translate the growing string, and a hit replaces it
                                // before the next name is added.
                                String translation = LocaleTranslate.getInstance().openJsonFile(activity, "Spanish", subTitleText);
                                if (translation.length() > 0) {
                                    subTitleText = translation + " " + therapistModel.getUserName() + ", ";
                                } else
                                    subTitleText = subTitleText + " " + therapistModel.getUserName() + ", ";
                            }
                        }
                    }
                }
                // Drop the trailing ", " when there is one
                if (subTitleText.endsWith(", "))
                    subTitleText = subTitleText.substring(0, subTitleText.length() - 2);
                subTitle.setText(subTitleText);
            }
            // This visibility is replaced by the showSubTitle check below.
            subTitle.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(0);
        }
        else {
            // Hides both the list and the subtitle when the zoom-out begins.
            YoYo.with(Techniques.ZoomOut)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            recyclerView.setVisibility(View.GONE);
                            subTitle.setVisibility(View.GONE);
                        }
                    })
                    .duration(500)
                    .playOn(
                            recyclerView);
        }
        // Sets the subtitle's visibility from the builder flag, replacing whatever the recycler
        // branch set.
        if (!showSubTitle) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
        }
        if (showTabLayout) {
            // When tabs are shown, the subtitle is hidden again as their zoom-in begins, whatever
            // showSubTitle says.
            YoYo.with(Techniques.ZoomIn)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            tabLayout.setVisibility(View.VISIBLE);
                            subTitle.setVisibility(View.GONE);
                        }
                    })
                    .duration(500)
                    .playOn(
                            tabLayout);
        } else {
            // Hidden at once, with no animation.
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Collects toolbar options through setters that return the builder for chaining. Flags default
     * to false and strings to null, and the activity comes from the constructor.
     */
    public static class ToolbarBuilder {
        boolean showRecycler = false;
        boolean showSubTitle = false;
        boolean showAddnote = false;
        boolean showTabLayout = false;
        String subTitleString = null;
        String titleString = null;
        /**
         * When this is left null, the toolbar builds its own list from local appointments and the
         * selected patient's team.
         */
        List<TherapistList> therapistList;
        Activity activity;
        /**
         * Passed to each TherapistAdapter as its mainActivityContext.
         */
        Activity masterActivity;
        /**
         * Null unless set; CustomToolbar treats null as false.
         */
        Boolean isTeamActivity;

        public ToolbarBuilder(Activity activity) {
            this.activity = activity;
        }

        public ToolbarBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public List<TherapistList> getTherapistList() {
            return therapistList;
        }

        public ToolbarBuilder setTherapistList(List<TherapistList> therapistList) {
            this.therapistList = therapistList;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public ToolbarBuilder setShowRecycler(boolean showRecycler) {
            this.showRecycler = showRecycler;
            return this;
        }

        public boolean isShowRecycler() {
            return showRecycler;
        }

        public boolean isShowSubtitle() {
            return showSubTitle;
        }

        public boolean isShowAddnote() {
            return showAddnote;
        }

        public boolean isShowTabLayout() {
            return showTabLayout;
        }

        public String getSubTitleString() {
            return subTitleString;
        }

        public String getTitleString() {
            return this.titleString;
        }

        public Activity getMasterActivity() {
            return masterActivity;
        }

        /**
         * Returns nothing, unlike the other setters, so it cannot be chained.
         */
        public void setTitleString(String titleString) {
            this.titleString = titleString;
        }

        public ToolbarBuilder setShowSubTitle(boolean showSubTitle) {
            this.showSubTitle = showSubTitle;
            return this;
        }

        public ToolbarBuilder setShowAddnote(boolean showAddnote) {
            this.showAddnote = showAddnote;
            return this;
        }

        public ToolbarBuilder setShowTabLayout(boolean showTabLayout) {
            this.showTabLayout = showTabLayout;
            return this;
        }

        public ToolbarBuilder setSubTitleString(String subTitleString) {
            this.subTitleString = subTitleString;
            return this;
        }

        public ToolbarBuilder setMasterActivity(Activity activity) {
            this.masterActivity = activity;
            return this;
        }

        public ToolbarBuilder setIsTeamActivity(Boolean isTeamActivity) {
            this.isTeamActivity = isTeamActivity;
            return this;
        }

        public Boolean isTeamActivity() {
            return isTeamActivity;
        }

        /**
         * Creating the toolbar also applies it to the activity's views at once.
         */
        public CustomToolbar build() {
            return new CustomToolbar(this);
        }

    }
}
