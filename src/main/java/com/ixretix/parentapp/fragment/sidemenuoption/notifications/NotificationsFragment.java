/*
 * Shows the notifications held in the local store as a list, and asks the server for more pages
 * over EventBus as the user scrolls to the end. onResume posts a request for the first 20 items,
 * the scroll listener posts the next page, and getPushNotificationSuccess rereads the store and
 * redraws the adapter. The loading flag shared by these paths stops a second page request while
 * one is pending. While resumed, a Timer redraws the list every minute. When the fragment becomes
 * visible, it sets the toolbar title and fills the toolbar with therapists found through the
 * appointments its notifications refer to.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.notifications;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.Notifications;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.GetPushNotificationLog;
import com.ixretix.parentapp.data.source.remote.response_model.PushNotificationLogResponse;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.adapters.NotificationsAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NotificationsFragment#newInstance} factory method to
 * create an instance of this fragment.

 */
public class NotificationsFragment extends Fragment {

    private RecyclerView notificationRecycler;
    private OnFragmentInteractionListener mListener;
    private NotificationsAdapter mAdapter;
    private List<Notifications> notifications;
    /**
     * Created here so that onDetach can cancel it even if onResume never ran; onResume replaces it
     * each time because a cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();
    /**
     * Filled on each downward scroll and read only inside that same callback.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True means another page may be requested. It is cleared while a page request is pending, and
     * set again on a failed post or when the server's count differs from the local count.
     */
    private boolean loading = true;
    public AVLoadingIndicatorView progressBar;

    /**
     * mUserSeen records the first visible hint and mViewCreated covers the span from onViewCreated
     * to onDestroyView; onDestroyView resets both so the first-sight hook can run again for a new
     * view.
     */
    private boolean mUserSeen = false;
    private boolean mViewCreated = false;
    /**
     * Set on the first visible hint and never cleared, so later onAttach calls keep rebuilding the
     * toolbar.
     */
    private boolean isVisible;

    public NotificationsFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and the arguments bundle stays empty.
     */
    public static NotificationsFragment newInstance(String param1, String param2) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArguments();
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items are shown only when the menu has exactly two; a menu of any other size is
        // left unchanged.
        if (menu.size() == 2) {
            MenuItem first = menu.getItem(0);
            MenuItem second = menu.getItem(1);
            first.setVisible(true);
            second.setVisible(true);


        }
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        initView(view);
        // The adapter starts with this list; later responses swap in a fresh list through
        // mAdapter.notify.
        notifications = LocalDataSource.getInstance().getAllNotifications();
        mAdapter = new NotificationsAdapter(getActivity(), notifications);
        notificationRecycler.setAdapter(mAdapter);
        // Returning true lets the animator rebind the same holder when a row changes, such as on
        // the per-minute redraw, rather than fading between two holders.
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };
        notificationRecycler.setItemAnimator(animator);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        notificationRecycler.setLayoutManager(mLayoutManager);
        notificationRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Upward scrolls and layout passes with dy of zero never trigger paging.
                if(dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) notificationRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                    if (loading)
                    {
                        // With 5 rows on screen starting at position 15 and 20 items in total, 5 +
                        // 15 >= 20, so the next page is requested.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before posting, so further scroll events cannot post the
                            // same page again until the response arrives.
                            loading = false;
                            progressBar.show();
                            Log.v("...", "Last Item Wow !");
                            try {
                                // The start index follows on from the number of items held, to
                                // match the "1" that onResume sends. With 20 items stored, it asks
                                // for 20 more starting at 21.
                                EventBus.getDefault().post(new GetPushNotificationLog(CustomPreferenceManager.getInstance().getSelectedPatient(getActivity()).toString(),
                                        String.valueOf(notifications.size() + 1), "20",
                                        CustomPreferenceManager.getInstance().getToken(getActivity()),
                                        CustomPreferenceManager.getInstance().getUserId(getActivity())));
                            } catch (GeneralSecurityException e) {
                                // The post never went out, so paging is enabled again and the
                                // spinner is hidden.
                                e.printStackTrace();
                                loading = true;
                                progressBar.hide();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                loading = true;
                                progressBar.hide();
                            }
                        }
                    }
                }

            }
        });
        return view;
    }

    /**
     * Uses only the count from the response and takes the items themselves from the local store.
     * While the server's count differs from the local size, loading goes back to true so that
     * another scroll can fetch more. When the two are equal, loading keeps its current value.
     */
    @Subscribe
    public void getPushNotificationSuccess(PushNotificationLogResponse response){
        notifications = LocalDataSource.getInstance().getAllNotifications();
        if (response.getData().getNotificationCount() != notifications.size()) {
            loading = true;
        }
        progressBar.hide();
        mAdapter.notify(notifications);
    }

    private void initView(View view) {
        notificationRecycler = view.findViewById(R.id.notifications_recyclerView);
        progressBar = view.findViewById(R.id.progress);
    }

    /**
     * Only the first visible hint sets mUserSeen and runs the first-sight hooks, but every hint,
     * visible or not, reaches onUserVisibleChanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mUserSeen && isVisibleToUser) {
            mUserSeen = true;
            onUserFirstSight();
            tryViewCreatedFirstSight();
        }
        onUserVisibleChanged(isVisibleToUser);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks again for the first page (start "1", 20 items). A preference error is
        // only printed, and loading is not changed.
        try {
            EventBus.getDefault().post(new GetPushNotificationLog(CustomPreferenceManager.getInstance().getSelectedPatient(getContext()).toString(),
                    "1", "20", CustomPreferenceManager.getInstance().getToken(getActivity()),
                    CustomPreferenceManager.getInstance().getUserId(getActivity())));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The task runs on the Timer's thread, so the redraw is posted to the RecyclerView to run
        // on the UI thread.
        TimerTask refreshTask = new TimerTask () {
            @Override
            public void run () {
                // ui thread repaint
                notificationRecycler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // schedule the task to run starting now and then every minute, on a timer of this resume
        timer = new Timer();
        // Runs first with no delay, then every 60,000 ms until onPause or onDetach cancels the
        // timer.
        timer.schedule (refreshTask, 0l, 1000*60);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The repaint task runs only while the screen is resumed.
        timer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This does not call super. The first-sight hook runs once both the view exists and the
        // user has seen the fragment, whichever of the two happens second.
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mUserSeen = false;
    }

    /**
     * Both flags must be true, so calls from setUserVisibleHint before the view exists, or from
     * onViewCreated before the first visible hint, do nothing.
     */
    private void tryViewCreatedFirstSight() {
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight(getView());
        }
    }

    protected void onUserFirstSight() {

    }

    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
        }
        if (isVisibleToUser && getActivity() != null) {
            setToolbar();
        }
    }

    protected void onViewCreatedFirstSight(View view) {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The toolbar is rebuilt on attach only if the fragment was shown to the user at some
        // earlier point.
        if (getActivity() != null) {
            if (isVisible) {
                setToolbar();
            }
        }
    }

    /**
     * Builds the toolbar twice: first with the recycler shown and an empty subtitle, then again
     * with a therapist list only if one is found.
     */
    private void setToolbar() {
        ((MainActivity) getActivity()).setToolbarTitle("Notifications");
        getActivity().invalidateOptionsMenu();
        new CustomToolbar.ToolbarBuilder(getActivity())
                .setShowRecycler(true)
                .setSubTitleString("")
                .build();
        notifications = LocalDataSource.getInstance().getAllNotifications();
        // Each notification's appointment is looked up in the local store, and IDs with no stored
        // appointment are skipped.
        Integer[] appointmentIds = getArrayOfAppointmentID(notifications);
        List<AppointmentDetail> appointments = new ArrayList<>();
        List<TherapistList> therapistLists = new ArrayList<>();
        for (Integer appointmentId : appointmentIds) {
            AppointmentDetail appointmentDetail = LocalDataSource.getInstance().getAppointmentById(String.valueOf(appointmentId));
            if (appointmentDetail != null) {
                appointments.add(appointmentDetail);
            }
        }
        for (AppointmentDetail appointmentDetail : appointments) {
            // The therapist IDs are held as one comma-separated string, so "3,7" becomes the list
            // ["3", "7"] for the store lookup.
            String therapistIds = appointmentDetail.getTherapistList();
            List<String> list = Arrays.asList(therapistIds.split(","));
            List<TherapistList> therapistListModels = LocalDataSource.getInstance().getTherapistList(list);
            if (therapistListModels != null && therapistListModels.size() > 0) {
                therapistLists.addAll(therapistListModels);
            }
        }


        // With no therapists found, the first, plain toolbar build stays in effect.
        if (therapistLists.size() > 0 ) {
            new CustomToolbar.ToolbarBuilder(getActivity())
                    .setShowRecycler(true)
                    .setSubTitleString("")
                    .setIsTeamActivity(false)
                    .setShowSubTitle(false)
                    .setTherapistList(therapistLists)
                    .build();
        }
    }

    /**
     * Returns one entry per notification, in list order; duplicate IDs are kept, so the same
     * appointment can be looked up more than once.
     */
    private Integer[] getArrayOfAppointmentID(List<Notifications> mainList) {
        Integer [] array = new Integer[mainList.size()];
        for (int i =0; i < mainList.size(); i++) {
            array[i] = Integer.valueOf(mainList.get(i).getAppointmentID());
        }
        return array;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the timer here as well as in onPause.
        mListener = null;
        timer.cancel();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
