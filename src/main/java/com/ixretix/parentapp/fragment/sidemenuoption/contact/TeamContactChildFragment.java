/*
 * Builds one page of the contact screen, chosen by the "TEAM_TAG" argument. "team" lists the
 * therapists of the selected patient, "office" lists that patient's office details, and any other
 * value lists resources. onCreateView calls initView before loadRecycler, because loadRecycler
 * needs the RecyclerView already set up. On the team page, an employee ID stored in preferences
 * becomes a list position that the adapter receives and the list scrolls to. The stored value is
 * cleared after every load, so it takes effect only once. onResume reports the screen name to the
 * application.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.contact;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.adapters.OfficeAdapter;
import com.ixretix.parentapp.utility.adapters.ResourceAdapter;
import com.ixretix.parentapp.utility.adapters.TeamAdapter;

import java.util.List;

public class TeamContactChildFragment extends Fragment {

    private RecyclerView teamRecyclerView;
    private TeamAdapter teamAdapter;

    private void initView(View view) {
        teamRecyclerView = view.findViewById(R.id.team_recycler);
        teamRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        teamRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_contact_child, container, false);

        initView(view);
        loadRecycler();
        return view;
    }

    private void loadRecycler() {
        // The arguments must hold a non-null "TEAM_TAG"; this log line and the comparisons below
        // dereference it.
        Log.d(this.getClass().getSimpleName(), "Fragment to be open  :" + getArguments().get("TEAM_TAG"));
        if (getArguments().get("TEAM_TAG").equals("team")) {

            // Stored value is an employee ID; replace it with that therapist's list position
            String  storedEmployeeID = CustomPreferenceManager.getInstance().getTherapistScrollPosition(getActivity()), therapistPosition = null;
            List<TherapistList> therapists=  LocalDataSource.getInstance().getTherapistList(CustomPreferenceManager.getInstance().getSelectedPatient(getActivity()));

            // The loop doesn't stop on a match, so if the ID appears more than once the last index
            // wins; each getHrEmployeeID() must be non-null.
            for (int i=0; i<therapists.size(); i++)
                if(therapists.get(i).getHrEmployeeID().equals(storedEmployeeID))
                    therapistPosition = String.valueOf(i);

            // A missing stored value, or one not in this list, becomes "-1", which is below the scroll threshold, so the
            // list stays at the top.
            if (therapistPosition == null)
                therapistPosition = "-1";

            // The adapter gets a second fetch of the list; the computed position is right only if
            // that fetch has the same order as the list searched above.
            teamAdapter = new TeamAdapter(getActivity(),
                    LocalDataSource.getInstance().getTherapistList(CustomPreferenceManager.getInstance().getSelectedPatient(getActivity())),
                    therapistPosition);
            teamRecyclerView.setAdapter(teamAdapter);

           // Only positions above 3 scroll the list; for example, an ID found at index 5 scrolls
           // to row 5 and marks the list selected, while index 2 or "-1" leaves it at the top.
           if(therapistPosition != null && Integer.parseInt(therapistPosition) > 3) {
               teamRecyclerView.scrollToPosition(Integer.parseInt(therapistPosition));
               teamRecyclerView.setSelected(true);
            }
        } else if (getArguments().get("TEAM_TAG").equals("office")) {
            teamRecyclerView.setAdapter(new OfficeAdapter(getActivity(),
                    LocalDataSource.getInstance().getOfficeDetails(CustomPreferenceManager.getInstance().getSelectedPatient(getActivity()))));
        } else {
            Log.d(this.getClass().getSimpleName(), "Resources");
            teamRecyclerView.setAdapter(new ResourceAdapter(getActivity(),
                    LocalDataSource.getInstance().getResources()));
        }

        // This runs for every tag, so opening the office or resources page also discards a pending
        // therapist ID.
        CustomPreferenceManager.getInstance().saveTherapistScrollPosition(getActivity(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen name is reported again when the page comes back into
        // view.
        CardParentApplication.getInstance(getActivity())
                .setCurrentScreen(getActivity(), "TeamContactChildFragment", "TeamContactChildFragment");
    }
}
