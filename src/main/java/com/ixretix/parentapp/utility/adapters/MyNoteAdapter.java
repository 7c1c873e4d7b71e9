/*
 * Shows saved notes with their title, description and creation date, and lets a caller delete one
 * by position. The list passed in is read by position on each bind. deleteItem removes the note
 * from the local store by its id and then tells the RecyclerView to refresh.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.MyNote;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class MyNoteAdapter extends RecyclerView.Adapter<MyNoteAdapter.ViewHolder> {

    /**
     * After construction this refers to the same list object as myNotes; binds, counts and deletes
     * all read through this field.
     */
    List<MyNote> notes = new ArrayList<>();
    private Context context;
    private List<MyNote> myNotes;

    public MyNoteAdapter(Context context, List<MyNote> myNotes) {
        this.context = context;
        this.myNotes = myNotes;
        this.notes = myNotes;
    }

    @NonNull
    @Override
    public MyNoteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.my_note_item, parent, false);

        return new MyNoteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyNoteAdapter.ViewHolder holder, int position) {
        holder.title.setText(notes.get(position).getNoteTitle());
        holder.description.setText(notes.get(position).getNoteDescription());
        // The creation date is shown as a two-digit month, a two-digit day and a four-digit year,
        // separated by dots.
        holder.date.setText(AppUtils.dateFormat(notes.get(position).getCreateDate(), "MM.dd.yyyy"));

    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * The position must be a valid index into notes at call time. The store deletes by the note's
     * id, not by position.
     */
    public void deleteItem(int position) {
        LocalDataSource.getInstance().deleteMyNote(notes.get(position).getNoteID());

        // notifyItemRemoved marks the single position, then notifyDataSetChanged asks for every
        // row to be bound again from notes.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView title;
        public CustomTextView description;
        public CustomTextView date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_textView);
            description = itemView.findViewById(R.id.note_description_textView);
            date = itemView.findViewById(R.id.tv_date);

            // The bold font is read from the app's assets once per holder and applied to the title
            // only.
            Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTBold.otf");
            title.setTypeface(myFont);
        }
    }
}
