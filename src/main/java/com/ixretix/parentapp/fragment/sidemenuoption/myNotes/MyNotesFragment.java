/*
 * Lists the user's saved notes from LocalDataSource in a vertical RecyclerView and allows
 * swipe-to-delete. The toolbar is set up with a "my notes" subtitle and an add-note control, and
 * the activity title is set to match. One SwipeController does two jobs: it is the ItemTouchHelper
 * callback, and it draws onto the list canvas through an item decoration. Its right-button action
 * deletes the note at the swiped position through the adapter.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.myNotes;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.MyNote;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.utility.SwipeController;
import com.ixretix.parentapp.utility.SwipeControllerActions;
import com.ixretix.parentapp.utility.adapters.MyNoteAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;

import java.util.List;

public class MyNotesFragment extends BaseFragment {

    private RecyclerView myNoteRecycler;
    private MyNoteAdapter noteAdapter;

    private RecyclerView.ViewHolder currentItemViewHolder = null;

    public static MyNotesFragment newInstance(String param1, String param2) {
        MyNotesFragment fragment = new MyNotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MyNotesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_notes, container, false);

        // The host is cast to MainActivity right after this builder runs, so any other host
        // activity would throw ClassCastException.
        new CustomToolbar.ToolbarBuilder(getActivity())
                .setShowRecycler(false)
                .setSubTitleString(getString(R.string.my_notes))
                .setShowTabLayout(false)
                .setShowAddnote(true)
                .build();

        ((MainActivity)getActivity()).setToolbarTitle(getString(R.string.my_notes));

        initView(view);
        List<MyNote> myNotes = LocalDataSource.getInstance().getAllMyNotes();

        noteAdapter = new MyNoteAdapter(getActivity(), myNotes);
        myNoteRecycler.setAdapter(noteAdapter);
        myNoteRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The controller is final so that the anonymous decoration below can capture it and draw
        // with the same instance that tracks the swipe.
        final SwipeController swipeController = new SwipeController(new SwipeControllerActions() {

            @Override
            public void onRightClicked(int position) {
                // Removal is left to the adapter, which holds the list the rows are drawn from.
                noteAdapter.deleteItem(position);
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(myNoteRecycler);

        // ItemDecoration.onDraw runs on each redraw before the rows are drawn, so whatever the
        // controller paints appears beneath the swiped row.
        myNoteRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                swipeController.onDraw(c);
            }
        });
        return view;
    }

    private void initView(View view) {
        myNoteRecycler = view.findViewById(R.id.notes_recyclerView);
    }


}
