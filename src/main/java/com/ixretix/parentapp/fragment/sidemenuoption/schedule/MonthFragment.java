/*
 * Pairs a month calendar with a list of the selected day's appointments. The list is filled from
 * LocalDataSource through setAdapter, while highlightAppointment marks the days in the shown month
 * that have stored appointments. Month changes, refresh events and responses coordinate through
 * the static ScheduleFragment.DATE_OR_MONTH_CHANGED. It is 0 to refill the selected day, 1 after a
 * refresh back to today, and 2 for a future month already filled locally. loadAppointment posts a
 * GetAppointmentRequest on EventBus, and onAppointmentByMonth or onErrorResponse later refill the
 * view. Months are 0-based in CalendarDay and Calendar but 1-based in setAdapter and
 * highlightAppointment.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.schedule;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.RefresAppointmentEvent;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.fragment.sidemenuoption.appointmentLegent.AppointmentLegendFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.adapters.MonthAdapter;
import com.ixretix.parentapp.utility.customs.EventSelectedDecorator;
import com.ixretix.parentapp.utility.customs.TodayDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MonthFragment extends Fragment implements OnDateSelectedListener, OnMonthChangedListener {

    View view;

    public MaterialCalendarView calendarView;

    private RecyclerView recyclerView;

    private TextView tv_no_appointment;

    public AVLoadingIndicatorView progressBar;

    ImageButton infoButton;

    private long lastClickTime = 0;

    /**
     * Both flags gate onViewCreatedFirstSight, which runs when the second of them becomes true;
     * onDestroyView clears both, so it can run again for a new view.
     */
    private boolean mUserSeen = false;
    private boolean mViewCreated = false;
    CalendarDay date;
    /**
     * Kept so highlightAppointment can remove its previous decorator before adding the next one;
     * it is null until the first call.
     */
    private EventSelectedDecorator eventDecorator;

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_month, container, false);

        initView(view);

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes through the activity's platform fragment manager, not this
                // androidx fragment's manager, under the same "dialog" tag DayFragment uses.
                FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                android.app.Fragment prev = getActivity().getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                // Create and show the dialog.
                AppointmentLegendFragment newFragment = new AppointmentLegendFragment();
                newFragment.show(ft, "dialog");
            }
        });

        // Today is selected before setAdapter runs, because setAdapter fills the list only for the
        // selected day; Calendar's 0-based MONTH gets +1 for setAdapter's 1-based month.
        Calendar calNow = Calendar.getInstance();
        calendarView.setSelectedDate(calNow);

        ArrayList<CalendarDay> datesTodayArray = new ArrayList<>();
        datesTodayArray.add(CalendarDay.from(calNow));

        // Today's marker is a separate decorator, so highlightAppointment replacing its own
        // decorator leaves it in place.
        calendarView.addDecorator(new TodayDayDecorator(getActivity(), datesTodayArray));
        setAdapter(calNow.get(Calendar.YEAR), (calNow.get(Calendar.MONTH)+1), calNow.get(Calendar.DAY_OF_MONTH));
        highlightAppointment(getActivity(), calNow.get(Calendar.MONTH)+1, calNow.get(Calendar.YEAR));
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(),"MonthFragment", "MonthFragment");
    }
    private void initView(View view) {
        calendarView = view.findViewById(R.id.calendar_view);
        // Month titles come from the custom_months array, and days of neighbouring months are
        // hidden so each page shows a single month.
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        recyclerView =  view.findViewById(R.id.schedule_recycler);
        tv_no_appointment = view.findViewById(R.id.tv_no_appointment);
        progressBar = view.findViewById(R.id.progress);
        infoButton = view.findViewById(R.id.info_button);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initiateCalendar();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initiateCalendar() {
        // Set color to Dates range
        calendarView.setSelectionColor(ContextCompat.getColor(getActivity(), R.color.Blue_color));
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        // CalendarDay months are 0-based, so +1 converts to the 1-based month setAdapter compares
        // with.
        setAdapter(calendarDay.getYear(),(calendarDay.getMonth()+1),calendarDay.getDay());
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        setAdapter(0,0,0);

        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();

        // The shown month's first day keeps the current time of day, so any month starting before
        // now, the current one included, takes the previous-month branch. On the first of the
        // month both instants are equal, and the current month still takes that branch.
        cal.set(date.getYear(), date.getMonth(), 1);
        Date selectedDate = cal.getTime();

        // Selecting the first of the shown month keeps setAdapter's selected-day check in step
        // with the calls below, which all use day 1.
        this.date = date;
        calendarView.setSelectedDate(cal);
        if (!selectedDate.after(currentDate)) {
            // Flag 0 makes onAppointmentByMonth refill the selected first day and highlight the
            // month when the response arrives.
            ScheduleFragment.DATE_OR_MONTH_CHANGED = 0;
            loadAppointment(date.getYear(), date.getMonth(), 1, true);
        } else {
            // A future month is filled and highlighted from local data right away; flag 2 matches
            // neither branch in onAppointmentByMonth, so its response changes nothing.
            setAdapter(date.getYear(), (date.getMonth() + 1), 1);
            highlightAppointment(getActivity(), date.getMonth() + 1, date.getYear());
            ScheduleFragment.DATE_OR_MONTH_CHANGED = 2;
            // With false, loadAppointment moves one month ahead, so for shown month index 5 the
            // request covers month index 6 from its first to its last day.
            loadAppointment(date.getYear(), date.getMonth(), 1, false);
        }
    }

    /**
     * month is 0-based as in Calendar, and every call shown passes 1 for date; true keeps the
     * range on the given month, false moves it to the next month.
     */
    private void loadAppointment(int year, int month, int date, boolean isPerviousMonth) {
        Log.d(getClass().getSimpleName(), "Appointment month change");
        try {
            Calendar startCal = Calendar.getInstance();
            // Starting from day 1 keeps the later add from clamping a late day into a shorter
            // month.
            startCal.set(year, month, date);

            if (!isPerviousMonth) {
                startCal.add(Calendar.MONTH, 1);
            }

            // Both ends come from the same Calendar, so the end follows the month's real length:
            // month index 3 ends on day 30, and month index 1 in a leap year ends on day 29.
            startCal.set(Calendar.DAY_OF_MONTH, startCal.getActualMinimum(Calendar.DAY_OF_MONTH));
            Date startDateMonth = startCal.getTime();
            startCal.set(Calendar.DAY_OF_MONTH, startCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date endDateMonth = startCal.getTime();

            // The request carries the stored user id, token and selected patient, the range as
            // MM/dd/yyyy strings, and the tag "refreshMonth".
            EventBus.getDefault().post(new GetAppointmentRequest(
                    CustomPreferenceManager.getInstance().getUserId(getActivity()),
                    CustomPreferenceManager.getInstance().getToken(getActivity()),
                    CustomPreferenceManager.getInstance().getSelectedPatient(getActivity()),
                    AppUtils.dateFormat(startDateMonth, "MM/dd/yyyy"),
                    AppUtils.dateFormat(endDateMonth, "MM/dd/yyyy"),
                    "refreshMonth"));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so no request is posted and the progress
            // indicator keeps whatever state it had.
            e.printStackTrace();
            Log.d("TAG", "Exception on date :" + e);
        }
    }

    @Subscribe
    public void onAppointmentByMonth(GetAppointmentResponse getAppointmentResponse) {

        // Status codes of 1 or more are ignored, and flag 2 matches neither branch, so in those
        // cases the view stays as it was.
        if (getAppointmentResponse.getStatusCode() < 1) {
            Calendar selectedDate = Calendar.getInstance();
            // Flag 1 comes from a refresh back to today, and today's list and highlights are
            // rebuilt from LocalDataSource rather than from the response body.
            if (ScheduleFragment.DATE_OR_MONTH_CHANGED == 1) {
                calendarView.setSelectedDate(selectedDate);
                setAdapter(selectedDate.get(Calendar.YEAR), (selectedDate.get(Calendar.MONTH) + 1), selectedDate.get(Calendar.DAY_OF_MONTH));
                highlightAppointment(getActivity(), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.YEAR));
            } else if (ScheduleFragment.DATE_OR_MONTH_CHANGED == 0) {
                // Previous month: the selected day is refilled, and highlighted only when the
                // response has appointments.
                CalendarDay selectedDay = calendarView.getSelectedDate();
                setAdapter(selectedDay.getYear(), (selectedDay.getMonth() + 1), selectedDay.getDay());
                if (!getAppointmentResponse.getAppointmentData().getAppointmentDetails().isEmpty()) {
                    highlightAppointment(getActivity(), selectedDay.getMonth() + 1, selectedDay.getYear());
                }
            }
        }
    }


    @Subscribe
    public void refreshAppointment(RefresAppointmentEvent refresAppointmentEvent) {
        // Every refresh tag reaches this handler and leaves only the progress indicator visible;
        // only "refreshMonth" posts a request, and other tags refill from local data at once.
        progressBar = view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tv_no_appointment.setVisibility(View.GONE);

        Calendar selectedDate = Calendar.getInstance();

        if (refresAppointmentEvent.isRefresh()) {
            // setSelectedDate moves the selection to today and setCurrentDate moves the shown
            // month there; flag 1 then makes the response handler rebuild today.
            calendarView.setSelectedDate(selectedDate);
            CalendarDay selectedDay = calendarView.getSelectedDate();
            calendarView.setCurrentDate(selectedDate);
            ScheduleFragment.DATE_OR_MONTH_CHANGED = 1;
            if (refresAppointmentEvent.getRefreshAppointment().equals("refreshMonth")) {
                // The month from CalendarDay is already 0-based, as loadAppointment expects, and
                // true keeps the request on this month rather than the next.
                loadAppointment(selectedDay.getYear(), selectedDay.getMonth(), 1, true);
            } else {
                // The day just selected matches, so setAdapter fills the list and hides the
                // indicator immediately.
                setAdapter(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
                highlightAppointment(getActivity(), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.YEAR));
            }
        } else {
            CalendarDay selectedDay = calendarView.getSelectedDate();
            // CalendarDay and Calendar both count months from 0, so the fields copy across
            // unchanged, and the current selection is kept rather than moved to today.
            selectedDate.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
            calendarView.setSelectedDate(selectedDate);

            ScheduleFragment.DATE_OR_MONTH_CHANGED = 0;
            if (refresAppointmentEvent.getRefreshAppointment().equals("refreshMonth")) {
                loadAppointment(selectedDay.getYear(), selectedDay.getMonth(), 1, true);
            } else {
                setAdapter(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
                highlightAppointment(getActivity(), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.YEAR));
            }
        }
    }

    @Subscribe
    public void onErrorResponse(ErrorResponse errorResponse) {
        // Only the no-connection code produces a toast; other errors show no message.
        if (errorResponse.getStatusCode() == Constants.NO_INTERNET_CODE) {
            RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
        }
        // A failed request still ends the refresh: the selected day is shown from local data.
        CalendarDay selectedDay = calendarView.getSelectedDate();
        setAdapter(selectedDay.getYear(), (selectedDay.getMonth() + 1), selectedDay.getDay());
    }


    /**
     * month is 1 to 12; getMm is 1-based too, hence the -1 for CalendarDay. Each call replaces the
     * decorator of the previous call.
     */
    private void highlightAppointment(Context context, int month, int year) {
        ArrayList<CalendarDay> datesRed = new ArrayList<>();
        List<AppointmentDetail> appointmentDetails = LocalDataSource.getInstance().getAppointmentByMonth(context, month, year);
        // An empty month still installs a decorator with no dates, which clears the earlier
        // highlights.
        if (!appointmentDetails.isEmpty()) {
            for (AppointmentDetail appointmentDetail : appointmentDetails) {
                // For example, a stored appointment with getMm 3 and getDd 14 becomes CalendarDay
                // month index 2, day 14.
                datesRed.add(CalendarDay.from(appointmentDetail.getYyyy(), appointmentDetail.getMm() - 1, appointmentDetail.getDd()));
            }
        }
        // The previous highlights are replaced, not stacked.
        calendarView.removeDecorator(eventDecorator);
        calendarView.addDecorator(eventDecorator = new EventSelectedDecorator(getActivity(), datesRed));
    }

    private void setAdapter(int year, int month, int day) {
        // The month argument is 1-based, so a selection of month index 4, day 9 matches only
        // setAdapter(year, 5, 9).
        CalendarDay selectedDate = calendarView.getSelectedDate();

        // Only refresh the list when the requested day is the one selected in the calendar
        if (year == selectedDate.getYear() && month == selectedDate.getMonth() + 1 && day == selectedDate.getDay()) {
            List<AppointmentDetail> appointmentDetails = LocalDataSource.getInstance().getAppointmentByDate(getActivity(), day, month, year);

            // The indicator is hidden only on a match, so a call for any other day leaves it as it
            // was.
            progressBar.hide();

            if (appointmentDetails.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                tv_no_appointment.setVisibility(View.GONE);
                // A new adapter is built on each match rather than the existing one being updated.
                MonthAdapter adapter = new MonthAdapter(getActivity(), appointmentDetails);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);

                tv_no_appointment.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Tracks the first time the fragment becomes visible to the user.
     *
     * @see #onUserFirstSight()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once mUserSeen is true, later visibility changes skip this block until onDestroyView
        // resets the flag.
        if (!mUserSeen && isVisibleToUser) {
            mUserSeen = true;
            onUserFirstSight();
            tryViewCreatedFirstSight();
        }
        onUserVisibleChanged(isVisibleToUser);
    }

    /**
     * Marks the view as created and fires the first-sight callback if the user has already seen the fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has been detached from the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mUserSeen = false;
    }

    private void tryViewCreatedFirstSight() {
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight(getView());
        }
    }

    /**
     * Called once the view exists and the user has seen this fragment.
     */
    protected void onViewCreatedFirstSight(View view) {
    }

    /**
     * Called the first time the fragment becomes visible to the user.
     */
    protected void onUserFirstSight() {
    }

    /**
     * Called whenever the fragment's visibility to the user changes.
     */
    protected void onUserVisibleChanged(boolean isUserVisible) {
        // The hint can arrive while no activity is attached, hence the null check; the cast
        // requires the host to be MainActivity.
        if (isUserVisible && getActivity() != null)
            ((MainActivity) getActivity()).setToolbarTitle("Schedule");
    }
}
