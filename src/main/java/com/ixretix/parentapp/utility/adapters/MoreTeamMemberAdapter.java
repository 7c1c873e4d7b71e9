/*
 * Lists therapist names under an expanded team row, one text line per name, reading the given list
 * by position. MonthAdapter builds a new one each time a row's more button opens the list.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.List;

public class MoreTeamMemberAdapter extends RecyclerView.Adapter<MoreTeamMemberAdapter.ViewHolder> {

    private Context context;
    private List<String> teamMembers;

    public MoreTeamMemberAdapter(Context context, List<String> teamMembers) {
        this.context = context;
        // The list is held by reference rather than copied, so the rows reflect its contents at
        // bind time.
        this.teamMembers = teamMembers;
    }

    @Override
    public MoreTeamMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_team_member_name_item, parent, false);
        return new MoreTeamMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreTeamMemberAdapter.ViewHolder holder, int position) {
        // Each name is written exactly as it appears in the list, with no lookup or formatting.
        String name = teamMembers.get(position);
        holder.teamMemberName.setText(name);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return teamMembers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final CustomTextView teamMemberName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            teamMemberName = view.findViewById(R.id.team_member_name);
        }
    }
}
