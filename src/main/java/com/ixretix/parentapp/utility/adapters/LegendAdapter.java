/*
 * Shows the appointment legend as three titled sections, each holding its own nested list. The
 * constructor builds one AppointmentLegend and takes three lists from it. It keeps them in lists,
 * with a heading at the same index in presenceList, so positions 0, 1 and 2 each pair a heading
 * with its entries. Each bind hands that section's list to a new LegendItemAdapter on the row's
 * inner RecyclerView, which draws the individual legend rows.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.AppointmentLegend;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LegendAdapter extends RecyclerView.Adapter<LegendAdapter.ViewHolder> {

    private Context context;
    private List<AppointmentLegend> legendsPresenceNotRequired;
    private List<AppointmentLegend> legendsPresenceRequired;
    private List<AppointmentLegend> legendsPresenceMayRequired;
    /**
     * Parallel to presenceList: index i of each describes the same section. getItemCount is this
     * list's size, which is three after construction.
     */
    private List<List<AppointmentLegend>> lists = new ArrayList<>();
    private List<String> presenceList = new ArrayList<>();
    private LegendItemAdapter legendItemAdapter;
    private Map<String, List<AppointmentLegend>> mainLegendMap;

    public LegendAdapter(Context context) {
        this.context = context;

        AppointmentLegend appointmentLegends = new AppointmentLegend();
        legendsPresenceNotRequired = appointmentLegends.getPresenceNotRequiredAppointments();
        legendsPresenceRequired = appointmentLegends.getPresenceRequiredAppointments();
        legendsPresenceMayRequired = appointmentLegends.getPresenceMayRequiredAppointments();
        // The add order here must match the heading order below, or a section would show under the
        // wrong title.
        lists.add(legendsPresenceNotRequired);
        lists.add(legendsPresenceRequired);
        lists.add(legendsPresenceMayRequired);
        presenceList.add("Presence Not Required");
        presenceList.add("Presence Required");
        presenceList.add("Presence May Be Required");
    }

    @NonNull
    @Override
    public LegendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_legend_item, parent, false);

        return new LegendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LegendAdapter.ViewHolder holder, int position) {


        holder.legendPresence.setText(presenceList.get(position));

        // A new inner adapter and layout manager are made on every bind, so a recycled row drops
        // the previous section's items. The field only holds the most recent inner adapter.
        legendItemAdapter = new LegendItemAdapter(context, lists.get(position));
        holder.ledendItemRecyclerView.setAdapter(legendItemAdapter);
        holder.ledendItemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView legendPresence;
        public RecyclerView ledendItemRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            legendPresence = itemView.findViewById(R.id.presence_textView);
            ledendItemRecyclerView = itemView.findViewById(R.id.legend_sub_recyclerView);

            // The font is read from the app's assets once per holder and applied to the heading,
            // whose text size is set to 17.
            Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTBold.otf");
            legendPresence.setTextSize(17f);
            legendPresence.setTypeface(myFont);

        }
    }
}
