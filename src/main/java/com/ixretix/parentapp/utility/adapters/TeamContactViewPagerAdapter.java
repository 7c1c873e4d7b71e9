package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.fragment.sidemenuoption.contact.TeamContactChildFragment;

/**
 * Supplies the team, office and resources fragments for the contact screen's tab layout
 */

public class TeamContactViewPagerAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private Context mContext;
    private FragmentManager manager;

    /**
     * NumOfTabs must not exceed 3, because getItem and getTabView only handle positions 0 to 2.
     */
    public TeamContactViewPagerAdapter(Context context, FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mContext = context;
        this.manager = fm;
    }

    /**
     * All three tabs use the same fragment class and differ only in the TEAM_TAG argument: "team",
     * "office" or "resources". Any other position returns null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                TeamContactChildFragment teamFragment = new TeamContactChildFragment();
                Bundle teamArgs = new Bundle();
                teamArgs.putString("TEAM_TAG", "team");
                teamFragment.setArguments(teamArgs);

                return teamFragment;
            case 1:
                TeamContactChildFragment officeFragment = new TeamContactChildFragment();
                Bundle officeArgs = new Bundle();
                officeArgs.putString("TEAM_TAG", "office");
                officeFragment.setArguments(officeArgs);
                return officeFragment;
            case 2:
                TeamContactChildFragment resourcesFragment = new TeamContactChildFragment();
                Bundle resourcesArgs = new Bundle();
                resourcesArgs.putString("TEAM_TAG", "resources");
                resourcesFragment.setArguments(resourcesArgs);
                return resourcesFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Titles follow the same order as getItem, and a position above 2 throws
     * ArrayIndexOutOfBoundsException. Because the inflate uses a null parent, the layout_*
     * attributes on the layout's root are ignored.
     */
    public View getTabView(int position) {
        String[] tabs = {mContext.getResources().getString(R.string.team), mContext.getResources().getString(R.string.office), mContext.getResources().getString(R.string.resources)};
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.team_tab_layout, null);
        TextView txtTitle = view.findViewById(R.id.txtTab);
        txtTitle.setText(tabs[position]);

        return view;
    }

}
