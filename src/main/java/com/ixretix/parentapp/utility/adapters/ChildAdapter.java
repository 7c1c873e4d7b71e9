/*
 * RecyclerView adapter that shows each PatientList's name in a child_item row. On a tap, it hands
 * that patient's ID to CustomPreferenceManager, sets RESULT_OK and finishes the hosting activity.
 */
package com.ixretix.parentapp.utility.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.utility.CustomPreferenceManager;

import java.util.List;

/**
 * ChooseChildActivity's list of children. Picking one selects that patient and closes the screen
 * with RESULT_OK, so MainActivity, which opened it from the start or from the header (fromMain),
 * reloads for the chosen child.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Held by reference and read on each bind, so changes to the list need a notify call before
     * they show.
     */
    private final List<PatientList> children;
    private final boolean fromMain;

    public ChildAdapter(Activity activity, List<PatientList> children, boolean fromMain) {
        this.activity = activity;
        this.children = children;
        this.fromMain = fromMain;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatientList child = children.get(position);
        holder.name.setText(child.getPatientName());
        // The listener captures this bind's child, so a recycled holder gets a fresh listener and
        // acts on the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            CustomPreferenceManager.getInstance().selectedPatient(activity, child.getPatientID());
            // The result is set before finish so that it is delivered to the caller.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.user_name);
        }
    }
}
