/*
 * Shows a dialog where the user picks a notification interval from a fixed list of labels and
 * hands the choice back to the fragment that opened it. A title and a view id come in through the
 * arguments bundle built by newInstance, and onCreateView reads them back. Each spinner selection
 * overwrites selectedValue. Tapping save passes that label and the view id to the listener set up
 * in onAttach, then closes the dialog.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationIntervalSettingDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationFragment;
import com.ixretix.parentapp.utility.customs.CustomButton;
import com.ixretix.parentapp.utility.customs.CustomTextView;

public class NotificationIntervalFragment extends DialogFragment {
    private OnFragmentInteractionListener mListener;

    AppCompatSpinner spinner;
    ArrayAdapter<String> spinnerArrayAdapter;
    CustomTextView headingTextView;
    CustomButton saveButton;

    public String heading = "";
    /**
     * Stays "NA" until the spinner reports a selection, and that is the string sent if save is
     * tapped before then.
     */
    String selectedValue = "NA";
    /**
     * Sent back unchanged with the interval so the receiver can tell which of its views opened the
     * dialog.
     */
    public int viewId = 0;

    /**
     * The labels are sent to the listener exactly as shown. For example, position 3 delivers "01
     * Hour".
     */
    final String[] spinnerArray = new String[]{
            "15 Minutes", "30 Minutes", "45 Minutes",
            "01 Hour", "02 Hours", "03 Hours", "04 Hours", "05 Hours", "06 Hours", "07 Hours",
            "08 Hours", "09 Hours", "10 Hours", "11 Hours", "12 Hours",
            "01 Day", "02 Days", "03 Days", "04 Days", "05 Days", "06 Days", "07 Days"};

    public NotificationIntervalFragment() {
        // Required empty public constructor
    }

    public static NotificationIntervalFragment newInstance(String title, int view_id) {
        NotificationIntervalFragment fragment = new NotificationIntervalFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView. Keeping title and id in the
        // arguments bundle lets them survive the fragment being recreated.
        args.putString("tnterval_dialog_title", title);
        args.putInt("tnterval_dialog_view_id", view_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification_interval, container, false);
        spinner = view.findViewById(R.id.interval_selection_spinner);
        headingTextView = view.findViewById(R.id.heading_text_view);
        saveButton = view.findViewById(R.id.save_button);

        // With no arguments, heading stays "" and viewId stays 0.
        if (getArguments() != null && getArguments().size() > 0) {
            heading = getArguments().getString("tnterval_dialog_title");
            viewId = getArguments().getInt("tnterval_dialog_view_id");

            // A null or empty title leaves the layout's own heading text in place.
            if (heading!=null && !heading.isEmpty()) {
                headingTextView.setText(heading);
            }
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delivers the last label the spinner reported to the listener assigned in
                // onAttach.
                mListener.onFragmentInteraction(selectedValue, viewId);
                dismiss();
            }
        });

        setItemsToSpinner();

        setSpinnerItemSelectedListener();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the target fragment, so the caller must set the target before the dialog
        // is attached. It is kept only if it implements the interface.
        NotificationFragment fragment = (NotificationFragment) getTargetFragment();

        if (fragment instanceof OnFragmentInteractionListener) {
            mListener = fragment;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached dialog no longer refers to the target fragment.
        mListener = null;
    }

    private void setItemsToSpinner() {

        // The adapter is backed by spinnerArray, so spinner positions index that array directly.
        // The closed spinner uses a standard item layout, while dropdown rows use a custom one.
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_notification_interval);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    private void setSpinnerItemSelectedListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                // Keeps the position inside spinnerArray's bounds before indexing. The choice
                // reaches the listener only when save is tapped.
                if (position < spinnerArray.length) {
                    selectedValue = spinnerArray[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Implemented by the target fragment to receive the chosen interval
     * together with the id of the view the dialog was opened for.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String intervalValue, int viewId);
    }
}
