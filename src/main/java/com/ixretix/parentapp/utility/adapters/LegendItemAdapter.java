/*
 * Draws the rows of one legend section: each AppointmentLegend becomes a title, a description and
 * a coloured dot. The list is used as passed in and read by position on each bind. LegendAdapter
 * creates one of these for each section.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.AppointmentLegend;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.List;

public class LegendItemAdapter extends RecyclerView.Adapter<LegendItemAdapter.ViewHolder> {


    private Context context;
    private List<AppointmentLegend> appointmentLegends;

    public LegendItemAdapter(Context context, List<AppointmentLegend> appointmentLegends) {
        this.context = context;
        this.appointmentLegends = appointmentLegends;
    }

    @NonNull
    @Override
    public LegendItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.legend_item, parent, false);
        return new LegendItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LegendItemAdapter.ViewHolder holder, int position) {


        holder.title.setText(appointmentLegends.get(position).getAppointmentType());
        holder.subTitle.setText(appointmentLegends.get(position).getLegendDescription());


        //to change color of this item


        GradientDrawable backgroundGradient = (GradientDrawable)holder.view.getBackground().mutate();

        // The dot's background was mutated so this colour applies to this row alone. An empty hex
        // string leaves the colour as it is. Color.parseColor throws IllegalArgumentException on
        // text it cannot read.
        if(!appointmentLegends.get(position).getAppointmentTypeHexColor().isEmpty()){
            backgroundGradient.setColor(Color.parseColor(appointmentLegends.get(position).getAppointmentTypeHexColor()));
        }
    }

    @Override
    public int getItemCount() {
        return appointmentLegends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{



        public View view;
        public CustomTextView title;
        public CustomTextView subTitle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view used for colouring is the dot inside the row, not the whole item. Its
            // background must be a GradientDrawable for the cast in onBindViewHolder to succeed.
            view = itemView.findViewById(R.id.dot_view);
            title = itemView.findViewById(R.id.legend_title);
            subTitle = itemView.findViewById(R.id.legend_Subtitle);

            // Only the title gets the bold asset font; the subtitle keeps the font from its
            // layout.
            Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTBold.otf");


            title.setTypeface(myFont);

        }
    }
}
