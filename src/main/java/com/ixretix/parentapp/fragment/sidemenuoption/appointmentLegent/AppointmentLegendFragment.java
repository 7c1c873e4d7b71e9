/*
 * A dialog fragment that shows a legend as a vertical list. onCreateView inflates the legend
 * layout, finds its RecyclerView and attaches a LegendAdapter built from the host activity, along
 * with a linear layout manager. onCreate and onCreateDialog only defer to the superclass.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.appointmentLegent;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.utility.adapters.LegendAdapter;

public class AppointmentLegendFragment extends DialogFragment {

    private RecyclerView legendRecyclerView;
    private LegendAdapter legendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView has to run before the adapter is set, because it is what assigns
        // legendRecyclerView; setting the adapter first would dereference null.
        View view = inflater.inflate(R.layout.fragment_appointment_legend, container, false);
        initView(view);
        legendAdapter = new LegendAdapter(getActivity());
        legendRecyclerView.setAdapter(legendAdapter);
        legendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        return view;
    }


    private void initView(View view) {
        legendRecyclerView = view.findViewById(R.id.legend_recyclerView);
    }


}
