/*
 * Asks the server for the selected patient's progress graph once the activity is created, and
 * lists the months that come back. When no months are returned, it shows one placeholder entry for
 * the current month instead. Requests go out as EventBus posts, and the two handlers take the
 * response or an error on the main thread. Both handlers are sticky, so a response that was posted
 * as sticky is handed over when onStart registers. progressBar is inherited and is assigned in
 * initView.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.GraphData;
import com.ixretix.parentapp.data.model.ProgressData;
import com.ixretix.parentapp.data.source.remote.request_model.ProgressGraphRequest;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphResponse;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.adapters.ProgressAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;

import io.realm.RealmList;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressFragment extends BaseFragment {

    private RecyclerView progressRecyclerView;

    public ProgressFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        // Sets the toolbar subtitle as soon as the view is inflated.
        new CustomToolbar.ToolbarBuilder(getActivity())
                .setSubTitleString(getString(R.string.progress))
                .build();
        initView(view);
        return view;
    }

    private void initView(View view) {
        progressRecyclerView = view.findViewById(R.id.progress_recycler);
        // Tells the RecyclerView that changes to the adapter's contents do not change its size.
        progressRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        progressRecyclerView.setLayoutManager(mLayoutManager);
        progressBar = view.findViewById(R.id.progress);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so progressBar has already been assigned by initView when
        // requestProgressGraph shows it.
        requestProgressGraph();
    }

    private void requestProgressGraph() {
        progressBar.show();
        try {
            EventBus.getDefault().post(new ProgressGraphRequest(CustomPreferenceManager.getInstance().getUserId(getActivity()),
                    CustomPreferenceManager.getInstance().getToken(getActivity()),
                    CustomPreferenceManager.getInstance().getSelectedPatient(getActivity())));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // A preference error hides the spinner but shows no toast.
            e.printStackTrace();
            progressBar.hide();
        }
    }

    /**
     * Each response replaces the adapter with a new one built from the returned months.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProgressResponse(ProgressGraphResponse progressGraphResponse) {
        progressBar.hide();
        List<ProgressData> progressData = progressGraphResponse.getData().getMonths();
        if (progressData.size() > 0) {
            ProgressAdapter progressAdapter = new ProgressAdapter(getActivity(), progressData);
            progressRecyclerView.setAdapter(progressAdapter);
        } else {
            // Builds a single month named from the current date with the "MMMM" pattern, with a
            // count of 1 and patient IDs of 0. In March, for example, the list shows one "March"
            // row, so it is never empty.
            Date selectedDate = Calendar.getInstance().getTime();
            String selectedDateText = AppUtils.dateFormatMonth(selectedDate, "MMMM");
            ProgressData data = new ProgressData();
            data.setMonth(selectedDateText);
            data.setPatientID("0");
            GraphData graphData = new GraphData();
            graphData.setCount(1);
            graphData.setMonth(selectedDateText);
            graphData.setDate(selectedDate);
            graphData.setPatientID(0);
            RealmList<GraphData> graphDataRealmList = new RealmList<>();
            graphDataRealmList.add(graphData);
            data.setGraphData(graphDataRealmList);
            List<ProgressData> list = new ArrayList<>();
            list.add(data);
            ProgressAdapter progressAdapter = new ProgressAdapter(getActivity(), list);
            progressRecyclerView.setAdapter(progressAdapter);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onErrorResponse(ErrorResponse response) {
        progressBar.hide();
        // The no-internet code shows the app's own message; any other code shows the message from
        // the response.
        if (response.getStatusCode() == Constants.NO_INTERNET_CODE) {
            Toast.makeText(getActivity(), getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), response.getSatusMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, passes "ProgressFragment" as both screen names to the application
        // object.
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(), "ProgressFragment", "ProgressFragment");
    }
}
