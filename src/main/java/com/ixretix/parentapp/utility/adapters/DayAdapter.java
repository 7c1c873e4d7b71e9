/*
 * Feeds an ExpandableListView from a title list and a map keyed by those titles. Each group view
 * shows a title. Each child entry, itself a list of AppointmentDetail, is rendered by a throwaway
 * one-row MonthAdapter, whose bound view is returned as the child view.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.AppointmentDetail;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * DayFragment's list: one group a day, titled by its date, with that day's appointment rows. Each
 * row is drawn and opens AppointmentActivity as MonthAdapter's rows do.
 */
public class DayAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> titles;
    /**
     * Every title in titles must be a key here, or the child lookups throw a NullPointerException.
     */
    private final LinkedHashMap<String, List<List<AppointmentDetail>>> details;

    public DayAdapter(Context context, List<String> titles, LinkedHashMap<String, List<List<AppointmentDetail>>> details) {
        this.context = context;
        this.titles = titles;
        this.details = details;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return details.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView when given, so only the date text is reset.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.day_group_item, parent, false);
        ((TextView) view.findViewById(R.id.tv_date)).setText(titles.get(groupPosition));
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Unchecked cast: getChild returns Object, and each entry is a List<AppointmentDetail>.
        MonthAdapter rowAdapter = new MonthAdapter(context, (List<AppointmentDetail>) getChild(groupPosition, childPosition));
        // A new adapter and holder are built on every call, so convertView is not reused for child
        // rows, and each call inflates a fresh view.
        MonthAdapter.ViewHolder holder = rowAdapter.onCreateViewHolder(parent, 0);
        rowAdapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's child click listener.
        return true;
    }
}
