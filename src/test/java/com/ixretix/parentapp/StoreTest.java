/*
 * Exercises the local Realm store and the preference helpers directly, without going through
 * screens. The test instance subscribes to the default EventBus to catch the LoginResponse that
 * saveLogin posts. Gson turns lenient JSON literals into model objects using the app's date
 * format. These objects are saved either through LocalDataSource or straight into the default
 * Realm. Other tests reset the LocalDataSource singleton by reflection to act like a restart, run
 * the migration script against hand-made schema doubles, and check AppUtils formatting.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.LoginData;
import com.ixretix.parentapp.data.model.NotificationLogData;
import com.ixretix.parentapp.data.model.Notifications;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.response_model.LoginResponse;
import com.ixretix.parentapp.data.source.local.RealmDatabaseMigrationScript;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The local store's rules, through LocalDataSource as the app calls it. */
public class StoreTest extends AppTest {
    /**
     * Collects each LoginResponse delivered to on(), which happens only after a test registers
     * this instance with EventBus.
     */
    private final List<Object> posted = new ArrayList<>();
    /**
     * Uses the app's date format so strings such as startTime and createdDate parse into Date
     * fields.
     */
    private final Gson gson = new GsonBuilder().setDateFormat(Constants.PROGRESS_API_INPUT_DATE_FORMAT).create();

    @Subscribe
    public void on(LoginResponse response) {
        posted.add(response);
    }

    @Test
    public void saveLoginNumbersChildrenMarksSupervisorsAndPosts() {
        // Registration must come before saveLogin, or its post would reach no subscriber and the
        // wait below would time out.
        EventBus.getDefault().register(this);
        LoginData data = gson.fromJson("{loginDetail:{userID:8}, patientList:[{patientID:'201',userID:'8',patientName:'Liam'},{patientID:'202',userID:'8',patientName:'Noah'}],"
                + "therapistList:[{hrEmployeeID:'1',patientID:'201',color:'#800080'},{hrEmployeeID:'2',patientID:'201',color:'#1E6FB8'}], officeDetails:[], supportDetails:[],"
                + "userSettings:{userID:8}}", LoginData.class);
        LocalDataSource.getInstance().saveLogin(data, app());
        // The post arrives asynchronously, so the checks wait for it. Children are numbered in
        // list order: 201 gets ID 1 and 202 gets ID 2.
        waitFor(() -> !posted.isEmpty());
        List<PatientList> children = LocalDataSource.getInstance().getPatientList("8");
        assertEquals(1, LocalDataSource.getInstance().getPatientById("201", "8").getID());
        assertEquals(2, LocalDataSource.getInstance().getPatientById("202", "8").getID());
        assertEquals(2, children.size());
        // Both therapists are on child 201, but only therapist 1 comes out marked as a supervisor.
        assertTrue(LocalDataSource.getInstance().getTherapist("1").getSupervisor());
        assertFalse(LocalDataSource.getInstance().getTherapist("2").getSupervisor());
    }

    @Test
    public void queriesKeepTheSelectedChildAndSortAndClearingKeepsChildrenAndKeyChain() {
        // Appointment queries filter by the selected child, so only the two appointments for child
        // 101 should come back.
        CustomPreferenceManager.getInstance().selectedPatient(app(), "101");
        String day = "'2030-05-06T";
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // Three appointments fall on the same day: cards 1 and 2 for child 101 at 15:00 and 09:00,
        // and card 3 for child 202 at 10:00.
        for (String[] a : new String[][]{{"1", "101", "15"}, {"2", "101", "09"}, {"3", "202", "10"}})
            realm.copyToRealmOrUpdate(gson.fromJson("{tmtimecardid:'" + a[0] + "',patientID:'" + a[1] + "',startTime:" + day + a[2] + ":00:00',dd:6,mm:5,yyyy:2030}", AppointmentDetail.class));
        // A patient row for user 7 is stored directly, so the clearing step below can show that
        // patients survive.
        realm.copyToRealm(gson.fromJson("{patientID:'101',userID:'7',ID:1}", PatientList.class));
        List<AppointmentDetail> found = LocalDataSource.getInstance().getAppointmentByDate(app(), 6, 5, 2030);
        assertEquals(2, found.size());
        // Results are sorted by start time, so card 2 at 09:00 comes before card 1 at 15:00.
        assertEquals("2", found.get(0).getTmtimecardid());
        assertEquals("1", found.get(1).getTmtimecardid());

        // Three logs are saved, but only two are listed, newest first by createdDate: log 3
        // (January 3) and then log 1 (January 1). Log 2 is not among them.
        NotificationLogData logs = gson.fromJson("{unreadNotificationCount:1, notificationLogs:[{notificationLogID:1,patientID:101,notificationType:1,createdDate:'2030-01-01T00:00:00'},"
                + "{notificationLogID:2,patientID:202,notificationType:1,createdDate:'2030-01-02T00:00:00'},{notificationLogID:3,patientID:202,notificationType:2,createdDate:'2030-01-03T00:00:00'}]}", NotificationLogData.class);
        LocalDataSource.getInstance().saveNotifications(logs);
        List<Notifications> shown = LocalDataSource.getInstance().getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals(Integer.valueOf(3), shown.get(0).getNotificationLogID());
        assertEquals(Integer.valueOf(1), shown.get(1).getNotificationLogID());

        // clearAllTables empties appointments and notifications, but the patient row stored above
        // is still returned afterwards.
        LocalDataSource.getInstance().clearAllTables();
        assertTrue(LocalDataSource.getInstance().getAppointment(app()).isEmpty());
        assertTrue(LocalDataSource.getInstance().getAllNotifications().isEmpty());
        assertEquals(1, LocalDataSource.getInstance().getPatientList("7").size());
    }

    @Test
    public void encryptedPreferencesReadBackTheSavedValue() throws Exception {
        // Details are saved through an activity context and read back through the application
        // context, so both must reach the same default preferences.
        com.ixretix.parentapp.data.model.LoginDetail detail = gson.fromJson("{userID:7,emailAddress:'anna@mail.example',token:'t-1'}", com.ixretix.parentapp.data.model.LoginDetail.class);
        CustomPreferenceManager.getInstance().saveLoginDetailsIntoSharedPreference(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get(), detail);
        assertEquals("anna@mail.example", CustomPreferenceManager.getInstance().getEmailAddress(app()));
        assertEquals("7", CustomPreferenceManager.getInstance().getUserId(app()));
        // The raw stored value differs from the plain address, even though the getter returns the
        // plain address, so the preference is kept in an encoded form.
        assertNotEquals("anna@mail.example", PreferenceManager.getDefaultSharedPreferences(app()).getString(Constants.SHARED_EMAIL_ADDRESS, null));
        // Exactly one key-chain entry exists, and its password differs from the constant key.
        // Clearing the tables leaves that entry in place.
        assertEquals(1, LocalDataSource.getInstance().getKeyChain().size());
        assertNotEquals(Constants.REALM_DB_ENCRYPT_KEY, LocalDataSource.getInstance().getKeyChain().get(0).getPassword());
        LocalDataSource.getInstance().clearAllTables();
        assertEquals(1, LocalDataSource.getInstance().getKeyChain().size());
    }

    @Test
    public void aStoreOpenedWithoutAKeyIsReopenedOnTheNextStartAndThePlainFileGoesAfterItsCopy() throws Exception {
        // With the stored key removed, the store opens without one. resetStore drops the singleton
        // so the next getInstance reopens it, as a fresh start would.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().remove(Constants.REALMDB_ENCRYPTION_KEY).commit();
        resetStore();
        LocalDataSource.getInstance().saveMyNote(gson.fromJson("{noteID:'1',noteTitle:'Kept'}", com.ixretix.parentapp.data.model.MyNote.class));
        resetStore();
        // The note written before the second reset can still be read, so reopening the store keeps
        // its data.
        assertEquals("Kept", LocalDataSource.getInstance().getAllMyNotes().get(0).getNoteTitle());

        // A default configuration gives the path of the plain store file. An empty file is created
        // there so application start-up has something to remove.
        RealmConfiguration plain = new RealmConfiguration.Builder().build();
        java.io.File plainFile = new java.io.File(plain.getPath());
        plainFile.getParentFile().mkdirs();
        plainFile.createNewFile();
        ((CardParentApplication) app()).onCreate();
        // Running the application's onCreate deletes the plain file.
        assertFalse(plainFile.exists());
    }

    /**
     * Clears the private static INSTANCE field, so the next getInstance call builds a new
     * LocalDataSource and reopens the store.
     */
    private static void resetStore() throws Exception {
        java.lang.reflect.Field field = LocalDataSource.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A schema that records the fields each step adds and numbers two stored patients. */
    private static class RecordingSchema extends RealmSchema {
        /**
         * Names passed to addField, in call order and across every migrate call made on this
         * schema.
         */
        final List<String> added = new ArrayList<>();
        /**
         * Values written with setInt while transform visits objects.
         */
        final List<Integer> ids = new ArrayList<>();

        @Override
        public RealmObjectSchema get(String className) {
            return new RealmObjectSchema() {
                @Override
                public RealmObjectSchema addField(String name, Class<?> type) {
                    // A field named fail throws, so a step adding it would fail.
                    if (name.equals("fail")) throw new IllegalArgumentException(name);
                    added.add(name);
                    return this;
                }

                @Override
                public RealmObjectSchema transform(Function function) {
                    // Each transform visits exactly two new objects. getDate returns the current
                    // time, so steps that read a date get a value.
                    for (int i = 0; i < 2; i++) function.apply(new DynamicRealmObject() {
                        @Override
                        public void setInt(String field, int value) {
                            ids.add(value);
                        }

                        @Override
                        public java.util.Date getDate(String field) {
                            return new java.util.Date();
                        }
                    });
                    return this;
                }
            };
        }
    }

    @Test
    public void migrationRunsEveryStepAfterTheStoredVersionAndStopsOnAFailure() {
        RecordingSchema schema = new RecordingSchema();
        DynamicRealm realm = new DynamicRealm() {
            @Override
            public RealmSchema getSchema() {
                return schema;
            }
        };
        // Migrating from stored version 3 to 8 runs every step after 3, and the expected list is
        // the fields those steps add, in order.
        new RealmDatabaseMigrationScript().migrate(realm, 3, 8);
        assertEquals(java.util.Arrays.asList("isSupervisor", "isClinicReminder", "isParentTrainingReminder", "isTherapySessionReminder",
                "therapySessionReminderTime", "clinicReminderTime", "parentTrainingReminderTime", "id_tmp", "id_tmpp", "supervisionSessionReminder", "notificationType"), schema.added);

        // Migrating from 0 to 1 numbers the two visited objects through setInt, which gives 1 and
        // 2.
        new RealmDatabaseMigrationScript().migrate(realm, 0, 1);
        assertEquals(java.util.Arrays.asList(1, 2), schema.ids);

        // getSchema throws here, so any step that touches the schema fails.
        DynamicRealm failing = new DynamicRealm() {
            @Override
            public RealmSchema getSchema() {
                throw new IllegalArgumentException("fail");
            }
        };
        // The failure must come out as IllegalStateException. If migrate returns normally, the
        // AssertionError is raised instead, and the catch does not swallow it.
        try {
            new RealmDatabaseMigrationScript().migrate(failing, 6, 7);
            throw new AssertionError("a failed step was dropped");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void supervisedAppointmentsAreListedOnceAndIntervalsAndMonthsKeepTheirValues() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // Two therapists share one colour; both are on the single appointment below.
        realm.copyToRealmOrUpdate(gson.fromJson("{hrEmployeeID:'1',color:'#800080'}", com.ixretix.parentapp.data.model.TherapistList.class));
        realm.copyToRealmOrUpdate(gson.fromJson("{hrEmployeeID:'2',color:'#800080'}", com.ixretix.parentapp.data.model.TherapistList.class));
        List<AppointmentDetail> day = new ArrayList<>();
        // An appointment shared by therapists 1 and 2 must stay a single entry after sorting, not
        // one entry per therapist.
        day.add(gson.fromJson("{tmtimecardid:'1',therapistList:'1,2',appointmenttypeid:1,startTime:'2030-05-06T09:00:00'}", AppointmentDetail.class));
        assertEquals(1, com.ixretix.parentapp.data.model.DayModel.sortBasedOnAppointmentTime(day).size());

        // 50 converts to its label and back to 50; 60 becomes an hour label rather than a minute
        // label.
        assertEquals("50 Minutes", AppUtils.convertMinuteValueToRespectiveString(50));
        assertEquals(50, AppUtils.convertStringValueToMinute(AppUtils.convertMinuteValueToRespectiveString(50)));
        assertEquals("01 Hour", AppUtils.convertMinuteValueToRespectiveString(60));
        // One Calendar is reused for both months, and each set call replaces the date before it is
        // formatted with the full-month pattern.
        java.util.Calendar march = java.util.Calendar.getInstance();
        march.set(2030, java.util.Calendar.MARCH, 5);
        assertEquals("March", AppUtils.dateFormatMonth(march.getTime(), "MMMM"));
        march.set(2030, java.util.Calendar.OCTOBER, 5);
        assertEquals("October", AppUtils.dateFormatMonth(march.getTime(), "MMMM"));
    }
}
