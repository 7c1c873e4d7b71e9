/*
 * Turns a day's appointments into month-view rows and binds each row's time, description,
 * location, colour dot and click action. The constructor groups the flat list once.
 * Clinical-clinic appointments, plus supervision ones inside the span of those clinical
 * appointments, share one team row; every other appointment gets its own row. On each bind the
 * row's list is reordered, its colour and title are taken from it, and the time and names are
 * written. For rows with more than one entry, a toggle reveals the team members through
 * MoreTeamMemberAdapter. Tapping a row starts AppointmentActivity with the ids of its
 * appointments.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.AppointmentActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.DayModel;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    private final Context context;
    /**
     * One inner list per row, built once by the constructor. getItemCount is its size, and binds
     * read it by position.
     */
    private List<List<AppointmentDetail>> appointmentDetails;

    public MonthAdapter(Context context, List<AppointmentDetail> appointmentDetails) {
        this.context = context;
        this.appointmentDetails = getAppointmentDetailsListList(appointmentDetails);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_month_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // setupLayoutOptionAndOperation sorts this same list by start time in place, so later
        // binds of this position see it in that order.
        holder.appointmentDetails = appointmentDetails.get(position);

        try {
            // A row whose first entry is an indirect-supervision appointment is drawn at 0.6
            // alpha. Every other row is set back to full alpha, which a recycled view needs after
            // it has shown a faded row.
            if (0 < holder.appointmentDetails.size() && holder.appointmentDetails.get(0).getAppointmenttypeid() == Constants.SUPERVISION_INDIRECT) {
                holder.itemView.setAlpha(0.6f);
            } else {
                holder.itemView.setAlpha(1f);
            }
            setupLayoutOptionAndOperation(holder.itemView, holder.appointmentDetails);
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }

    }
                
    @Override
    public int getItemCount() {
        return appointmentDetails.size();
    }

    /**
     * Builds the row lists. The interval runs from the earliest start to the latest end among
     * clinical-clinic appointments, or is null when there are none, in which case no supervision
     * appointment qualifies. For input [A other, B clinic, C other, D clinic] the result is [[A],
     * [B, D], [C]]. The team row sits where its first member appears, and input order is kept
     * everywhere.
     */
    private List<List<AppointmentDetail>> getAppointmentDetailsListList(List<AppointmentDetail> appointmentDetails) {
        Map<Date, Date> largestInterval = getTheLargestInterval(appointmentDetails);
        List<List<AppointmentDetail>> appointmentDetailsToSetInUI = new ArrayList<>();

        // Collects every team member up front, so the single team row can be filled whole when the
        // second pass meets the first member.
        List<AppointmentDetail> TeamLists = new ArrayList<>();

        for (AppointmentDetail appointmentDetail : appointmentDetails) {
            if (appointmentDetail.getAppointmenttypeid() == Constants.CLINICAL_CLINIC || isValidSuperVisorAppointment(appointmentDetail, largestInterval)) {
                TeamLists.add(appointmentDetail);
            }
        }

        // True until the team row is added. Later members are skipped because they are already in
        // that row. If there are no team members, no team row is made.
        Boolean isAdded = true;

        for (AppointmentDetail appointmentDetail : appointmentDetails) {
            List<AppointmentDetail> teamList = new ArrayList<>();

            if (appointmentDetail.getAppointmenttypeid() == Constants.CLINICAL_CLINIC || isValidSuperVisorAppointment(appointmentDetail, largestInterval)) {
                if (isAdded) {
                    teamList.addAll(TeamLists);
                    appointmentDetailsToSetInUI.add(teamList);
                    isAdded = false;
                }
            } else {
                teamList.add(appointmentDetail);
                appointmentDetailsToSetInUI.add(teamList);
            }
        }

        return appointmentDetailsToSetInUI;
    }

    /**
     * Writes the row's texts and dot colour. content is the row's first entry after sorting and
     * supplies the therapist ids and the location; the title and colour are passed in by the
     * caller.
     */
    private void setTheValuesOfTimeDescriptionLocationFrom(View view, Boolean isTeam, AppointmentDetail content, String hexCode, String appointmentTitle, Map<Date, Date> largestInterval) {
        CustomTextView timeTxt = view.findViewById(R.id.time);
        CustomTextView mdescriptionTxt = view.findViewById(R.id.description);
        CustomTextView mLocationTxt = view.findViewById(R.id.location);



        Date startDate = new Date();
        Date endDate = new Date();

        // When an interval is given, the row shows that span rather than the entry's own times;
        // otherwise it shows the entry's own start and end.
        if(largestInterval != null){
            Map.Entry<Date, Date> entry = largestInterval.entrySet().iterator().next();
            startDate = entry.getKey();
            endDate = entry.getValue();
        } else {
            startDate = content.getStartTime();
            endDate = content.getEndTime();
        }
        // Both ends use the same pattern and the result is lowercased, so 9:00 to 12:30 reads
        // "9:00 am - 12:30 pm".
        timeTxt.setText((AppUtils.dateFormatForView(startDate,"h:mm aa") +" - " +AppUtils.dateFormatForView(endDate,"h:mm aa")).toLowerCase());

        // The therapist field is a comma-separated id string, split here into ids for the local
        // lookup. An empty field gives a single empty id.
        List<String> therapistIds = Arrays.asList(content.getTherapistList().split(","));

        List<TherapistList> therapistLists = LocalDataSource.getInstance().getTherapistList(therapistIds);
        String location = content.getLocation();


        // The joining "with" string is added only when at least one therapist is found, so an
        // entry with no known therapist shows its bare title.
        if (!therapistLists.isEmpty()) {
            if (LocaleTranslate.getInstance().isLocale()) {
                appointmentTitle = appointmentTitle + " " + context.getString(R.string.with);
            } else {
                // When isLocale() is false, the title is looked up in the "Spanish" file through
                // openJsonFile. An empty result falls back to the untranslated title.
                String translate = LocaleTranslate.getInstance().openJsonFile(context, "Spanish", appointmentTitle);
                if (translate.length() > 0) {
                    appointmentTitle = translate + " " + context.getString(R.string.with);
                } else {
                    appointmentTitle = appointmentTitle + " " + context.getString(R.string.with);
                }
            }
        }

        // A team row names no one here; the individual names are left to the expandable list. For
        // example, title T with the with-string W gives "T W Team" once the trailing ", " is
        // dropped.
        if (isTeam) {
            appointmentTitle = appointmentTitle + " " + "Team, ";
        } else {
            // Each non-null therapist appends a space, the name and ", ". In the non-locale
            // branch, the translation is looked up on the title built so far, including any names
            // already added.
            for (TherapistList therapist : therapistLists) {
                if (therapist != null) {
                    if (LocaleTranslate.getInstance().isLocale()) {
                        appointmentTitle = appointmentTitle + " " + therapist.getUserName() + ", ";
                    } else {
                        String translate = LocaleTranslate.getInstance().openJsonFile(context, "Spanish", appointmentTitle);
                        if (translate.length() > 0) {
                            appointmentTitle = translate + " " + therapist.getUserName() + ", ";
                        } else {
                            appointmentTitle = appointmentTitle + " " + therapist.getUserName() + ", ";
                        }
                    }
                }
            }
        }
        // Drops the ", " added after the final name or after "Team", when there is one.
        mdescriptionTxt.setText(appointmentTitle.endsWith(", ") ? appointmentTitle.substring(0, appointmentTitle.length() - 2) : appointmentTitle);
        // The location label comes from a string resource, followed by a space and the entry's
        // location.
        mLocationTxt.setText(context.getResources().getString(R.string.location) + " " + location);

        //to change color of this item
        View dot = view.findViewById(R.id.dot_view);
        // Mutated so that this dot's colour is its own and not shared with the other dots.
        GradientDrawable backgroundGradient = (GradientDrawable) dot.getBackground().mutate();


        // An empty hex code leaves the dot as it is; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        if (!hexCode.isEmpty()) {
            backgroundGradient.setColor(Color.parseColor(hexCode));
        }
    }

    /**
     * Does nothing for a null or empty row. Otherwise the list is sorted first, so the colour,
     * title, content entry and id order all follow the sorted order. The team list starts hidden
     * on each bind, so a recycled row never opens already expanded.
     */
    private void setupLayoutOptionAndOperation(View itemView, List<AppointmentDetail> appointmentDetails) {
        if (appointmentDetails != null && appointmentDetails.size() > 0) {
            appointmentDetails = sortBasedOnAppointmentTime(appointmentDetails);
            LinearLayout more_button_layout = itemView.findViewById(R.id.more_button_layout);

            RecyclerView team_detail_recycler_view = itemView.findViewById(R.id.team_detail_recycler_view);
            team_detail_recycler_view.setVisibility(View.GONE);

            // With several entries, the colour and title come from the last entry after sorting;
            // otherwise they come from the only entry. Both are also sent to the detail screen on
            // click.
            String hexCode = appointmentDetails.size() > 1 ? appointmentDetails.get(appointmentDetails.size() - 1).getHexCode() : appointmentDetails.get(0).getHexCode();
            String appointmentTitle = appointmentDetails.size() > 1 ? appointmentDetails.get(appointmentDetails.size() - 1).getAppointmentTitle() : appointmentDetails.get(0).getAppointmentTitle();

            // True only when the row holds more than one entry and has a more-button layout. It
            // decides both the "Team" text and whether the toggle is set up.
            Boolean isTeam = toggleMoreLayoutVisibility(more_button_layout, appointmentDetails);
            Map<Date, Date>  largestInterval = DayModel.getTheLargestInterval(appointmentDetails);

            setTheValuesOfTimeDescriptionLocationFrom(itemView, isTeam, appointmentDetails.get(0), hexCode, appointmentTitle, largestInterval);

            if (isTeam) {
                setupClickActionOnMoreButton(itemView, appointmentDetails, team_detail_recycler_view);
            }

            Integer[] appointmentIds = getArrayOfAppointmentFromList(appointmentDetails);
            // The extras carry the row's ids in sorted order plus the chosen colour and title. The
            // lambda captures these values as they are at bind time.
            itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AppointmentActivity.class).putExtra("appointment_id", appointmentIds).putExtra("color_hex_for_appointment_detail", hexCode).putExtra("title_for_appointment_details", appointmentTitle)));
        }
    }

    /**
     * Shows the more layout for two or more entries and hides it for exactly one. Without a layout
     * nothing changes, and the result is false.
     */
    private Boolean toggleMoreLayoutVisibility(LinearLayout moreButtonLayout, List<AppointmentDetail> appointmentDetails) {
        if (moreButtonLayout != null && appointmentDetails.size() > 1) {
            moreButtonLayout.setVisibility(View.VISIBLE);
            return true;
        } else if (moreButtonLayout != null && appointmentDetails.size() > 0) {
            moreButtonLayout.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Therapist names are gathered once when the row is bound, so the expanded list shows the
     * names as of that bind. The button starts with the collapsed icon.
     */
    private void setupClickActionOnMoreButton(View itemView, List<AppointmentDetail> appointmentDetails, RecyclerView team_detail_recycler_view) {
        List<String> therapistNameList = getTheTherapistNameListFrom(appointmentDetails);
        ImageButton more_button = itemView.findViewById(R.id.more_button);

        team_detail_recycler_view.setLayoutManager(new LinearLayoutManager(context));

        more_button.setImageDrawable(context.getResources().getDrawable(R.drawable.more));
        if (more_button != null) {
            more_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the list between hidden and shown and swaps the icon to
                    // match. A new MoreTeamMemberAdapter is attached every time the list is
                    // opened.
                    if (team_detail_recycler_view.getVisibility() == View.VISIBLE) {
                        team_detail_recycler_view.setVisibility(View.GONE);
                        more_button.setImageDrawable(context.getResources().getDrawable(R.drawable.more));
                    } else {
                        team_detail_recycler_view.setVisibility(View.VISIBLE);
                        team_detail_recycler_view.setAdapter(new MoreTeamMemberAdapter(context, therapistNameList));
                        more_button.setImageDrawable(context.getResources().getDrawable(R.drawable.more_horizontal));
                    }
                }

            });
        }
    }

    /**
     * Names follow the row's order, and only entries whose isValid() is true count. A name appears
     * once for each entry it is on, so repeats are possible.
     */
    private List<String> getTheTherapistNameListFrom(List<AppointmentDetail> appointmentDetails) {
        List<String> names = new ArrayList<>();
        for (AppointmentDetail appointmentDetail : appointmentDetails) {
            if (appointmentDetail.isValid()) {
                List<String> therapistIds = Arrays.asList(appointmentDetail.getTherapistList().split(","));
                List<TherapistList> therapistLists = LocalDataSource.getInstance().getTherapistList(therapistIds);
                for (TherapistList therapistList : therapistLists) {
                    if (therapistList != null) {
                        names.add(therapistList.getUserName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Ids come from each entry's timecard id, in list order. Integer.parseInt throws
     * NumberFormatException for text that is not a whole number.
     */
    private Integer[] getArrayOfAppointmentFromList(List<AppointmentDetail> appointmentDetails) {

        Integer[] appointmentIds = new Integer[appointmentDetails.size()];
        Integer i = 0;
        for (AppointmentDetail appointmentDetail : appointmentDetails) {
            appointmentIds[i] = Integer.parseInt(appointmentDetail.getTmtimecardid());
            i++;
        }
        return appointmentIds;
    }

    /**
     * Sorts in three passes, each keeping the previous order within its groups: by start time,
     * then supervisor-related entries first, then supervision-type entries first. Example: a
     * clinic entry at 9:00, a supervision entry at 10:00 whose therapist is no supervisor, and a
     * supervisor's entry at 8:00 end in the order supervision, supervisor's, clinic.
     */
    private static List<AppointmentDetail> sortBasedOnAppointmentTime(List<AppointmentDetail> appointmentDetails) {

        // Collections.sort reorders the passed list itself, which is the row's stored list; the
        // later passes build new lists.
        Collections.sort(appointmentDetails, new Comparator<AppointmentDetail>() {

            public int compare(AppointmentDetail lhs, AppointmentDetail rhs) {
                return lhs.getStartTime().compareTo(rhs.getStartTime());
            }
        });

        //To sort based on the role of the therapist.
        return sortedListBasedOnRole(appointmentDetails);
    }

    /**
     * An entry moves to the front when any of its therapists has the supervisor flag set or,
     * failing that, a colour string containing the fixed code below. A null list from the lookup
     * leaves the entry with the others.
     */
    private static List<AppointmentDetail> sortedListBasedOnRole(List<AppointmentDetail> appointmentDetails) {
        List<AppointmentDetail> superVisionAppointments = new ArrayList<>();

        for (int i = 0; i < appointmentDetails.size(); i++) {
            AppointmentDetail appointment = appointmentDetails.get(i);
            // An appointment that matches through more than one therapist is added once.
            List<String> therapistIds = Arrays.asList(appointment.getTherapistList().split(","));
            List<TherapistList> therapistLists = LocalDataSource.getInstance().getTherapistList(therapistIds);

            if (therapistLists != null) {
                for (TherapistList therapist : therapistLists) {
                    if (therapist.getSupervisor() != null && therapist.getSupervisor()) {
                        superVisionAppointments.add(appointment);
                        break;
                    } else {
                        // getColor() is called directly on every therapist checked here whose
                        // supervisor flag is not true, so it must not be null for them.
                        if (therapist.getColor().contains("800080")) {
                            superVisionAppointments.add(appointment);
                            break;
                        }
                    }
                }
            }
        }
        // Moves the matches to the front; both parts keep their start-time order. The row's own
        // list is left whole.
        List<AppointmentDetail> others = new ArrayList<>(appointmentDetails);
        others.removeAll(superVisionAppointments);
        superVisionAppointments.addAll(others);

        return sortBasedOnAppointmentType(superVisionAppointments);
    }

    /**
     * Moves every SUPERVISION-type entry ahead of the rest, keeping order within both groups. The
     * passed list loses those entries through removeAll and is then appended.
     */
    private static List<AppointmentDetail> sortBasedOnAppointmentType(List<AppointmentDetail> appointmentDetails) {

        List<AppointmentDetail> templist = new ArrayList<>();
        int length = appointmentDetails.size();

        for (int i = 0; i < length; i++) {
            AppointmentDetail appointment = appointmentDetails.get(i);
            if (appointment.getAppointmenttypeid() == Constants.SUPERVISION) {
                templist.add(appointment);
            }
        }

        appointmentDetails.removeAll(templist);
        templist.addAll(appointmentDetails);

        return templist;
    }


    /*
     * Returns the earliest start time and the latest end time of the clinical appointments
     * - appointmentDetails is the list of all the appointments in a day
     * */
    public static Map<Date, Date> getTheLargestInterval(List<AppointmentDetail> appointmentDetails) {

        // Works on a filtered copy, so the caller's list is not reordered. One copy is sorted by
        // start and the other by end, so the first start and the last end can be read directly.
        // For clinic entries 9:00–10:00 and 8:30–9:30, the result maps 8:30 to 10:00.
        List<AppointmentDetail> clinicalAppointments = getOnlyClinicalAppointment(appointmentDetails);

        List<AppointmentDetail> lastList = new ArrayList<>();
        lastList.addAll(clinicalAppointments);

        Collections.sort(clinicalAppointments, new Comparator<AppointmentDetail>() {
            public int compare(AppointmentDetail lhs, AppointmentDetail rhs) {
                return lhs.getStartTime().compareTo(rhs.getStartTime());
            }
        });
        Collections.sort(lastList, new Comparator<AppointmentDetail>() {
            public int compare(AppointmentDetail lhs, AppointmentDetail rhs) {
                return lhs.getEndTime().compareTo(rhs.getEndTime());
            }
        });


        Date firstDate;
        Date lastDate;
        // Both lists hold the same entries, so this is true exactly when there is a clinic
        // appointment. With none, null is returned, and callers must handle that.
        if (clinicalAppointments.size() > 0 && lastList.size() > 0) {
            firstDate = clinicalAppointments.get(0).getStartTime();
            lastDate = lastList.get(lastList.size() - 1).getEndTime();

            Map<Date, Date> interval = new HashMap<>();
            interval.put(firstDate, lastDate);

            return interval;
        }

        return null;
    }

    /**
     * True only for a SUPERVISION entry lying wholly inside the clinical span, ends included. Any
     * other type, or a missing span, gives false.
     */
    private static boolean isValidSuperVisorAppointment(AppointmentDetail appointmentDetail, Map<Date, Date> largestInterval) {

        if (appointmentDetail.getAppointmenttypeid() == Constants.SUPERVISION) {
            if (largestInterval != null) {
                Map.Entry<Date, Date> entry = largestInterval.entrySet().iterator().next();
                Date startTime = entry.getKey();
                Date endTime = entry.getValue();

                if(startTime != null && endTime != null){
                    // With a span of 9:00–12:00, an entry at 9:00–11:00 passes, while entries at
                    // 8:30–10:00 or 11:00–12:30 fail.
                    if ((appointmentDetail.getStartTime().after(startTime) || appointmentDetail.getStartTime().equals(startTime))
                            && (appointmentDetail.getEndTime().before(endTime) || appointmentDetail.getEndTime().equals(endTime))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Keeps only clinical-clinic entries, in their original order, in a new list.
     */
    private static List<AppointmentDetail> getOnlyClinicalAppointment(List<AppointmentDetail> appointmentDetails) {
        List<AppointmentDetail> templist = new ArrayList<>();

        int length = appointmentDetails.size();

        for (int i = 0; i < length; i++) {
            AppointmentDetail appointment = appointmentDetails.get(i);
            if (appointment.getAppointmenttypeid() == Constants.CLINICAL_CLINIC) {
                templist.add(appointment);
            }
        }

        return templist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private CustomTextView timeTxt;
        private CustomTextView mdescriptionTxt;
        private CustomTextView mLocationTxt;
        private View dotView;
        /**
         * Set on every bind from the row list at that position.
         */
        private List<AppointmentDetail> appointmentDetails;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            timeTxt = view.findViewById(R.id.time);
            mdescriptionTxt = view.findViewById(R.id.description);
            dotView = view.findViewById(R.id.dot_view);
            mLocationTxt = view.findViewById(R.id.location);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mdescriptionTxt.getText() + "'";
        }
    }
}
