/*
 * Shows a list of notes in a RecyclerView, one note_item row per NoteList entry. Each bind fills
 * in the note text and a byline made of the parent name and the formatted creation date. It also
 * sets a tick icon whose image and tap message depend on whether the note has been seen. The
 * adapter keeps the list it was given and reads it by position, so the caller must notify it after
 * changing that list.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.NoteList;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and every bind read this same list directly.
     */
    private final List<NoteList> mValues;

    private final Context context;


    public NotesAdapter(Context context, List<NoteList> items) {
        this.context = context;
        mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.note_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.note.setText((mValues.get(position)).getNote());
        // The byline is a dash, the parent name, two spaces, then the creation date in month, day
        // and two-digit year form.
        holder.userName.setText("- " + (mValues.get(position)).getParentName() + "  " + AppUtils.dateFormat((mValues.get(position)).getCreateDate(), "MM. dd. yy"));

        // Seen notes get the double-tick icon and unseen notes get the single tick. Each branch
        // also sets its own click toast, so a recycled row never keeps the previous note's
        // message.
        if (holder.mItem.isSeen()) {
            holder.doneImg.setImageResource(R.drawable.ic_done_all_black_24dp);
            holder.doneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, context.getString(R.string.double_tick_note), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            holder.doneImg.setImageResource(R.drawable.ic_done_black_24dp);
            holder.doneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, context.getString(R.string.single_tick_note), Toast.LENGTH_SHORT).show();
                }
            });

        }
        // The tint runs after setImageResource because it is applied to whichever drawable the
        // view holds at that moment; swapping the image afterwards would drop the gray.
        DrawableCompat.setTint(holder.doneImg.getDrawable(), ContextCompat.getColor(context, R.color.text_color_gray2_light));

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private CustomTextView note;
        private CustomTextView userName;
        private ImageView doneImg;
        /**
         * Set on each bind and read for the seen check just below it.
         */
        private NoteList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            note = mView.findViewById(R.id.note);
            userName = mView.findViewById(R.id.user_name);
            doneImg = view.findViewById(R.id.doneImg);
            }

    }


}
