/*
 * Runs the main screen: a navigation drawer whose selection picks one of six fragments shown in a
 * single frame, plus a drawer header with the selected patient's name and a letter avatar.
 * onCreate starts a network helper service, registers a connectivity receiver and wires the views.
 * It then either sends the user to ChooseChildActivity, when more than one patient is stored and
 * none is selected, or fills the header and shows the schedule fragment. The static
 * Constants.NAV_ITEM_INDEX and the currentTag field together decide the toolbar title, the
 * fragment class and its tag, and loadHomeFragment reads both. Requests go out as EventBus posts,
 * and upgrade answers come back to the @Subscribe handlers. The header's settings dialog drives a
 * photo flow: permission request, gallery pick, a crop into a file made by storeProfile, and
 * storing that file's URI for the patient.
 */
package com.ixretix.parentapp.activity.maindrawer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.BaseActivity;
import com.ixretix.parentapp.activity.ChooseChildActivity;
import com.ixretix.parentapp.data.model.AppUpgradeData;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.data.model.UserSettings;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.AppUpgradeRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetPushNotificationLog;
import com.ixretix.parentapp.data.source.remote.response_model.AppUpgradeResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponseAppUpgrade;
import com.ixretix.parentapp.firebase.MessageService;
import com.ixretix.parentapp.fragment.sidemenuoption.contact.TeamContactFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.myNotes.MyNotesFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.progress.ProgressFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.schedule.ScheduleFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.AccountFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationFragment;
import com.ixretix.parentapp.service.NetworkHelperService;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.DividerItemDecoration;
import com.ixretix.parentapp.utility.InternetConnChangeReceiver;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.TextDrawable;
import com.ixretix.parentapp.utility.customs.CustomTypefaceSpan;
import com.ixretix.parentapp.utility.listeners.IRefreshAppointment;
import com.ixretix.parentapp.utility.listeners.IRefreshNotificationLog;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.landatix.glide.facedetection.transformation.core.GlideFaceDetector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IRefreshAppointment so that MessageService, with which onResume registers this
 * instance, can call upcomingAppointment.
 */
public class MainActivity extends BaseActivity implements IRefreshAppointment {
    /**
     * Request code for the gallery pick, told apart from CROP_PIC in onActivityResult.
     */
    private static int SELECT_PHOTO = 111;
    /**
     * Request code for the storage permission request made by chooseProfilePick, matched in
     * onRequestPermissionsResult.
     */
    private static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 999;
    /**
     * One static slot set by registerRefreshNotification; each call replaces the listener stored
     * before.
     */
    public static IRefreshNotificationLog iRefreshNotificationLog;
    /**
     * URI of the file that storeProfile creates before the crop starts. The crop app writes into
     * it, and the CROP_PIC branch of onActivityResult shows it and stores it for the patient.
     */
    Uri finalBitmapUri;
    /**
     * The options dialog built by showDialog; option 0 dismisses it before starting the photo
     * flow.
     */
    AlertDialog actions;
    /**
     * Kept so that a later upgrade answer can replace a shown dialog (online branch) or leave it
     * in place (offline branch).
     */
    private AlertDialog alertUpdate, alertForceUpdate;
    String img_Decodable_Str;
    IntentFilter connectivityFilter;
    /**
     * Gallery URI from the pick result, given to the crop intent as its input data.
     */
    private Uri picUri;
    final int CROP_PIC = 2;
    /**
     * Notification icon bitmap loaded in onCreate; storeProfile writes it as the first content of
     * the new profile file, which the crop result then overwrites.
     */
    Bitmap bitmap;
    /**
     * Selected patient as last loaded by loadNavHeader; null until then or when nothing is stored,
     * and then photo options 0 and 1 do nothing.
     */
    PatientList patient;
    /**
     * Created in initViews on the main thread; loadHomeFragment uses it to delay fragment swaps.
     */
    private Handler handler;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    private Toolbar toolbar;
    private ImageView imgProfile, imgSettings;
    private TextView txtName;
    private boolean shouldLoadHomeFragOnBackPress = true;
    /**
     * Request code 0 for ChooseChildActivity. It matches neither SELECT_PHOTO nor CROP_PIC, so its
     * result reaches the last branch of onActivityResult, which reloads the header and the
     * fragment.
     */
    private int RequestCode = 0;
    private String[] activityTitles;
    /**
     * Paired with Constants.NAV_ITEM_INDEX: the index picks the title and fragment class, and this
     * value becomes the fragment tag. upcomingAppointment also compares it to skip replacing a
     * schedule already shown.
     */
    private Constants.CurrentTag currentTag;
    private UserSettings settings;
    private InternetConnChangeReceiver internetConnChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialized here and released in onDestroy, so both ends follow the activity's lifetime.
        GlideFaceDetector.initialize(this);
        Intent intent = new Intent(this, NetworkHelperService.class);
        startService(intent);

        connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onDestroy; the pairing keeps the receiver from
        // outliving the activity.
        registerReceiver(internetConnChangeReceiver = new InternetConnChangeReceiver(), connectivityFilter);

        // Must run before the following lines: it sets navigationView, drawer, handler and the
        // header views that loadNavHeader and loadHomeFragment use.
        initViews();
        Drawable notificationIcon = getResources().getDrawable(R.drawable.app_notification_icon);
        // The cast requires the drawable resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        bitmap = ((BitmapDrawable) notificationIcon).getBitmap();
        // Start on index 0, the schedule, with its matching tag and checked menu item.
        Constants.NAV_ITEM_INDEX = 0;
        currentTag = Constants.CurrentTag.TAG_SCHEDULE;
        navigationView.getMenu().getItem(0).setChecked(true);
        setUpNavigationView();

        try {
            // The patient count is consulted only when no selection is stored yet; with a stored
            // selection the header and fragment load straight away.
            if (CustomPreferenceManager.getInstance().getSelectedPatient(MainActivity.this) == null) {
                List<PatientList> patientLists = LocalDataSource.getInstance().getPatientList(CustomPreferenceManager.getInstance().getUserId(MainActivity.this));

                if (patientLists.size() > 1) {
                    // The header stays empty until ChooseChildActivity returns; its result, under
                    // request code 0, then loads the header and the fragment in onActivityResult.
                    startActivityForResult(new Intent(MainActivity.this, ChooseChildActivity.class).putExtra("show_back_button_on_choose_child_screen", false), RequestCode);
                } else {
                    // Zero or one patient: the only patient becomes the selection. With none,
                    // loadNavHeader finds no patient and returns early, leaving the header empty.
                    if (patientLists.size() == 1)
                        CustomPreferenceManager.getInstance().selectedPatient(MainActivity.this, patientLists.get(0).getPatientID());
                    loadNavHeader();
                    loadHomeFragment();
                }
            } else {
                loadNavHeader();
                loadHomeFragment();
            }

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The upgrade check is posted only when online. The answer arrives in onAppUpgrade or
        // onAppUpgradeError.
        if (AppUtils.isInternetAvailable(MainActivity.this)) {
            EventBus.getDefault().post(new AppUpgradeRequest(Constants.APP_ID));
        }
        AppUtils.contextMainActivity = this;
    }

    /**
     * Static setter; code elsewhere reads the listener through iRefreshNotificationLog.
     */
    public static void registerRefreshNotification(IRefreshNotificationLog context) {
        iRefreshNotificationLog = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on each resume, and loadAppointment("refresh") posts a fresh
        // request for today's appointments every time the screen returns to the foreground.
        MessageService.registerRefreshAppointment(MainActivity.this);
        loadAppointment("refresh");
    }

    private void initViews() {
        // progressBar is a field inherited from BaseActivity; the upgrade handlers hide it.
        progressBar = findViewById(R.id.progress);
        toolbar = findViewById(R.id.toolbar);
        // Needed before setToolbarTitle, which calls getSupportActionBar and would otherwise get
        // null.
        setSupportActionBar(toolbar);
        handler = new Handler();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        Menu m = navigationView.getMenu();
        // Menu.getItem walks only top-level items, so titles inside submenus keep the default
        // font.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            applyFontToMenuItem(mi);
        }
        // The cast relies on the menu list being the first child of the NavigationView; the
        // divider is added to that list.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        DividerItemDecoration mItemDecoration = new DividerItemDecoration(getApplicationContext().getResources().getDrawable(R.drawable.drawer_item_bg), true, true);

        navigationMenuView.addItemDecoration(mItemDecoration);
        View headerView = navigationView.getHeaderView(0);

        imgSettings = headerView.findViewById(R.id.img_settings);
        txtName = headerView.findViewById(R.id.user_name);
        imgProfile = headerView.findViewById(R.id.img_profile);
        // Tapping the settings icon in the header opens the photo and child options dialog.
        imgSettings.setOnClickListener((View view) -> {
            showDialog();
        });
        // setUpNavigationView later sets another toggle as the drawer listener, and that one
        // replaces this one.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Indexed by Constants.NAV_ITEM_INDEX in loadHomeFragment, so the array needs an entry for
        // each index from 0 to 5.
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

    }

    private void applyFontToMenuItem(MenuItem mi) {
        // The typeface is loaded from assets on each call, so once for each menu item.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/FuturaPTMedium.otf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title, from 0 to its length, and replaces the title's font
        // while keeping its text.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The order of this array fixes the `which` values in actionListener: 0 picks a photo, 1
        // removes it, 2 chooses a child.
        String[] options = {getString(R.string.choose_profile_photo), getString(R.string.remove_photo), getString(R.string.choose_child)};
        builder.setItems(options, actionListener);
        actions = builder.create();
        actions.show();
    }

    DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    // Photo actions need a loaded patient; when it is null the tap has no effect.
                    if (patient == null) return;
                    if (actions.isShowing()) {
                        actions.dismiss();
                    }
                    chooseProfilePick();
                    break;
                case 1:
                    if (patient == null) return;
                    // A stored image containing "http" counts as no custom photo, the same marker
                    // that the removal branch below stores, so removing twice shows the not-set
                    // message.
                    if (patient.getProfileImage().contains("http")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage(getResources().getString(R.string.profile_photo_not_set)).setCancelable(true).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface isDialog, int i) {

                            }
                        });
                        AlertDialog mAlertDialog = builder.create();
                        mAlertDialog.show();
                        // getButton returns the button only after show(), so the width change
                        // comes after it; MATCH_PARENT stretches the OK button across the dialog.
                        Button positiveText = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveText.getLayoutParams();
                        positiveButtonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        positiveText.setLayoutParams(positiveButtonLL);
                    } else {
                        try {
                            // Stores the "http" marker for this patient and user, then draws the
                            // same letter avatar that loadNavHeader draws.
                            LocalDataSource.getInstance().updateProfilePick(MainActivity.this, "http", patient.getPatientID(), CustomPreferenceManager.getInstance().getUserId(MainActivity.this));

                            // Requires a non-empty name; the first character becomes the avatar
                            // letter, upper-cased by the builder, so "sam" shows "S".
                            String firstLetter = String.valueOf(patient.getPatientName().charAt(0));
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/FuturaPTMedium.otf");
                            TextDrawable drawable = TextDrawable.builder().beginConfig().width((int) MainActivity.this.getResources().getDimension(R.dimen._50sdp)).height((int) MainActivity.this.getResources().getDimension(R.dimen._50sdp)).textColor(MainActivity.this.getResources().getColor(R.color.white)).useFont(font).bold().toUpperCase().endConfig().buildRound(firstLetter, MainActivity.this.getResources().getColor(R.color.Blue_color));
                            imgProfile.setImageDrawable(drawable);
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 2:
                    // Passes "main" as true, whereas onCreate passes the back-button flag as
                    // false. The result returns under request code 0 and reloads the header for
                    // the new selection.
                    startActivityForResult(new Intent(MainActivity.this.getBaseContext(), ChooseChildActivity.class).putExtra("main", true), RequestCode);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // An open drawer only closes; no navigation happens on that press.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        if (shouldLoadHomeFragOnBackPress) {
            // Any screen other than the schedule returns to index 0, with its tag and checked item
            // reset first, because loadHomeFragment reads them.
            if (Constants.NAV_ITEM_INDEX != 0) {
                Constants.NAV_ITEM_INDEX = 0;
                currentTag = Constants.CurrentTag.TAG_SCHEDULE;
                navigationView.getMenu().getItem(0).setChecked(true);
                loadHomeFragment();
                return;
            }
            // Already on the schedule: finishAffinity closes every activity in this task below and
            // including this one.
            ActivityCompat.finishAffinity(MainActivity.this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face detector initialized in onCreate and removes the connectivity receiver
        // registered there.
        GlideFaceDetector.releaseDetector();
        unregisterReceiver(internetConnChangeReceiver);
    }

    /***
     * Load navigation menu header information:
     * the selected patient's name and initial avatar
     */
    private void loadNavHeader() {
        try {
            // When either exception is thrown, patient keeps the value it had before; on the first
            // call that is null.
            patient = LocalDataSource.getInstance().getPatientById(CustomPreferenceManager.getInstance().getSelectedPatient(MainActivity.this), CustomPreferenceManager.getInstance().getUserId(MainActivity.this));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // No selected patient: the name and avatar keep whatever they showed before.
        if (patient == null) return;
        txtName.setText(patient.getPatientName());
        // Same letter avatar as the removal branch of actionListener; an empty patient name would
        // throw here.
        String firstLetter = String.valueOf(patient.getPatientName().charAt(0));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/FuturaPTMedium.otf");
        TextDrawable drawable = TextDrawable.builder().beginConfig().width((int) MainActivity.this.getResources().getDimension(R.dimen._50sdp)).height((int) MainActivity.this.getResources().getDimension(R.dimen._50sdp)).textColor(MainActivity.this.getResources().getColor(R.color.white)).useFont(font).bold().toUpperCase().endConfig().buildRound(firstLetter, MainActivity.this.getResources().getColor(R.color.Blue_color));
        imgProfile.setImageDrawable(drawable);
    }

    /***
     * Shows the fragment that the user
     * selected from navigation menu
     */
    public void loadHomeFragment() {
        // The title changes at once from NAV_ITEM_INDEX; the fragment follows after the delay
        // below.
        setToolbarTitle(activityTitles[Constants.NAV_ITEM_INDEX]);
        drawer.closeDrawers();
        // getHomeFragment and currentTag are read when the runnable runs, not when it is posted.
        // If a second selection arrives within the delay, both runnables add the fragment for the
        // later selection.
        Runnable mPendingRunnable = () -> {
            Fragment fragment = getHomeFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame, currentTag.toString());
        };
        // Delays the swap by 300 ms; the drawer is closed before and again after the post.
        handler.postDelayed(mPendingRunnable, 300);
        drawer.closeDrawers();
        // Asks the activity to rebuild its options menu for the new screen.
        invalidateOptionsMenu();
    }

    /**
     * Public entry that jumps to the team contact screen (index 2, TAG_INFO). It also reinstalls
     * the item listener and a new drawer toggle through setUpNavigationView.
     */
    public void loadTeamsFragment() {
        Constants.NAV_ITEM_INDEX = 2;
        currentTag = Constants.CurrentTag.TAG_INFO;
        navigationView.getMenu().getItem(2).setChecked(true);
        loadHomeFragment();
        setUpNavigationView();
    }

    private Fragment getHomeFragment() {
        // Maps NAV_ITEM_INDEX to a new fragment instance: 0 schedule, 1 progress, 2 team contact,
        // 3 notification, 4 account, 5 notes. Any other value falls back to the schedule.
        switch (Constants.NAV_ITEM_INDEX) {
            case 0:
                return new ScheduleFragment();
            case 1:
                return new ProgressFragment();
            case 2:
                return new TeamContactFragment();
            case 3:
                return new NotificationFragment();
            case 4:
                return new AccountFragment();
            case 5:
                return new MyNotesFragment();
            default:
                return new ScheduleFragment();
        }
    }

    public void setToolbarTitle(String name) {
        // getSupportActionBar is non-null only after setSupportActionBar in initViews, so this
        // must not run before it.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/FuturaPTMedium.otf");
        SpannableString mNewTitle = new SpannableString(name);
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(mNewTitle);
    }

    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each known item sets both the shared index and the tag, which the delayed
                // runnable in loadHomeFragment reads.
                switch (menuItem.getItemId()) {
                    case R.id.nav_schedule:
                        Constants.NAV_ITEM_INDEX = 0;
                        currentTag = Constants.CurrentTag.TAG_SCHEDULE;
                        break;
                    case R.id.nav_progress:
                        Constants.NAV_ITEM_INDEX = 1;
                        currentTag = Constants.CurrentTag.TAG_PROGRESS;
                        break;
                    case R.id.nav_info:
                        Constants.NAV_ITEM_INDEX = 2;
                        currentTag = Constants.CurrentTag.TAG_INFO;
                        break;
                    case R.id.nav_settings:
                        Constants.NAV_ITEM_INDEX = 3;
                        currentTag = Constants.CurrentTag.TAG_SETTING;
                        break;
                    case R.id.nav_account:
                        Constants.NAV_ITEM_INDEX = 4;
                        currentTag = Constants.CurrentTag.TAG_ACCOUNT;
                        break;
                    case R.id.nav_myNotes:
                        Constants.NAV_ITEM_INDEX = 5;
                        currentTag = Constants.CurrentTag.TAG_NOTES;
                        break;
                    default:
                        // An unknown id resets only the index, so ScheduleFragment is added under
                        // whatever tag was current.
                        Constants.NAV_ITEM_INDEX = 0;

                }

                // Whatever the earlier state, the item ends checked, because setChecked(true)
                // follows the toggle.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                menuItem.setChecked(true);
                loadHomeFragment();

                // Returning true tells NavigationView that the selection was handled, so the item
                // is shown as selected.
                return true;
            }
        });

        // Both overrides only call super; the toggle keeps the hamburger icon in step with the
        // drawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Replaces the listener set in initViews; each call to this method installs a fresh
        // toggle.
        drawer.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    private void updateActionViewDot() {
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            // The item is made non-checkable just before the test, so the test passes and the
            // action view of each item is removed.
            navigationView.getMenu().getItem(i).setCheckable(false);
            if (!navigationView.getMenu().getItem(i).isCheckable()) {
                navigationView.getMenu().getItem(i).setActionView(null);
            }
        }
    }

    private void setActionViewDot(int id) {
        // `id` is a position in the menu, not a resource id; the item at that position shows the
        // menu_dot layout as its action view.
        navigationView.getMenu().getItem(id).setActionView(R.layout.menu_dot);
    }

    @Subscribe
    public void onAppUpgrade(AppUpgradeResponse event) {
        // Clears any sticky AppUpgradeData so that a later subscriber does not receive a stale
        // upgrade answer.
        EventBus.getDefault().removeStickyEvent(AppUpgradeData.class);
        // When online, the fields are read through getData().getAppUpgrade(); when offline,
        // through event.getAppUpgrade() directly.
        if (AppUtils.isInternetAvailable(MainActivity.this)) {
            String currentVersion = event.getData().getAppUpgrade().getCurrentVersion();
            // The fixed version string is compared with the server's minimum; when compareVersion
            // returns true, a forced dialog with only an update button and no cancel is shown.
            if (compareVersion("1.1.22", event.getData().getAppUpgrade().getMinVersion())) {
                // Online, a forced dialog already shown is dismissed and replaced, so the newest
                // title and message appear.
                if (alertForceUpdate != null && alertForceUpdate.isShowing()) alertForceUpdate.dismiss();
                alertForceUpdate = new AlertDialog.Builder(this).setTitle(event.getData().getAppUpgrade().getTitle()).setMessage(event.getData().getAppUpgrade().getMessage()).setCancelable(false).setPositiveButton(getString(R.string.update), (dialog, id) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }).show();
            } else {
                // Otherwise the same string is compared with the current version; when it returns
                // true, the optional dialog offers both update and cancel.
                if (compareVersion("1.1.22", currentVersion)) {
                    if (alertUpdate != null && alertUpdate.isShowing()) alertUpdate.dismiss();
                    alertUpdate = new AlertDialog.Builder(MainActivity.this).setTitle(event.getData().getAppUpgrade().getTitle()).setMessage(event.getData().getAppUpgrade().getMessage()).setCancelable(false).setPositiveButton(getString(R.string.update), (dialog, id) -> {
                        dialog.cancel();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    }).setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                        dialog.cancel();
                    }).show();
                }
            }
        } else {
            String currentVersion = event.getAppUpgrade().getCurrentVersion();
            if (compareVersion("1.1.22", event.getAppUpgrade().getMinVersion())) {
                // Offline, an already shown dialog is kept and the method returns early, which
                // also skips progressBar.hide() below.
                if (alertForceUpdate != null && alertForceUpdate.isShowing()) return;
                alertForceUpdate = new AlertDialog.Builder(this).setTitle(event.getAppUpgrade().getTitle()).setMessage(event.getAppUpgrade().getMessage()).setCancelable(false).setPositiveButton(getString(R.string.update), (dialog, id) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }).show();
            } else {
                if (compareVersion("1.1.22", currentVersion)) {
                    if (alertUpdate != null && alertUpdate.isShowing()) return;
                    alertUpdate = new AlertDialog.Builder(MainActivity.this).setTitle(event.getAppUpgrade().getTitle()).setMessage(event.getAppUpgrade().getMessage()).setCancelable(false).setPositiveButton(getString(R.string.update), (dialog, id) -> {
                        dialog.cancel();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    }).setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                        dialog.cancel();
                    }).show();
                }
            }
        }
        // Hidden on every path that reaches the end, whether or not a dialog was shown.
        progressBar.hide();
    }

    // Compares versions part by part, each dot-separated part as a number
    public boolean compareVersion(String appVersion, String minVersion) {
        // Returns whatever AppUtils.isVersionBelow returns for the two strings, in the same
        // argument order.
        return AppUtils.isVersionBelow(appVersion, minVersion);
    }

    @Subscribe
    public void onAppUpgradeError(ErrorResponseAppUpgrade event) {
        progressBar.hide();
        // getSatusMessage is the accessor name on ErrorResponseAppUpgrade.
        RepeatSafeToast.show(this, event.getSatusMessage());
    }

    @Override
    public void upcomingAppointment(String type) {

        // The fragment is replaced only when another screen is active; on the schedule, only the
        // notification log and appointment requests below are posted.
        if (currentTag != Constants.CurrentTag.TAG_SCHEDULE) {
            Fragment fragment = new ScheduleFragment();
            AppUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame, Constants.CurrentTag.TAG_SCHEDULE.toString());
            Constants.NAV_ITEM_INDEX = 0;
            currentTag = Constants.CurrentTag.TAG_SCHEDULE;
            // Only the menu check goes through runOnUiThread; the fragment transaction above runs
            // on the calling thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    navigationView.getMenu().getItem(0).setChecked(true);
                }
            });
        }
        try {
            // Posts a notification log request for the selected patient with the token and user
            // id. A null selection makes toString throw, and that exception is not one of the two
            // caught below.
            EventBus.getDefault().post(new GetPushNotificationLog(CustomPreferenceManager.getInstance().getSelectedPatient(MainActivity.this).toString(), "1", "20", CustomPreferenceManager.getInstance().getToken(MainActivity.this), CustomPreferenceManager.getInstance().getUserId(MainActivity.this)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // "update" is passed as the source, so the appointment request can be told apart from the
        // "refresh" sent by onResume.
        loadAppointment("update");
    }

    private void loadAppointment(String source) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The three-argument set changes only the date fields, so start keeps the current time
            // of day.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Date start = calendar.getTime();
            // end is exactly one day later; add rolls over month and year ends.
            calendar.add(Calendar.DATE, 1);
            Date end = calendar.getTime();

            Log.d(getClass().getSimpleName(), "Tag start date  :" + AppUtils.dateFormat(start, "MM/dd/yyyy") + " end date " + AppUtils.dateFormat(end, "MM/dd/yyyy"));
            // Both dates are sent as MM/dd/yyyy strings, and the source string is passed through
            // unchanged.
            EventBus.getDefault().post(new GetAppointmentRequest(CustomPreferenceManager.getInstance().getUserId(MainActivity.this), CustomPreferenceManager.getInstance().getToken(MainActivity.this), CustomPreferenceManager.getInstance().getSelectedPatient(MainActivity.this), AppUtils.dateFormat(start, "MM/dd/yyyy"), AppUtils.dateFormat(end, "MM/dd/yyyy"), source));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "Exception on date :" + e);
        }

    }

    public void chooseProfilePick() {
        // From API 23 up, every branch requests read and write storage permission, and the picker
        // opens from onRequestPermissionsResult. Older versions open the picker at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The condition holds only when both permissions are denied; if either one is granted,
            // the else branch runs.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
            } else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, SELECT_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, SELECT_PHOTO);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(getResources().getString(R.string.request_message)).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface isDialog, int i) {

                    }
                });
                AlertDialog mAlertDialog = builder.create();
                // The OK button has no action of its own; it only closes the dialog.
                mAlertDialog.setTitle(getResources().getString(R.string.request_access_gallary));
                mAlertDialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A picked image moves to the crop step. A cancelled pick matches neither this branch
            // nor CROP_PIC and ends in the last branch.
            if ((requestCode == SELECT_PHOTO) && (resultCode == RESULT_OK) && (null != data)) {
                picUri = data.getData();
                performCrop();
            } else if (requestCode == CROP_PIC) {
                // A cancelled crop keeps the photo shown and stored before.
                if (resultCode != RESULT_OK) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    // On API 27 and up the image and the stored URI are set here and then again by
                    // the lines after this block.
                    imgProfile.setImageURI(finalBitmapUri);
                    LocalDataSource.getInstance().updateProfilePick(MainActivity.this, finalBitmapUri.toString(), patient.getPatientID(), CustomPreferenceManager.getInstance().getUserId(MainActivity.this));
                }
                // get the returned data
                imgProfile.setImageURI(finalBitmapUri);
                picUri = data.getData();
                // patient was non-null when the flow started from dialog option 0, and
                // finalBitmapUri was set by performCrop before the crop started.
                LocalDataSource.getInstance().updateProfilePick(MainActivity.this, finalBitmapUri.toString(), patient.getPatientID(), CustomPreferenceManager.getInstance().getUserId(MainActivity.this));
            } else {
                // Reached for ChooseChildActivity results (request code 0) and cancelled gallery
                // picks, whatever the result code; it reloads the selected patient and the current
                // fragment.
                loadNavHeader();
                loadHomeFragment();
            }
        } catch (Exception e) {
            // Any failure in these steps, such as null crop data, only prints the stack trace, and
            // the header keeps its earlier state.
            e.printStackTrace();
        }
    }

    private void performCrop() {
        // take care of exceptions
        try {
            // call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            try {
                // The output file is created before the crop starts and is passed as EXTRA_OUTPUT
                // for the result. If storing fails, the crop is not started.
                finalBitmapUri = storeProfile(bitmap);
                // The crop app writes its output into the URI from storeProfile, the same one that
                // onActivityResult later shows.
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, finalBitmapUri);
                cropIntent.setDataAndType(picUri, "image/*");
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                // Returns without starting the crop, so no CROP_PIC result follows and the earlier
                // photo stays.
                return;
            }
            // set crop properties
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);

            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, CROP_PIC);
        }
        // respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            // display an error message
            String errorMessage = "This device doesn't support the crop action!";
            // The message is a fixed English string, not a string resource.
            Toast toast = Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Writes into a "profile" folder in the app's own external files folder. The file name has one-second
     * resolution: a second call within the same second finds the file existing, skips writing and
     * returns the same URI.
     */
    public Uri storeProfile(Bitmap croppedImage) throws IOException {

        File folder = new File(getExternalFilesDir(null), "profile");
        // mkdirs creates any missing parent folders; its return value is ignored, so a failure
        // shows up when the stream is opened below.
        folder.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File croppedFile = new File(folder, timeStamp + ".png");
        // When a file with this name already exists, nothing is written and its existing content
        // is kept.
        if (!croppedFile.exists()) {
            FileOutputStream croppedFileOs = null;
            try {
                croppedFileOs = new FileOutputStream(croppedFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The exception is rethrown as it is; FileNotFoundException is an IOException, so
                // it reaches the caller's catch in performCrop.
                throw e;
            }
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                croppedImage.compress(Bitmap.CompressFormat.PNG, 100, croppedFileOs);
                croppedFileOs.flush();
                croppedFileOs.close();
            } catch (Exception e) {
                // The stream is closed before the failure is wrapped and rethrown as an
                // IOException.
                croppedFileOs.close();
                throw new IOException(e);
            }
        }
        return Uri.fromFile(croppedFile);
    }
}
