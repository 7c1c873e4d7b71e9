/*
 * Covers the notifications log, push messages and appointment reminders. Results are checked in
 * the server's notification logs, the local store, the toolbar views, and Robolectric's shadow
 * notification and alarm managers. Push handling is driven by calling the message service
 * directly. Reminders are driven by handing a scheduled alarm's intent to the receiver by hand.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.model.UserSettings;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.fragment.sidemenuoption.notifications.NotificationsFragment;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.customs.CustomToolbar;
import com.ixretix.parentapp.firebase.MessageService;
import com.ixretix.parentapp.utility.AlarmUtils;
import com.ixretix.parentapp.utility.CARDViewPager;
import com.ixretix.parentapp.utility.listeners.AlarmReceiver;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/** Notifications list and badge, push messages, appointment reminders. */
public class NotificationsTest extends AppTest {

    /**
     * Counts the server's notification logs for patient 101 that are not yet read.
     */
    private long unreadOnServer() {
        long n = 0;
        for (JsonElement l : backend.state().getAsJsonArray("notificationLogs"))
            if (l.getAsJsonObject().get("patientID").getAsInt() == 101 && !l.getAsJsonObject().get("read").getAsBoolean()) n++;
        return n;
    }

    /**
     * Runs in native graphics mode, and the badge check below also requires a nonzero width. Page
     * 2 of the pager must show three log entries, and the third tab's badge must read 2 and be
     * visible.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logListShowsUnreadCountAndTappingMarksRead() {
        MainActivity main = signIn("parent");
        ((CARDViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.notifications_recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        waitFor(() -> {
            TabLayout tabs = main.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.tab_layout);
            TextView badge = tabs.getTabAt(2).getCustomView().findViewById(R.id.badge_count);
            return "2".equals(badge.getText().toString()) && badge.getVisibility() == android.view.View.VISIBLE && badge.getWidth() > 0;
        });
        RecyclerView list = main.findViewById(R.id.notifications_recyclerView);
        laidOut(list);
        // Tapping the second row's title must mark that log read on the server, leaving one
        // unread.
        list.getChildAt(1).findViewById(R.id.notifications_title).performClick();
        waitFor(() -> unreadOnServer() == 1);
    }

    @Test
    public void pushMessagesRefreshAndPostANotificationInTheBackground() {
        MainActivity main = signIn("parent");
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        // A message with no data must make the app reload notifications from the server, so the
        // body changed on the server appears in the local store.
        backend.state().getAsJsonArray("notificationLogs").get(0).getAsJsonObject().addProperty("bodyEng", "Changed on the server");
        service.onMessageReceived(new RemoteMessage(null, "A session changed"));
        waitFor(() -> LocalDataSource.getInstance().getAllNotifications().stream().anyMatch(n -> n.getBodyEng().equals("Changed on the server")));

        // With no running processes reported, a message carrying title and body data must post a
        // system notification whose tap opens MainActivity.
        shadowOf((android.app.ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        Map<String, String> data = new HashMap<>();
        data.put("title", "Schedule update");
        data.put("body", "A new session was scheduled.");
        service.onMessageReceived(new RemoteMessage(data, null));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Schedule update", shadowOf(posted).getContentTitle().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // After the selected patient is cleared, a new MainActivity told it is in the foreground
        // must select patient 101 again.
        CustomPreferenceManager.getInstance().selectedPatient(app(), null);
        MainActivity single = Robolectric.buildActivity(MainActivity.class).setup().get();
        single.upcomingAppointment("fore_ground");
        assertEquals("101", CustomPreferenceManager.getInstance().getSelectedPatient(app()));
    }

    @Test
    public void theLogScreenRepaintsAgainWhenItComesBackAndTheToolbarNamesTherapists() {
        MainActivity main = signIn("parent");
        // The same fragment instance is added and removed twice, so its view is created and
        // destroyed a second time; the test only requires that neither pass throws.
        NotificationsFragment log = new NotificationsFragment();
        for (int i = 0; i < 2; i++) {
            main.getSupportFragmentManager().beginTransaction().add(log, "log").commitNow();
            main.getSupportFragmentManager().beginTransaction().remove(log).commitNow();
        }

        // With the therapist stored under ID 501, the subtitle must be the given text followed by
        // with and the therapist's name. With an empty list outside a team activity, it must stay
        // the plain text.
        List<TherapistList> tom = new ArrayList<>(LocalDataSource.getInstance().getTherapistList(Collections.singletonList("501")));
        new CustomToolbar.ToolbarBuilder(main).setShowRecycler(true).setShowSubTitle(true).setSubTitleString("Visit").setTherapistList(tom).build();
        assertEquals("Visit with Tom Hale", ((TextView) main.findViewById(R.id.sub_title)).getText().toString());
        new CustomToolbar.ToolbarBuilder(main).setShowRecycler(true).setShowSubTitle(true).setSubTitleString("Visit").setIsTeamActivity(false).setTherapistList(new ArrayList<>()).build();
        assertEquals("Visit", ((TextView) main.findViewById(R.id.sub_title)).getText().toString());
    }

    @Test
    public void storedAppointmentsScheduleRemindersThatPostTheReminderText() {
        MainActivity main = signIn("parent");
        ((CARDViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        // Opening page 1 schedules alarms for the stored appointments, and their count is kept for
        // comparison after the reminders are switched off.
        waitFor(() -> !AlarmUtils.getAlarmIds(main).isEmpty());
        int withSessionReminders = AlarmUtils.getAlarmIds(main).size();
        // Turning off all three reminder types in the local settings for user 7 must cancel some
        // alarms, though others may remain.
        LocalDataSource.getInstance().saveNotificationSetting(new Gson().fromJson("{userID:7,isTherapySessionReminder:false,isClinicReminder:false,isParentTrainingReminder:false}", UserSettings.class), main);
        waitFor(() -> AlarmUtils.getAlarmIds(main).size() < withSessionReminders);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent is unwrapped and its intent handed straight to
        // AlarmReceiver. The posted notification text must start with a seeded name followed by is
        // scheduled for.
        Intent reminder = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        new AlarmReceiver().onReceive(app(), reminder);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        String text = shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString();
        assertTrue(text, text.startsWith("Emma Rivera is scheduled for"));

        // Clearing all tables must also drop the stored alarm IDs and cancel every alarm that
        // targets a component.
        LocalDataSource.getInstance().clearAllTables();
        assertTrue(AlarmUtils.getAlarmIds(main).isEmpty());
        assertFalse(shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.operation != null && shadowOf(a.operation).getSavedIntent().getComponent() != null));
    }
}
