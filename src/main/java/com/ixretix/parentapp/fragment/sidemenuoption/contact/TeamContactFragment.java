/*
 * Hosts the contact screen. It configures the activity toolbar with its tab layout shown, then
 * links a paging CARDViewPager to the activity's TabLayout. The pager holds three pages from
 * TeamContactViewPagerAdapter. The tab layout is looked up in the activity, not in this fragment's
 * view, so the host layout must contain R.id.tab_layout. Pages use the child fragment manager, so
 * this fragment owns them. Each tab's default view is replaced by the adapter's custom view.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.utility.CARDViewPager;
import com.ixretix.parentapp.utility.adapters.TeamContactViewPagerAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public class TeamContactFragment extends Fragment  {

    private CARDViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_contact, container, false);

        // Only a MainActivity host is also passed to the builder as the master activity; any other
        // host gets the same toolbar without that setting.
        if (getContext() instanceof MainActivity) {
            new CustomToolbar.ToolbarBuilder(getActivity())
                    .setShowTabLayout(true)
                    .setSubTitleString(null)
                    .setMasterActivity(getActivity())
                    .build();
        } else {
            new CustomToolbar.ToolbarBuilder(getActivity())
                    .setShowTabLayout(true)
                    .setSubTitleString(null)
                    .build();
        }

        viewPager = view.findViewById(R.id.pager);
        tabLayout = getActivity().findViewById(R.id.tab_layout);


        TeamContactViewPagerAdapter adapter = new TeamContactViewPagerAdapter(getActivity(), getChildFragmentManager(), 3);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(true);
        // setupWithViewPager creates the tabs from the adapter, so the custom-view loop below must
        // come after it or there would be no tabs to change.
        tabLayout.setupWithViewPager(viewPager);
        // A height of zero hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);

        for(int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns a tab for every index below getTabCount, so no null check is needed
            // here.
            tab.setCustomView(adapter.getTabView(i));

        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(), "TeamContactFragment", "TeamContactFragment");
    }

}
