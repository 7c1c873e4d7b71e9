/*
 * Shows one line chart per month of progress data, titled with the month and year. Each bind
 * writes the title, sets up the chart axes, and builds a single data set of (day of month, count)
 * points from that month's GraphData. The year comes from the first GraphData entry and the y-axis
 * ceiling from the largest count, so every month needs at least one data point.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.GraphData;
import com.ixretix.parentapp.data.model.ProgressData;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.customs.CustomTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.CustomViewHolder> {
    private Context context;
    private List<ProgressData> progressList;

    public ProgressAdapter(Context context, List<ProgressData> progressList) {
        this.context = context;
        this.progressList = progressList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.progress_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // All work is handed to showProgress, which also sets up the chart.
        showProgress(customViewHolder, position);
    }


    @Override
    public int getItemCount() {
        return progressList.size();
    }

    private void showProgress(CustomViewHolder customViewHolder, int position) {

        // The two branches differ only in the month name, which goes through the Spanish JSON
        // lookup when isLocale is false. The year is formatted from the first data point, so
        // get(0) fails on an empty list.
        if (LocaleTranslate.getInstance().isLocale()) {
            customViewHolder.date.setText(context.getString(R.string.targets_mastered)+" - " + progressList.get(position).getMonth() + " " + AppUtils.dateFormat(progressList.get(position).getGraphData().get(0).getDate(), "yyyy"));
            setGraphProperties(customViewHolder, position);
        } else {
            String month = LocaleTranslate.getInstance().openJsonFile(context, "Spanish", progressList.get(position).getMonth());
            customViewHolder.date.setText(context.getString(R.string.targets_mastered)+" - " + month + " " + AppUtils.dateFormat(progressList.get(position).getGraphData().get(0).getDate(), "yyyy"));
            setGraphProperties(customViewHolder, position);

        }
    }

    private void setGraphProperties(final CustomViewHolder customViewHolder, int position) {

        // Counts are gathered only to size the y-axis.
        ArrayList<Integer> counts = new ArrayList<>();
        List<GraphData> items = progressList.get(position).getGraphData();
        for (GraphData data : items
        ) {
            counts.add(data.getCount());
        }

        XAxis xAxis = customViewHolder.mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x-axis spans days 1 to 32, or 1 to 28 when the month string equals "February"
        // exactly. That comparison uses the untranslated month value from the data.
        xAxis.setAxisMinimum(1);
        if (progressList.get(position).getMonth().equals("February")) {
            xAxis.setAxisMaximum(28);
        } else {
            xAxis.setAxisMaximum(32);
        }
        xAxis.setLabelCount(10);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.Blue_color));
        xAxis.setTextSize(context.getResources().getDimension(R.dimen._4sdp));

        YAxis leftYAxis = customViewHolder.mChart.getAxisLeft();
        // The ceiling is the largest count plus 5; for example, counts 3, 7 and 2 give 12.
        // Collections.max throws NoSuchElementException on an empty list.
        leftYAxis.setAxisMaximum(Collections.max(counts) + 5);
        leftYAxis.setLabelCount(4);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setTextColor(ContextCompat.getColor(context, R.color.Blue_color));
        leftYAxis.setGridColor(ContextCompat.getColor(context, R.color.graph_grid_line_gray_color));
        leftYAxis.setTextSize(context.getResources().getDimension(R.dimen._4ssp));


        // Auto-scaling, touch scaling, the right axis, the description and the legend are all
        // turned off, so the chart keeps the fixed ranges set above.
        customViewHolder.mChart.setAutoScaleMinMaxEnabled(false);
        customViewHolder.mChart.getAxisRight().setEnabled(false);
        customViewHolder.mChart.setScaleEnabled(false);
        customViewHolder.mChart.getDescription().setEnabled(false);
        customViewHolder.mChart.getLegend().setEnabled(false);


        // setData runs on every bind and replaces whatever data a recycled chart held.
        customViewHolder.mChart.setData(setData(position));
        customViewHolder.mChart.setExtraBottomOffset(10f);

    }

    private LineData setData(int position) {

        ArrayList<Entry> yVal = setEntries(position);

        LineData lineData;

        LineDataSet dataSet = new LineDataSet(yVal, "");

        // A patient ID of "0" gets a white line with filled circles and no highlight indicator.
        // Any other ID gets an orange line whose circles have a centre hole. Both sets hide value
        // labels and use a white fill colour.
        if (progressList.get(position).getPatientID().equals("0")) {
            dataSet.setColor(ContextCompat.getColor(context, R.color.white));
            dataSet.setCircleColor(ContextCompat.getColor(context, R.color.white));

            dataSet.setFillColor(Color.WHITE);
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(3.5f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setDrawHighlightIndicators(false);

            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(dataSet);

            lineData = new LineData(iLineDataSets);
        } else {
            dataSet.setColor(ContextCompat.getColor(context, R.color.graph_orange_color));
            dataSet.setCircleColor(ContextCompat.getColor(context, R.color.graph_orange_color));

            dataSet.setFillColor(Color.WHITE);
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(3.5f);
            dataSet.setDrawCircleHole(true);
            dataSet.setDrawValues(false);

            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(dataSet);

            lineData = new LineData(iLineDataSets);
        }

        return lineData;
    }

    private ArrayList<Entry> setEntries(int position) {
        ArrayList<Entry> entries = new ArrayList<>();
        List<GraphData> items = progressList.get(position).getGraphData();

        for (GraphData data : items
        ) {
            // x is the day of month parsed from the date formatted as dd, so "09" becomes 9; y is
            // that day's count.
            entries.add(new Entry(Integer.parseInt(AppUtils.dateFormat(data.getDate(), "dd")), data.getCount()));
        }

        return entries;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        LineChart mChart;
        CustomTextView date;

        public CustomViewHolder(View view) {
            super(view);
            mChart = view.findViewById(R.id.linechart);
            date = view.findViewById(R.id.date);
        }

    }
}
