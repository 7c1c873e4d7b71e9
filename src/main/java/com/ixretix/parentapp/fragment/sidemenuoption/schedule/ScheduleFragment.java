/*
 * Runs a three-page schedule screen whose tabs show day, month and notification icons, and talks
 * to the rest of the app mostly through EventBus events and a listener interface. onCreateView
 * builds the pager and its custom tab views, then posts a server request for appointments covering
 * this month and next. Each tab switch reposts appointment data from the local store as response
 * events. The toolbar menu posts therapist, appointment or notification-log requests depending on
 * the visible page, and can mark all notifications read. Subscribed handlers rebuild the toolbar
 * or tab views when events arrive, and the listener methods jump to the third tab.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.schedule;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.NotificationLogData;
import com.ixretix.parentapp.data.model.RefresAppointmentEvent;
import com.ixretix.parentapp.data.model.RefreshBadgeEvent;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetPushNotificationLog;
import com.ixretix.parentapp.data.source.remote.request_model.TherapistRequest;
import com.ixretix.parentapp.data.source.remote.request_model.UpdatePushNotificationLogRequest;
import com.ixretix.parentapp.data.source.remote.response_model.AppointmentData;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponseDay;
import com.ixretix.parentapp.data.source.remote.response_model.TherapistResponse;
import com.ixretix.parentapp.firebase.MessageService;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CARDViewPager;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.adapters.ScheduleAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.ixretix.parentapp.utility.listeners.IRefreshNotificationLog;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleFragment extends BaseFragment implements IRefreshNotificationLog {

    /**
     * Set in onAttach; the mark-all-read dialog and the no-unread toast use it rather than
     * getActivity().
     */
    Context context;
    private CARDViewPager viewPager;
    private TabLayout tabLayout;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Shared static flag that this class only writes: it is reset to 1 whenever the view is
     * created and before a day-page refresh.
     */
    public static int DATE_OR_MONTH_CHANGED = 1;

    ScheduleAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // The @Subscribe handlers below receive events only between this call and the unregister
        // in onStop. The two static registries take this fragment as their IRefreshNotificationLog
        // listener.
        EventBus.getDefault().register(this);
        MessageService.registerRefreshNotification(this);
        MainActivity.registerRefreshNotification(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Starts every newly built view with the flag at 1, matching the first data load below.
        DATE_OR_MONTH_CHANGED = 1;
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        new CustomToolbar.ToolbarBuilder(getActivity()).setShowRecycler(true).setSubTitleString(getString(R.string.your_team)).setShowSubTitle(true).build();
        setHasOptionsMenu(true);
        viewPager = rootView.findViewById(R.id.pager);

        tabLayout = rootView.findViewById(R.id.tab_layout);


        // The tab listeners below handle positions 0 to 2, matching the three pages given here.
        adapter = new ScheduleAdapter(getActivity(), getFragmentManager(), 3);
        viewPager.setAdapter(adapter);

        // Paging is switched off on the custom pager, so page changes come from tab selection.
        viewPager.setPagingEnabled(false);
        // setupWithViewPager creates one tab per adapter page. The indicator is hidden and custom
        // views are set afterwards; each view gets its own index plus the position selected at
        // this moment.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i, tabLayout.getSelectedTabPosition()));
        }


        // Initial server request for this month and next; its results come back as events, not as
        // a return value.
        loadAppointment("refresh");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Reposts local appointments on every tab switch before the icon swap, so the
                // newly shown page gets fresh data without a network call.
                loadAppointmentFromLocalDatabase();

                // Tabs without a custom view keep their icons unchanged; otherwise the selected
                // tab gets its white icon variant.
                View view = tab.getCustomView();
                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.tab_icon);

                    switch (tab.getPosition()) {
                        case 0:
                            imageView.setImageResource(R.drawable.ic_day_white);
                            break;

                        case 1:
                            imageView.setImageResource(R.drawable.ic_month_white);

                            break;
                        case 2:
                            imageView.setImageResource(R.drawable.ic_notification_white);
                            break;

                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


                // Mirrors onTabSelected: the tab being left gets its black icon variant.
                View view = tab.getCustomView();
                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.tab_icon);

                    switch (tab.getPosition()) {
                        case 0:
                            imageView.setImageResource(R.drawable.ic_day_black);
                            break;

                        case 1:
                            imageView.setImageResource(R.drawable.ic_month_black);


                            break;

                        case 2:
                            imageView.setImageResource(R.drawable.ic_notification_black);

                            break;

                    }

                }


            }

            // Left empty, so selecting the current tab again, as navigateToLogs may do, neither
            // reloads data nor changes icons.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

        return rootView;
    }


    @Subscribe
    public void refreshBadgeEvent(RefreshBadgeEvent refreshBadgeEvent) {
        // Only the "refreshBadge" tag triggers a rebuild; other badge events are ignored.
        if (refreshBadgeEvent.getRefreshBadge().equals("refreshBadge")) {
            // Rebuilding the tabs drops the custom views, so the hidden indicator and the per-tab
            // views are reapplied exactly as in onCreateView, letting getTabView redraw the badge.
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.setSelectedTabIndicatorHeight(0);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i, tabLayout.getSelectedTabPosition()));
            }
        }
    }

    /**
     * Asks the server for appointments from the 1st of the current month to the last day of the
     * next month. For example, on 15 March the range is 03/01 to 04/30, because adding one month
     * to 1 March gives 1 April and getActualMaximum then gives 30. The source argument is a tag
     * such as "refresh" or "refreshDay", passed through unchanged in the request.
     */
    private void loadAppointment(String source) {
        try {

            Calendar rangeCalendar = Calendar.getInstance();
            rangeCalendar.set(rangeCalendar.get(Calendar.YEAR), rangeCalendar.get(Calendar.MONTH), 1);
            Date fromDate = rangeCalendar.getTime();
            rangeCalendar.add(Calendar.MONTH, 1);
            rangeCalendar.set(Calendar.DATE, rangeCalendar.getActualMaximum(Calendar.DATE));

            Date toDate = rangeCalendar.getTime();
            Log.d(getClass().getSimpleName(), "Tag start date  :" + AppUtils.dateFormat(fromDate, "MM/dd/yyyy") + " end date " + AppUtils.dateFormat(toDate, "MM/dd/yyyy"));

            EventBus.getDefault().post(new GetAppointmentRequest(CustomPreferenceManager.getInstance().getUserId(getActivity()),
                    (CustomPreferenceManager.getInstance().getToken(getActivity())),
                    (CustomPreferenceManager.getInstance().getSelectedPatient(getActivity())),
                    AppUtils.dateFormat(fromDate, "MM/dd/yyyy"), AppUtils.dateFormat(toDate, "MM/dd/yyyy"),
                    source));


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "Exception on date :" + e);
        }
    }


    /**
     * Reads appointments from the local store instead of the server and posts them as two success
     * responses: one for the day page and one for the month page. Because this fragment also
     * subscribes to GetAppointmentResponse, its own refreshAppointment handler runs on the second
     * post too.
     */
    private void loadAppointmentFromLocalDatabase() {
        Calendar rangeCalendar = Calendar.getInstance();
        // Jumps to the last day of next month. For example, on 15 March this gives 30 April;
        // Calendar.MONTH is zero-based, so the month passed on is 3.
        rangeCalendar.set(rangeCalendar.get(Calendar.YEAR), rangeCalendar.get(Calendar.MONTH), 1);
        rangeCalendar.add(Calendar.MONTH, 1);
        rangeCalendar.set(Calendar.DATE, rangeCalendar.getActualMaximum(Calendar.DATE));


        // The day-page response takes whatever range getAppointmentBetweenDates chooses; no dates
        // from this method are passed to it.
        EventBus.getDefault().post(new GetAppointmentResponseDay(Constants.SUCCESS_STATUS_CODE, "Success", new AppointmentData(LocalDataSource.getInstance().getAppointmentBetweenDates(getContext()))));

        // The month-page response is filtered by next month's zero-based month index and year,
        // computed above.
        EventBus.getDefault().post(new GetAppointmentResponse(Constants.SUCCESS_STATUS_CODE,"Success",new AppointmentData(LocalDataSource.getInstance().getAppointmentByMonth(getContext(),rangeCalendar.get(Calendar.MONTH),rangeCalendar.get(Calendar.YEAR)))));

    }

    @Override
    public void onResume() {
        super.onResume();
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(), ScheduleFragment.class.getSimpleName(), ScheduleFragment.class.getSimpleName());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.schedule_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Reads the first inflated item's icon, so the menu resource must contain at least one
        // item.
        Drawable icon = menu.getItem(0).getIcon();

        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(icon);
        imageView.setColorFilter(getActivity().getResources().getColor(R.color.dark_grey));


    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only a menu with exactly two items is changed: the first is hidden and the second shown.
        if (menu.size() == 2) {
            MenuItem settingsItem = menu.getItem(0);
            MenuItem docUploadItem = menu.getItem(1);

            settingsItem.setVisible(false);
            docUploadItem.setVisible(true);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true below, so every item, handled or not, counts as consumed.
        switch (item.getItemId()) {


            case R.id.refresh:


                // Without a connection nothing is posted; a toast is shown instead.
                if (AppUtils.isInternetAvailable(getActivity())) {
                    try {
                        // The therapist list is refreshed on every refresh press, whichever page
                        // is showing; its response rebuilds the toolbar in onTherapistRefresh.
                        EventBus.getDefault().post(new TherapistRequest(CustomPreferenceManager.getInstance().getUserId(getActivity())));

                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Page 1 asks the month page to refresh itself, page 2 re-requests the
                    // notification log, and any other page (page 0) refreshes the day view and
                    // asks the server again.
                    if (viewPager.getCurrentItem() == 1) {

                        RefresAppointmentEvent refresAppointmentEvent = new RefresAppointmentEvent("refreshMonth", false);
                        EventBus.getDefault().post(refresAppointmentEvent);

                    } else if (viewPager.getCurrentItem() == 2) {

                        try {
                            // The selected patient is converted with toString() because the
                            // request takes strings; "1" and "20" are passed through as given.
                            EventBus.getDefault().post(new GetPushNotificationLog(CustomPreferenceManager.getInstance().getSelectedPatient(getContext()).toString(), "1", "20", CustomPreferenceManager.getInstance().getToken(getActivity()), CustomPreferenceManager.getInstance().getUserId(getActivity())));
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {

                        // The flag is reset and the day event posted before the server request, so
                        // the day page is told to refresh before new data arrives.
                        DATE_OR_MONTH_CHANGED = 1;
                        RefresAppointmentEvent refresAppointmentEvent = new RefresAppointmentEvent("refreshDay", true);
                        EventBus.getDefault().post(refresAppointmentEvent);

                        loadAppointment("refreshDay");

                    }


                } else {

                    RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
                }

                break;


            case R.id.notificationbell:

                if (AppUtils.isInternetAvailable(getActivity())) {

                    // The dialog appears only when the local store reports at least one unread
                    // notification.
                    if (LocalDataSource.getInstance().getUnReadNotifications() > 0) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Mark All Notifications As Read")
                                .setMessage("Do you want to mark all unread notifications as read?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", (dialog, which) -> {
                                    try {


                                        List<Integer> readNotificationId = new ArrayList<>();

                                        // The request carries a single id of 0 together with the
                                        // true flag, rather than a list of actual notification
                                        // ids.
                                        readNotificationId.add(0);

                                        EventBus.getDefault().post(new UpdatePushNotificationLogRequest(readNotificationId, CustomPreferenceManager.getInstance().getToken(context), true, CustomPreferenceManager.getInstance().getSelectedPatient(context), CustomPreferenceManager.getInstance().getUserId(context)));
                                        // The local store and the global unread count are cleared
                                        // right after posting, without waiting for a server reply.
                                        LocalDataSource.getInstance().readAllNotification();
                                        NotificationLogData.unreadNotificationCountGlobal = 0;
                                        RefreshBadgeEvent refreshBadgeEvent = new RefreshBadgeEvent("refreshBadge", true);
                                        // This fragment also receives this event, so
                                        // refreshBadgeEvent rebuilds its own tab views with the
                                        // cleared count.
                                        EventBus.getDefault().post(refreshBadgeEvent);

                                        try {
                                            // Reloads the notification log so the page shows the
                                            // new read state. Checked exceptions here are caught
                                            // by the inner handler; any other failure falls to the
                                            // outer catch, which only prints it.
                                            EventBus.getDefault().post(new GetPushNotificationLog(CustomPreferenceManager.getInstance().getSelectedPatient(getContext()).toString(), "1", "20", CustomPreferenceManager.getInstance().getToken(getActivity()), CustomPreferenceManager.getInstance().getUserId(getActivity())));
                                        } catch (GeneralSecurityException e) {
                                            e.printStackTrace();
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }


                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }

                                })
                                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                                }).show();

                    } else {


                        // Shown only when the connection is up but no notifications are unread.
                        Toast.makeText(context, "No unread notifications exists", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
                }


                break;
        }

        return true;
    }


    @Subscribe
    public void onTherapistRefresh(TherapistResponse therapistResponse) {
        // Rebuilds the toolbar with the same settings as onCreateView, so it can show the freshly
        // loaded team.
        new CustomToolbar.ToolbarBuilder(getActivity()).setShowRecycler(true).setSubTitleString(getString(R.string.your_team)).setShowSubTitle(true).build();
    }

    @Subscribe
    public void refreshAppointment(GetAppointmentResponse getAppointmentResponse) {

        // A status code below 1 still rebuilds the toolbar; other codes skip that step.
        if (getAppointmentResponse.getStatusCode() < 1) {
            new CustomToolbar.ToolbarBuilder(getActivity()).setShowRecycler(true).setSubTitleString(getString(R.string.your_team)).setShowSubTitle(true).build();
        }


        /*Consume the intent extras left by a push notification and open the logs tab*/
        if (getActivity().getIntent().getExtras() != null) {

            // Keys are copied into a list before any are removed, so the extras bundle is not
            // changed while its key set is being iterated.
            int count = getActivity().getIntent().getExtras().keySet().size();
            List<String> intentData = new ArrayList<>();

            Iterator<String> iterator = getActivity().getIntent().getExtras().keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                intentData.add(key);
            }

            for (int i = 0; i < count; i++) {
                getActivity().getIntent().removeExtra(intentData.get(i));
            }

            // Goes through MainActivity's static listener, which onStart set to this fragment, and
            // ends in navigateToLogs.
            MainActivity.iRefreshNotificationLog.navigateToLogs("navigate");

        }
    }

    @Override
    public void refreshAppointment(String notificationBody) {


        // Skipped when the fragment is detached. The callback is posted to the UI thread because
        // the dialog and tab changes must run there.
        if (getActivity() != null) {
            getActivity().runOnUiThread(


                    new Runnable() {
                        @Override
                        public void run() {
                            // Html.fromHtml(...).toString() strips markup from the notification
                            // body, so the dialog shows plain text.
                            AppUtils.showAlertDialog(getActivity(), getString(R.string.notification), Html.fromHtml(notificationBody).toString(), (dialogInterface, i) -> {
                                Log.d(getClass().getSimpleName(), "Refresh appointment list");
                                // Closing the dialog opens the third tab, which triggers
                                // onTabSelected and its local reload.
                                tabLayout.getTabAt(2).select();
                            });
                        }
                    }

            );


        }

    }

    @Override
    public void navigateToLogs(String navigateString) {
        // Selecting tab 2 fires onTabSelected only if another tab was selected; if it is already
        // showing, nothing happens.
        tabLayout.getTabAt(2).select();
    }
}
