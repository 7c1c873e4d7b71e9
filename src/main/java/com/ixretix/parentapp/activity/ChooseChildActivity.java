/*
 * Lists the children stored for the user id kept in preferences so one can be picked. onCreate
 * binds the toolbar and list in initView, builds the custom toolbar subtitle, and then
 * loadRecycler fills the list from local storage. Back handling depends on how the user leaves.
 * The toolbar up arrow sets isMenuItemSelected, so only this screen closes. Any other back press
 * also finishes the activities below it in the task.
 */
package com.ixretix.parentapp.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.adapters.ChildAdapter;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.ixretix.parentapp.utility.customs.CustomTypefaceSpan;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.List;

public class ChooseChildActivity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Set by the up arrow so that onBackPressed closes only this screen; nothing clears it again.
     */
    private boolean isMenuItemSelected = false;

    private RecyclerView chooseRecyclerView;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_child);

        this.initView();

        new CustomToolbar.ToolbarBuilder(this).setSubTitleString(getString(R.string.choose_child)).build();

        this.loadRecycler();
    }

    private void initView() {
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);

        this.getSupportActionBar().setDisplayShowTitleEnabled(true);

        Typeface mediumTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/FuturaPTMedium.otf");
        SpannableString spannableString = new SpannableString(this.getString(R.string.choose_child));
        spannableString.setSpan(new CustomTypefaceSpan("", mediumTypeface), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.getSupportActionBar().setTitle(spannableString);

        // The presence of this extra, whatever its value, hides the up arrow; without it the arrow
        // is shown.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("show_back_button_on_choose_child_screen")) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.chooseRecyclerView = this.findViewById(R.id.choose_recycler);
        this.chooseRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.chooseRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void loadRecycler() {

        try {
            // If either checked exception below is thrown, the stack trace is printed and no
            // adapter is set, so the list stays empty.
            List<PatientList> patientListList = LocalDataSource.getInstance().getPatientList(CustomPreferenceManager.getInstance().getUserId(this));

            // The "main" extra defaults to false when absent and is passed to the adapter
            // unchanged.
            ChildAdapter adapter = new ChildAdapter(this, patientListList, this.getIntent().getBooleanExtra("main", false));

            this.chooseRecyclerView.setAdapter(adapter);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the toolbar up button.
     *
     * @param item the selected menu item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.isMenuItemSelected = true;
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task; super then runs
        // the normal back handling as well.
        if (!this.isMenuItemSelected) {
            ActivityCompat.finishAffinity(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
