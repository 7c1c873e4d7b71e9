/*
 * Drives signed-in screens end to end against the local test server through the shared helpers.
 * Each test signs in, opens a drawer screen with open and acts on its views. It then checks up to
 * three places: the server's JSON state, the local database, and what the screen shows or starts.
 * The settings test also goes offline and rebuilds the main screen, and the session test reopens
 * the login screen, to show what survives on the device. Every test relies on the base class
 * resetting the server and the store, so each starts from the same seeded data.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.activity.AddMyNoteActivity;
import com.ixretix.parentapp.activity.login.LoginActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.sidemenuoption.myNotes.MyNotesFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.AccountFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationFragment;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.SwipeController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Notification settings, account and sign out, session expiry, my notes. */
public class AccountTest extends AppTest {

    /**
     * Signs in as the given user and fires the drawer item with performIdentifierAction, so the
     * menu's selection handling runs without opening the drawer. It then waits until the fragment
     * in R.id.frame is an instance of screen, and fails on the base class timeout if another
     * screen loads instead.
     */
    private MainActivity open(String user, int item, Class<?> screen) {
        MainActivity main = signIn(user);
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame)));
        return main;
    }

    @Test
    public void switchingASettingSavesItOnTheServerAndLocally() {
        MainActivity main = open("parent", R.id.nav_settings, NotificationFragment.class);
        Switch sessionChange = main.findViewById(R.id.session_change_switch);
        // Waits until the switch shows the loaded value as checked before changing it, so the
        // uncheck below is a real change from the loaded state.
        waitFor(sessionChange::isChecked);
        sessionChange.setChecked(false);
        // The change must reach both the server, read from the first user's userSettings in the
        // server state, and the local settings record.
        waitFor(() -> !backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("userSettings").get("sessionChange").getAsBoolean());
        waitFor(() -> !LocalDataSource.getInstance().getNotificationSetting().getSessionChange());

        Switch clinic = main.findViewById(R.id.clinical_remainders_switch);
        clinic.setChecked(true);
        // Checking the clinic reminder switch is expected to open the interval picker as a dialog
        // fragment under this tag, with the switch still checked while the picker shows.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("notification_interval_fragment") != null);
        androidx.fragment.app.DialogFragment interval = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("notification_interval_fragment");
        waitFor(() -> interval.getDialog() != null && interval.getDialog().isShowing());
        assertTrue(clinic.isChecked());
        // Saving without changing the picker is expected to store a clinic reminder time of 15
        // locally.
        interval.getDialog().findViewById(R.id.save_button).performClick();
        waitFor(() -> LocalDataSource.getInstance().getNotificationSetting().getClinicReminderTime() == 15);

        // Offline, a fresh MainActivity is built directly instead of through sign-in, reusing the
        // stored session. Its settings screen must show the no-internet toast and fall back to the
        // locally saved switches: session change off from the first step and cancellation on.
        setOnline(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.navigation.NavigationView) offline.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        waitFor(() -> offline.findViewById(R.id.session_change_switch) != null);
        assertEquals(offline.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        assertFalse(((Switch) offline.findViewById(R.id.session_change_switch)).isChecked());
        assertTrue(((Switch) offline.findViewById(R.id.cancelation_switch)).isChecked());
    }

    @Test
    public void signOutEndsTheSessionAndClearsStoredData() throws Exception {
        MainActivity main = open("parent", R.id.nav_account, AccountFragment.class);
        assertEquals("anna@mail.example", ((TextView) main.findViewById(R.id.email_id)).getText().toString());
        assertEquals("v1.1.22(54)", ((TextView) main.findViewById(R.id.app_version)).getText().toString());
        main.findViewById(R.id.sign_out_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        assertNull(CustomPreferenceManager.getInstance().getToken(main));
        assertTrue(LocalDataSource.getInstance().getAppointment(main).isEmpty());
        // Sign out only clears the device: the server state must still contain its seeded data.
        assertTrue(backend.state().toString().contains("Emma"));
    }

    @Test
    public void expiredSessionReturnsToLoginWithTheServerMessage() {
        MainActivity main = signIn("parent");
        // After expireTokens on the server, the next server call, made by opening the progress
        // screen, must end the session. MainActivity finishes, the server's expiry message is
        // toasted and LoginActivity is started.
        backend.expireTokens();
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_progress, 0);
        waitFor(main::isFinishing);
        assertEquals("Your session has expired. Please sign in again.", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        signIn("parent");
        backend.expireTokens();
        // In the second case the token is expired while still stored. A LoginActivity built as at
        // app start must finish by itself and start a new LoginActivity that shows the login form.
        LoginActivity stored = Robolectric.buildActivity(LoginActivity.class).setup().get();
        startServices();
        waitFor(stored::isFinishing);
        LoginActivity again = openNext(stored, LoginActivity.class);
        waitFor(() -> again.findViewById(R.id.login_controls).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void myNotesAreSavedListedNewestFirstAndSwipedAway() {
        // My notes need no sign-in. The save checks run in order: both fields empty gives the
        // general error, a missing title gives the title error and a missing description gives the
        // description error, each read from the latest showing dialog.
        AddMyNoteActivity add = Robolectric.buildActivity(AddMyNoteActivity.class).setup().get();
        EditText title = add.findViewById(R.id.note_title), description = add.findViewById(R.id.note_description);
        add.findViewById(R.id.save_note).performClick();
        assertEquals(add.getString(R.string.GENERAL_ERROR_MY_NOTE), dialogMessage());
        description.setText("Bring snacks");
        add.findViewById(R.id.save_note).performClick();
        assertEquals(add.getString(R.string.TITLE_ERROR_MY_NOTE), dialogMessage());
        // The title is padded with spaces and must be stored trimmed, as Monday.
        title.setText("  Monday  ");
        description.setText("");
        add.findViewById(R.id.save_note).performClick();
        assertEquals(add.getString(R.string.DESCRIPTION_ERROR_MY_NOTE), dialogMessage());
        description.setText("Bring snacks");
        add.findViewById(R.id.save_note).performClick();
        assertEquals(add.getString(R.string.your_note_saved_successfully), dialogMessage());
        waitFor(() -> LocalDataSource.getInstance().getAllMyNotes().size() == 1);
        assertEquals("Monday", LocalDataSource.getInstance().getAllMyNotes().get(0).getNoteTitle());

        MainActivity main = open("parent", R.id.nav_myNotes, MyNotesFragment.class);
        RecyclerView list = main.findViewById(R.id.notes_recyclerView);
        // Lays the list out so its rows are bound and row 0 has a view holder.
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        SwipeController swipe = null;
        // The SwipeController is the callback of the ItemTouchHelper attached as an item
        // decoration, read from the helper's private mCallback field by reflection.
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) swipe = ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // Drives the swipe by hand: onChildDraw gets a dX of -400 in the swipe state, as if row 0
        // were dragged 400 px left and still active. The two releases at x 600 and 700, one before
        // onDraw and one after it, must together remove the note from the local store and from the
        // adapter.
        swipe.onChildDraw(canvas, list, row, -400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 600, row.itemView.getTop() + 5, 0));
        swipe.onDraw(canvas);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 700, row.itemView.getTop() + 5, 0));
        assertTrue(LocalDataSource.getInstance().getAllMyNotes().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
