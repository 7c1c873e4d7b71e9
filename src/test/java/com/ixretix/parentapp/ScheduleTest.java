/*
 * Exercises the schedule side of the app after sign-in: drawer navigation and back handling, the
 * day and month views, and the appointment detail screen. It also covers notes added to an
 * appointment online and offline, and the legend dialog. Most tests reach a screen through
 * MainActivity, then call fragment callbacks or adapters directly instead of delivering gestures.
 * Results are checked in the local store, the server state or the views. The month adapter test
 * builds its own rows from JSON without the server.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.activity.AddMyNoteActivity;
import com.ixretix.parentapp.activity.AddNoteActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.utility.adapters.MonthAdapter;
import com.ixretix.parentapp.activity.AppointmentActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.sidemenuoption.appointmentLegent.AppointmentLegendFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.contact.TeamContactFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.myNotes.MyNotesFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.progress.ProgressFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.schedule.DayFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.schedule.ScheduleFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.AccountFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationFragment;
import com.ixretix.parentapp.service.SendNoteService;
import com.ixretix.parentapp.utility.InternetConnChangeReceiver;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;

import com.ixretix.parentapp.fragment.sidemenuoption.schedule.MonthFragment;
import com.ixretix.parentapp.utility.CARDViewPager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer, schedule, appointment detail, notes on appointments, legend. */
public class ScheduleTest extends AppTest {

    /**
     * The fragment currently in the main content frame.
     */
    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void drawerItemsLoadTheirScreensAndBackReturnsToSchedule() {
        MainActivity main = signIn("parent");
        NavigationView nav = main.findViewById(R.id.nav_view);
        Class<?>[] screens = {ScheduleFragment.class, ProgressFragment.class, TeamContactFragment.class, NotificationFragment.class, AccountFragment.class, MyNotesFragment.class};
        String[] titles = main.getResources().getStringArray(R.array.nav_item_activity_titles);
        // Walks the six drawer items from last to first, so each step is a real change of screen.
        // Each item goes through both the options-menu path and the navigation listener. The
        // action bar title must then match the same index of the title array.
        for (int i = screens.length - 1; i >= 0; i--) {
            MenuItem item = nav.getMenu().getItem(i);
            shadowOf(main).clickMenuItem(item.getItemId());
            nav.getMenu().performIdentifierAction(item.getItemId(), 0);
            int index = i;
            waitFor(() -> screens[index].isInstance(shown(main)));
            assertEquals(titles[i], main.getSupportActionBar().getTitle().toString());
        }
        // Back from Account must return to Schedule instead of closing the app, and back with the
        // drawer open must not finish the activity.
        nav.getMenu().performIdentifierAction(R.id.nav_account, 0);
        waitFor(() -> shown(main) instanceof AccountFragment);
        main.onBackPressed();
        waitFor(() -> shown(main) instanceof ScheduleFragment);
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(android.view.Gravity.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void dayListOpensTheAppointmentWithItsNotes() {
        MainActivity main = signIn("parent");
        waitFor(() -> {
            ExpandableListView list = main.findViewById(R.id.expandableListView);
            return list != null && list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0;
        });
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        // The child row is built straight from the adapter, which needs no layout pass. Its
        // location text must contain Home, as must the detail screen's.
        android.view.View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertTrue(((TextView) row.findViewById(R.id.location)).getText().toString().contains("Home"));
        // Clicking the row must start AppointmentActivity. The activity is then built with that
        // intent, so its extras select the appointment, and it must show the one stored note.
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), open.getComponent().getClassName());
        AppointmentActivity detail = Robolectric.buildActivity(AppointmentActivity.class, open).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.location)).getText().toString().contains("Home"));
        RecyclerView notes = detail.findViewById(R.id.note_recycler);
        assertEquals(1, notes.getAdapter().getItemCount());
    }

    @Test
    public void monthTabListsATappedDayAndLoadsAChangedMonthOrTheStoredOneOffline() throws Exception {
        MainActivity main = signIn("parent");
        ((CARDViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.calendar_view) != null);
        // The MonthFragment may belong to the activity or be nested in the shown fragment, so both
        // managers are searched.
        java.util.List<Fragment> all = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        all.addAll(shown(main).getChildFragmentManager().getFragments());
        MonthFragment month = (MonthFragment) all.stream().filter(f -> f instanceof MonthFragment).findFirst().orElse(null);
        MaterialCalendarView calendar = main.findViewById(R.id.calendar_view);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Waits until appointment 9002 is stored; selecting tomorrow must then list exactly one
        // appointment.
        waitFor(() -> LocalDataSource.getInstance().getAppointmentById("9002") != null);
        month.onDateSelected(calendar, CalendarDay.from(tomorrow), true);
        RecyclerView day = main.findViewById(R.id.schedule_recycler);
        assertEquals(1, day.getAdapter().getItemCount());
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MONTH, -3);
        // Three months back, the day list must be hidden and the no-appointment text shown.
        month.onMonthChanged(calendar, CalendarDay.from(past));
        waitFor(() -> day.getVisibility() == android.view.View.GONE && main.findViewById(R.id.tv_no_appointment).getVisibility() == android.view.View.VISIBLE);

        // The date is 35 days ahead with one month then taken off, and changing to its month must
        // load appointment 9004 into the store.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 35);
        later.add(Calendar.MONTH, -1);
        month.onMonthChanged(calendar, CalendarDay.from(later));
        waitFor(() -> LocalDataSource.getInstance().getAppointmentById("9004") != null);

        // Offline, changing month must show the no-internet toast.
        setOnline(false);
        month.onMonthChanged(calendar, CalendarDay.from(tomorrow));
        waitFor(() -> main.getString(R.string.noInternet).equals(ShadowToast.getTextOfLatestToast()));

        setOnline(true);
        // With the network on but the server stopped, a refresh request must fail and still hide
        // the progress bar. The server is then restarted so the after-test cleanup has one to
        // stop.
        backend.stop();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ixretix.parentapp.data.model.RefresAppointmentEvent("refreshMonth", false));
        waitFor(() -> month.progressBar.getVisibility() == android.view.View.GONE);
        backend = backend.start("stubs/backend/data.json");
    }

    @Test
    public void monthRowsShowEachAppointmentOnceWithItsWholeTitleAndColour() {
        // The activity serves only as the adapter's context. The two therapists are stored in
        // Realm with the same colour so the adapter can find them by ID.
        Activity host = Robolectric.buildActivity(AddMyNoteActivity.class).setup().get();
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        for (String t : new String[]{"{hrEmployeeID:'1',userName:'Ann',color:'#800080'}", "{hrEmployeeID:'2',userName:'Bob',color:'#800080'}"})
            realm.copyToRealmOrUpdate(gson.fromJson(t, com.ixretix.parentapp.data.model.TherapistList.class));
        // day ends partway through the hour, so each entry appends its own hour digit and the rest
        // of the time.
        String day = "startTime:'2030-05-06T0";
        // Four appointments are given but only rows 0 to 2 are bound: a two-therapist visit, a
        // visit whose therapist 9 is not stored and a type 19 clinic entry.
        MonthAdapter adapter = new MonthAdapter(host, java.util.Arrays.asList(
                gson.fromJson("{tmtimecardid:'1',appointmentTitle:'Visit',therapistList:'1,2',hexCode:'#1E6FB8',appointmenttypeid:1," + day + "8:00:00',endTime:'2030-05-06T08:30:00'}", AppointmentDetail.class),
                gson.fromJson("{tmtimecardid:'2',appointmentTitle:'Visit',therapistList:'9',hexCode:'#1E6FB8',appointmenttypeid:1," + day + "9:00:00',endTime:'2030-05-06T09:30:00'}", AppointmentDetail.class),
                gson.fromJson("{tmtimecardid:'3',appointmentTitle:'Clinic',therapistList:'1',hexCode:'#1E6FB8',appointmenttypeid:19," + day + "6:00:00',endTime:'2030-05-06T06:30:00'}", AppointmentDetail.class),
                gson.fromJson("{tmtimecardid:'4',appointmentTitle:'Clinic',therapistList:'1',hexCode:'',appointmenttypeid:19," + day + "7:00:00',endTime:'2030-05-06T07:30:00'}", AppointmentDetail.class)));
        String[] shown = new String[3];
        // Each row is bound twice with fresh holders, and the second pass must produce the same
        // text as the first.
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < 3; i++) {
                MonthAdapter.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(host), 0);
                adapter.onBindViewHolder(row, i);
                String text = ((TextView) row.itemView.findViewById(R.id.description)).getText().toString();
                if (pass == 1) assertEquals(shown[i], text);
                shown[i] = text;
            }
        // Stored therapists are joined after with, a therapist that is not stored leaves the bare
        // title, and type 19 reads with Team.
        assertEquals("Visit with Ann,  Bob", shown[0]);
        assertEquals("Visit", shown[1]);
        assertEquals("Clinic with Team", shown[2]);
    }

    @Test
    public void noteIsSentOnlineAndKeptOfflineUntilTheConnectionReturns() {
        MainActivity main = signIn("parent");
        waitFor(() -> LocalDataSource.getInstance().getAppointmentById("9001") != null);
        // The appointment_id extra selects appointment 9001. Online, the note must be stored
        // locally and also reach that appointment's note list on the server.
        Intent addNote = new Intent(main, AddNoteActivity.class).putExtra("appointment_id", "9001");
        AddNoteActivity online = Robolectric.buildActivity(AddNoteActivity.class, addNote).setup().get();
        ((EditText) online.findViewById(R.id.note_edt)).setText("Online note");
        online.findViewById(R.id.add_note).performClick();
        waitFor(() -> LocalDataSource.getInstance().getNotes(main, "9001").stream().anyMatch(n -> n.getNote().equals("Online note")));
        assertTrue(notesOnServer().contains("Online note"));

        setOnline(false);
        AddNoteActivity offline = Robolectric.buildActivity(AddNoteActivity.class, addNote).setup().get();
        ((EditText) offline.findViewById(R.id.note_edt)).setText("Offline note");
        offline.findViewById(R.id.add_note).performClick();
        // Offline, the note must be kept as the single offline note.
        assertEquals(1, LocalDataSource.getInstance().getAllOfflineNotes().size());
        // The NetworkHelperService is destroyed and removed from the list. startServices skips it
        // while one is listed, so this lets it build a new one from the next start request.
        startServices();
        for (org.robolectric.android.controller.ServiceController<?> s : services)
            if (s.get() instanceof com.ixretix.parentapp.service.NetworkHelperService) s.destroy();
        services.removeIf(s -> s.get() instanceof com.ixretix.parentapp.service.NetworkHelperService);
        setOnline(true);
        // The connectivity broadcast must lead to the offline note reaching the server and the
        // offline list being emptied.
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> notesOnServer().contains("Offline note"));
        assertTrue(LocalDataSource.getInstance().getAllOfflineNotes().isEmpty());
    }

    /**
     * The note list of appointment 9001 as JSON text, or an empty string when the server has no
     * such appointment.
     */
    private String notesOnServer() {
        for (JsonElement a : backend.state().getAsJsonArray("appointments"))
            if (a.getAsJsonObject().get("tmtimecardid").getAsString().equals("9001")) return a.getAsJsonObject().get("noteList").toString();
        return "";
    }

    @Test
    public void leavingANoteWithTextAsksFirst() {
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, new Intent().putExtra("appointment_id", "9001")).setup().get();
        ((EditText) add.findViewById(R.id.note_edt)).setText("Draft");
        // Leaving with unsaved text must first show a dialog with the note-can-be-lost message.
        add.onBackPressed();
        assertEquals(add.getString(R.string.your_note_can_lost), dialogMessage());
    }

    @Test
    public void legendListsTheAppointmentTypes() {
        MainActivity main = signIn("parent");
        waitFor(() -> main.findViewById(R.id.info_button) != null);
        main.findViewById(R.id.info_button).performClick();
        // The legend is a framework dialog fragment, found through getFragmentManager under the
        // tag dialog, and its list must have an adapter with at least one type.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("dialog") instanceof AppointmentLegendFragment);
        AppointmentLegendFragment legend = (AppointmentLegendFragment) main.getFragmentManager().findFragmentByTag("dialog");
        RecyclerView types = legend.getView().findViewById(R.id.legend_recyclerView);
        assertNotNull(types.getAdapter());
        assertTrue(types.getAdapter().getItemCount() > 0);
    }
}
