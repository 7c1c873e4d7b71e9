package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.sidemenuoption.notifications.NotificationsFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.schedule.DayFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.schedule.MonthFragment;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows the specific fragment according to the tab
 */
public class ScheduleAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private Context mContext;
    private FragmentManager manager;
    private Map<Integer, Object> mCachedFragments;
    private TextView badgeCount;

    public ScheduleAdapter(Context context, FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mContext = context;
        this.manager = fm;
        mCachedFragments = new HashMap<>();
    }

    /**
     * Positions 0, 1 and 2 map to Day, Month and Notifications, and any other position returns
     * null. The tab count given to the constructor must therefore not exceed 3.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DayFragment();
            case 1:
                return new MonthFragment();
            case 2:
                return new NotificationsFragment();
            default:
                return null;
        }
    }
    /**
     * Records the fragment attached at each position. destroyItem removes it, so the map only ever
     * holds live pages.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object object = super.instantiateItem(container, position);
        mCachedFragments.put(position, object);
        return object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        mCachedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Builds the tab view for the given position, with the icon highlighted when it is the selected tab
     */
    public View getTabView(int position,int presentPosition) {
        // The title order must match getItem. A position above 2 throws
        // ArrayIndexOutOfBoundsException here.
        String[] tabs = {mContext.getString(R.string.day), mContext.getString(R.string.month), mContext.getString(R.string.notifications)};
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.schedule_tab_layout, null);
        TextView txtTitle = view.findViewById(R.id.txtTab);
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        badgeCount = view.findViewById(R.id.badge_count);
        txtTitle.setText(tabs[position]);

        // The unread count is read again every time a tab view is built. Above 99 the badge shows
        // "99+", so 150 is shown as "99+".
        Integer unReadNotifications = LocalDataSource.getInstance().getUnReadNotifications();

        if (unReadNotifications > 99)
            badgeCount.setText("99+");
        else if (unReadNotifications == 0)
            badgeCount.setText("" + 0);
        else
            badgeCount.setText("" + unReadNotifications);

        // The launcher icon badge receives the full, uncapped count.
        ShortcutBadger.applyCount(mContext, unReadNotifications);

        // The badge is shown only on the notifications tab, and only when the count is non-zero.
        if(position==2)
        {
            if (unReadNotifications == 0)
                badgeCount.setVisibility(View.GONE);
            else
                badgeCount.setVisibility(View.VISIBLE);
        } else
            badgeCount.setVisibility(View.GONE);

        // presentPosition is the selected tab, which gets the white icon while the others get
        // black. A value outside 0 to 2 leaves the layout's default icon.
        if(presentPosition==0){

            switch (position){
                case 0:
                    tabIcon.setImageResource(R.drawable.ic_day_white);

                    break;
                case 1:
                    tabIcon.setImageResource(R.drawable.ic_month_black);

                    break;
                case 2:
                    tabIcon.setImageResource(R.drawable.ic_notification_black);
                    break;
            }

        }else if(presentPosition==1){
            switch (position){
                case 0:
                    tabIcon.setImageResource(R.drawable.ic_day_black);

                    break;
                case 1:
                    tabIcon.setImageResource(R.drawable.ic_month_white);

                    break;
                case 2:
                    tabIcon.setImageResource(R.drawable.ic_notification_black);
                    break;
            }
        }else if(presentPosition==2){
            switch (position){
                case 0:
                    tabIcon.setImageResource(R.drawable.ic_day_black);

                    break;
                case 1:
                    tabIcon.setImageResource(R.drawable.ic_month_black);

                    break;
                case 2:
                    tabIcon.setImageResource(R.drawable.ic_notification_white);
                    break;
            }
        }

        return view;
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the existing
     * fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
