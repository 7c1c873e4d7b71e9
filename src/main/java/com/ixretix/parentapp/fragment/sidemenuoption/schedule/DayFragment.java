/*
 * Lists appointments in an expandable list whose groups come from DayModel.getData, with every
 * group expanded once the data is set. The data arrives in one of two ways: from LocalDataSource
 * when there is no connection at view creation, or from a GetAppointmentResponseDay posted on
 * EventBus. Events are received only between onStart and onStop. A "refreshDay"
 * RefresAppointmentEvent empties the list and shows the progress indicator, which stays up until
 * the next response fills the list or an ErrorResponse hides it. The info button opens the
 * appointment legend as a dialog.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.schedule;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.AppointmentActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.DayModel;
import com.ixretix.parentapp.data.model.RefresAppointmentEvent;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponseDay;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.appointmentLegent.AppointmentLegendFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.adapters.DayAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DayFragment extends BaseFragment {

    List<AppointmentDetail> appointmentDetailList;
    List<String> expandableListTitle;
    ExpandableListView expandableListView;
    TextView tv_no_appointment_day;
    ImageButton infoButton;
    View view;
    DayAdapter expandableListAdapter;
    /**
     * Keys are group titles in the order DayModel.getData inserted them, which LinkedHashMap
     * keeps; each maps to a list of appointment lists, and both the titles and this map go to
     * DayAdapter.
     */
    LinkedHashMap<String, List<List<AppointmentDetail>>> expandableListDetail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_day, container, false);
        initView(view);

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any dialog already tagged "dialog" is removed in the same transaction, so
                // repeated taps leave a single legend, and the back stack entry lets Back undo the
                // transaction.
                FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                Fragment prev = getActivity().getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                // Create and show the dialog.
                AppointmentLegendFragment newFragment = new AppointmentLegendFragment();
                newFragment.show(ft, "dialog");
            }
        });

        // progressBar was assigned in initView, so it exists here; while online it stays visible
        // until a response or error event hides it, and offline loadData hides it at once.
        progressBar.show();
        // Without a connection, show the locally stored appointments
        if (!AppUtils.isInternetAvailable(getActivity())) {
            loadData();
        }

        return view;
    }

    private void loadData() {
        appointmentDetailList = LocalDataSource.getInstance().getAppointmentBetweenDates(getActivity());
        loadUpcommingAppointment(appointmentDetailList);
    }

    private void initView(View view) {
        expandableListView = view.findViewById(R.id.expandableListView);
        tv_no_appointment_day = view.findViewById(R.id.tv_no_appointment_day);
        expandableListView.setDividerHeight(0);
        progressBar = view.findViewById(R.id.progress);
        infoButton = view.findViewById(R.id.info_button);
        // Every child tap opens AppointmentActivity; returning false reports the click to the list
        // view as not handled.
        expandableListView.setOnChildClickListener((parent, childView, groupPosition, childPosition, id) -> {
            startActivity(new Intent(getActivity(), AppointmentActivity.class));
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle("Schedule");
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(),"DayFragment", "DayFragment");
    }

    @Subscribe
    public void onAppointmentByMonth(GetAppointmentResponseDay getAppointmentResponse) {
        appointmentDetailList = getAppointmentResponse.getAppointmentData().getAppointmentDetails();

        loadUpcommingAppointment(appointmentDetailList);
    }

    private void loadUpcommingAppointment(List<AppointmentDetail> appointmentDetailList) {

        expandableListView.setVisibility(View.VISIBLE);
        // An empty map from DayModel.getData means there is nothing to show, and the else branch
        // below shows the empty-state text instead.
        expandableListDetail = DayModel.getData(appointmentDetailList);

        if (expandableListDetail.size() > 0) {
            tv_no_appointment_day.setVisibility(View.GONE);

            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListAdapter = new DayAdapter(getActivity(), expandableListTitle, expandableListDetail);
            expandableListView.setAdapter(expandableListAdapter);

            // Every group is expanded so all appointments are visible without a tap.
            for (int i = 0; i < expandableListTitle.size(); i++) {
                expandableListView.expandGroup(i);
            }
        } else {
            tv_no_appointment_day.setVisibility(View.VISIBLE);
        }

        progressBar.hide();
    }

    @Subscribe
    public void refreshAppointment(RefresAppointmentEvent refresAppointmentEvent) {

        // Only the "refreshDay" tag is acted on; any other tag leaves the list as it is.
        if (refresAppointmentEvent.getRefreshAppointment().equals("refreshDay")) {
            // Dropping the adapter empties the list until the next response builds a new one.
            expandableListView.setAdapter((DayAdapter) null);
            tv_no_appointment_day.setVisibility(View.GONE);
            progressBar = view.findViewById(R.id.progress);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onErrorResponse(ErrorResponse errorResponse) {
        progressBar.hide();
        // A connection failure gets the localized no-internet message; any other error shows the
        // response's own status message.
        if (errorResponse.getStatusCode() == Constants.NO_INTERNET_CODE) {
            RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
        } else {
            RepeatSafeToast.show(getActivity(), errorResponse.getSatusMessage());
        }
    }

}
