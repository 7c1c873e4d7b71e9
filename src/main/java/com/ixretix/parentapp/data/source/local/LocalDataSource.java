/*
 * Caches the app's data in one encrypted Realm database, opened once by a lazily built singleton,
 * and sets up local reminder alarms from the stored appointments. Most save methods write in a
 * Realm async transaction. When the write succeeds they post an EventBus response object for the
 * screens to pick up. A few methods write synchronously on the calling thread instead. Read
 * methods return live Realm results from the singleton's realm, so callers must use them on the
 * thread that first called getInstance. The selected patient ID, read from preferences, scopes
 * most appointment, progress and notification queries, and saving appointments or notification
 * settings always ends in a full rebuild of the reminder alarms.
 */
package com.ixretix.parentapp.data.source.local;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.data.model.AppData;
import com.ixretix.parentapp.data.model.AppUpgradeData;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.DayModel;
import com.ixretix.parentapp.data.model.GraphData;
import com.ixretix.parentapp.data.model.KeyChain;
import com.ixretix.parentapp.data.model.LoginData;
import com.ixretix.parentapp.data.model.MyNote;
import com.ixretix.parentapp.data.model.NoteList;
import com.ixretix.parentapp.data.model.NoteListOffline;
import com.ixretix.parentapp.data.model.NoteListRequest;
import com.ixretix.parentapp.data.model.NotificationData;
import com.ixretix.parentapp.data.model.NotificationLogData;
import com.ixretix.parentapp.data.model.Notifications;
import com.ixretix.parentapp.data.model.OfficeDetail;
import com.ixretix.parentapp.data.model.PatientList;
import com.ixretix.parentapp.data.model.ProgressData;
import com.ixretix.parentapp.data.model.ProgressPerMonthData;
import com.ixretix.parentapp.data.model.RefreshBadgeEvent;
import com.ixretix.parentapp.data.model.SupportDetails;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.data.model.UserSettings;
import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNoteRequest;
import com.ixretix.parentapp.data.source.remote.response_model.AppUpgradeResponse;
import com.ixretix.parentapp.data.source.remote.response_model.AppointmentData;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponseDay;
import com.ixretix.parentapp.data.source.remote.response_model.GetNotificationResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LoginResponse;
import com.ixretix.parentapp.data.source.remote.response_model.NoteResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphData;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphResponse;
import com.ixretix.parentapp.data.source.remote.response_model.PushNotificationLogResponse;
import com.ixretix.parentapp.data.source.remote.response_model.TherapistResponse;
import com.ixretix.parentapp.utility.AlarmUtils;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.listeners.AlarmReceiver;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LocalDataSource {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LocalDataSource INSTANCE;
    /**
     * Opened in the constructor and never closed afterwards; the synchronous reads and writes use
     * it directly, and it also starts every async transaction.
     */
    private Realm realm;
    private static final String ENCRYPTION_FILE_PREFIX = "encrypted_";
    private Context mContext;
    /**
     * Assigned only when the stored key opens the database; it stays null when the fallback path
     * runs.
     */
    RealmConfiguration config;
    /**
     * Holds the Base64 text read from preferences; the fallback uses a local byte array of the
     * same name, so this field keeps the text that failed.
     */
    private String key;

    /**
     * Opens the encrypted Realm with the stored key. On any failure, it deletes that file, makes a
     * new 64-byte key, saves it and opens the same file name anew with it, so the stored data is
     * lost but later launches reopen what is written from then on.
     */
    private LocalDataSource() {
        try
        {
            //load stored encryption key

            key=CustomPreferenceManager.getInstance().getRealmDbEncryptionKey(CardParentApplication.getContext());
            // A stored key that is missing, undecodable or not 64 bytes long makes decoding,
            // building or opening throw, and control moves to the fallback below.
            byte[] decodedString = Base64.decode(key, Base64.DEFAULT);
            config = new RealmConfiguration.Builder()
                    .name(ENCRYPTION_FILE_PREFIX)
                    .schemaVersion(10)
                    .migration(new RealmDatabaseMigrationScript())
                    .encryptionKey(decodedString)
                    .build();
            realm=Realm.getInstance(config);
        }
        catch (Exception e)
        {
            // Usually still null because getInstance threw, but any open instance has to be closed
            // before the file can be deleted.
            if(realm!=null)
                realm.close();

            // Realm encryption takes a key of exactly 64 bytes.
            byte[] key = new byte[64];
            new SecureRandom().nextBytes(key);
            // The new key is persisted before the open so that the next launch decodes and uses
            // the same key.
            CustomPreferenceManager.getInstance().saveRealmDbEncryptionKey(CardParentApplication.getContext(),key);
            RealmConfiguration configuration = new RealmConfiguration.Builder()
                    .name(ENCRYPTION_FILE_PREFIX)
                    .schemaVersion(10)
                    .migration(new RealmDatabaseMigrationScript())
                    .encryptionKey(key)
                    .build();
            // The same file name as the failed open, so this removes it whether or not config was
            // built before the failure.
            Realm.deleteRealm(configuration);
            // Only the fallback path sets the default configuration; the normal path leaves it
            // untouched.
            Realm.setDefaultConfiguration(configuration);

            realm=Realm.getInstance(configuration);
        }
        // Starts as the application context; saveAppointment and saveLogin later overwrite it with
        // the caller's context, and getAllNotifications and clearAllTables read it.
        mContext = CardParentApplication.getContext();
    }

    /**
     * There is no locking, so the first caller's thread opens the realm and every later
     * synchronous call must come from that same thread.
     */
    public static LocalDataSource getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new LocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * The settings are written on a background thread. When the write completes, reminders are
     * rebuilt from the stored appointments with the new settings and the success event is posted.
     */
    public void saveNotificationSetting(UserSettings userSettings, Context mContext) {
        // copyToRealmOrUpdate upserts by primary key, so saving settings again replaces the stored
        // record instead of adding a second one.
        realm.executeTransactionAsync(transactionRealm -> {
            transactionRealm.copyToRealmOrUpdate(userSettings);
        },() -> {
            // Runs after the commit, so the reminder rules read the new settings through
            // getNotificationSetting; the alarms are rebuilt from every stored appointment of the
            // selected patient.
            scheduleUpcomingAppointmentForLocalNotification(getAppointment(mContext),mContext);
            GetNotificationResponse responseModel= new GetNotificationResponse(Constants.SUCCESS_STATUS_CODE,"Success",new NotificationData(userSettings));
            EventBus.getDefault().post(responseModel);
        });
    }

    /**
     * Nothing is written to Realm here; the data is only wrapped in a success response and posted.
     */
    public void saveAppUpgrade(AppData data)
    {
            AppUpgradeResponse responseModel= new AppUpgradeResponse(Constants.SUCCESS_STATUS_CODE,"Success",data);
            EventBus.getDefault().post(responseModel);
    }

    public AppUpgradeData getAppUpgrade()
    {
        // Returns the first stored row or null; no method here inserts this type, and
        // clearAllTables deletes it.
        return realm.where(AppUpgradeData.class).findFirst();
    }

    public void saveProgressGraph(Context context,List<ProgressData> data) {
        realm.executeTransactionAsync(transactionRealm -> {
            // like treats the selected patient ID as a pattern, so only that patient's progress
            // rows are removed before the new list is inserted.
            RealmResults<ProgressData> list = transactionRealm.where(ProgressData.class).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context)).findAll();
            list.deleteAllFromRealm();
            transactionRealm.copyToRealm(data);
        },() -> {
            ProgressGraphData responseModel= new ProgressGraphData(data);
            // The event is sticky, so a subscriber that registers after the write finishes still
            // receives the latest graph.
            EventBus.getDefault().postSticky(new ProgressGraphResponse(Constants.SUCCESS_STATUS_CODE,"Success",responseModel));
        });
    }

    /**
     * Runs synchronously on the caller's thread and inserts without clearing existing rows, so
     * each call adds to the stored set.
     */
    public void saveKeyChain(List<KeyChain> data)
    {
        realm.beginTransaction();
        realm.copyToRealm(data);
        realm.commitTransaction();
    }

    public List<KeyChain>  getKeyChain()
    {
        return  realm.where(KeyChain.class).findAll();
    }

    /**
     * Replaces the appointments whose start falls in the requested range, then rebuilds alarms and
     * posts events chosen by the request's refresh mode.
     */
    public void saveAppointment(Context context,GetAppointmentRequest request, List<AppointmentDetail> data) {
        realm.executeTransactionAsync(transactionRealm -> {
            deleteAppointmentForMonth(transactionRealm,request);
            // Every NoteList row is cleared, not just the ones tied to appointments in this range.
            transactionRealm.delete(NoteList.class);
            transactionRealm.copyToRealmOrUpdate(data);
        }, () -> {
            // Overwrites the singleton's stored context, which later notification filtering and
            // clearAllTables use.
            getInstance().mContext = context;
            // Only the newly fetched list is scheduled, and the cancel step inside this call
            // removes the alarms for every appointment outside it.
            scheduleUpcomingAppointmentForLocalNotification(data,context);
            // "refresh" posts both the window from today to the end of next month and the fetched
            // list; "refreshDay" posts only the window; any other value posts only the fetched
            // list.
            if(request.getIsRefresh().equals("refresh")) {
                EventBus.getDefault().post(new GetAppointmentResponseDay(Constants.SUCCESS_STATUS_CODE, "Success", new AppointmentData(getInstance().getAppointmentBetweenDates(context))));
                GetAppointmentResponse responseModel = new GetAppointmentResponse(Constants.SUCCESS_STATUS_CODE, "Success", new AppointmentData(data));
                EventBus.getDefault().post(responseModel);
            }else if(request.getIsRefresh().equals("refreshDay")){
                GetAppointmentResponseDay responseModel= new GetAppointmentResponseDay(Constants.SUCCESS_STATUS_CODE,"Success",new AppointmentData(getInstance().getAppointmentBetweenDates(context)));
                EventBus.getDefault().post(responseModel);
            }else {
                GetAppointmentResponse responseModel = new GetAppointmentResponse(Constants.SUCCESS_STATUS_CODE, "Success", new AppointmentData(data));
                EventBus.getDefault().post(responseModel);
            }
        });

    }

    /**
     * set(year, month, date) writes the fields back with their current values, so the time of day
     * stays at now; callers rely on this for the "after now" filter, and scheduleAlarm later
     * reuses the object as scratch.
     */
    public Calendar getCalendarInstanceForAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        return calendar;
    }

    public void reScheduleAppointmentForAllAvailableAppointment(Context mContext) {
        scheduleUpcomingAppointmentForLocalNotification(getAppointment(mContext),mContext);
    }
    public void scheduleTherapyGroupNotification(List<AppointmentDetail> data, Calendar calendarForAlarm, Context mContext) {

        // Each group returned by DayModel.getDayWiseList is scheduled through its first entry,
        // with the group size as the count shown in the reminder; this relies on no group being
        // empty.
        List<List<AppointmentDetail>> groupByDateList = DayModel.getDayWiseList(data);
        for (List<AppointmentDetail> list : groupByDateList) {
            // Every group gets a reminder 2880 minutes before its first start, plus one that
            // depends on the settings. Both calls overwrite the shared calendar, so it carries no
            // state between them.
            scheduleAlarm(list.get(0), calendarForAlarm,mContext,2880,list.size());
            scheduleAppointmentAsPerTimeAndTypeConstant(list.get(0),calendarForAlarm,mContext,list.size());
        }
    }

    public void scheduleUpcomingAppointmentForLocalNotification(List<AppointmentDetail> data,Context mContext) {
        // Every existing alarm is cancelled first, so each call replaces the whole set; an empty
        // list leaves no reminders at all.
        cancelReminder(mContext);
        if (data.size() > 0) {
            List<AppointmentDetail> filterData = new ArrayList<>();
            Calendar calendarForAlarm = getCalendarInstanceForAlarm();
            Date currentDate = calendarForAlarm.getTime();
            for(AppointmentDetail appointmentDetail:data)
            {
                // Only appointments starting after the current moment are kept, and indirect
                // supervision is excluded.
                if(appointmentDetail.getStartTime().after(currentDate))
                {
                    if(appointmentDetail.getAppointmenttypeid() != Constants.SUPERVISION_INDIRECT ) {
                        filterData.add(appointmentDetail);
                    }
                }
            }

            if(filterData.size()>0) {
                // The list is sorted before grouping, so the first entry of each day group is the
                // earliest one, assuming DayModel.sortAppointments orders by start time.
                scheduleTherapyGroupNotification(DayModel.sortAppointments(filterData), calendarForAlarm,mContext);
            }
        }
    }

    public void scheduleAppointmentAsPerTimeAndTypeConstant(AppointmentDetail appointmentDetail, Calendar calendarForAlarm, Context mContext,int appointmentCount)
    {
        // Without stored settings no type-based reminder is set. When the session reminder is on,
        // its time applies to every appointment type, because that first branch does not check the
        // type.
        UserSettings pushNotificationModel = getNotificationSetting();
        if (pushNotificationModel != null) {
            int notificationTime = 0;
            if (pushNotificationModel.getSessionReminder() != null && pushNotificationModel.getSessionReminder()) {
                // Example: with the session reminder off and the clinic reminder on at 30, a
                // clinic appointment gets a 30-minute alarm, while a therapy appointment falls
                // through every branch and keeps 0.
                notificationTime = pushNotificationModel.getTherapySessionReminderTime();
            } else if (appointmentDetail.getAppointmenttypeid() == Constants.CLINICAL_CLINIC && pushNotificationModel.getClinicReminder() != null && pushNotificationModel.getClinicReminder()) {
                notificationTime = pushNotificationModel.getClinicReminderTime();
            } else if (appointmentDetail.getAppointmenttypeid() == Constants.CLINICAL_PARENT_TRAINING && pushNotificationModel.getParentTrainingReminder() != null && pushNotificationModel.getParentTrainingReminder()) {
                notificationTime = pushNotificationModel.getParentTrainingReminderTime();
            } else if (appointmentDetail.getAppointmenttypeid() != Constants.CLINICAL_THERAPY && appointmentDetail.getAppointmenttypeid() != Constants.CLINICAL_CLINIC && appointmentDetail.getAppointmenttypeid() != Constants.CLINICAL_PARENT_TRAINING && appointmentDetail.getAppointmenttypeid() != Constants.SUPERVISION_INDIRECT) {
                if(pushNotificationModel.getSupervisionSessionReminder()) {
                    notificationTime = AlarmUtils.DEFAULT_ALARM_TIME;
                }
            }
            // A time of 0 means no second alarm; the 2880-minute day reminder set by the caller is
            // unaffected.
            if (notificationTime > 0) {
                scheduleAlarm(appointmentDetail, calendarForAlarm, mContext, notificationTime,appointmentCount);
            }
        }
    }

    /**
     * The alarm fires notificationTime minutes before the start and is skipped when fewer minutes
     * than that remain. Example: start at 10:00, now 9:00, time 30 gives 60 minutes left, which is
     * at least 30, so the alarm is set for 9:30.
     */
    private void scheduleAlarm(AppointmentDetail data, Calendar calendarForAlarm, Context mContext,int notificationTime,int appointmentCount) {
        try {
            String displayLanguage =  Locale.getDefault().getDisplayLanguage();
            calendarForAlarm.setTime(data.getStartTime());
            calendarForAlarm.add(Calendar.MINUTE, -notificationTime);
            long millisecondsLeft =  data.getStartTime().getTime() - Calendar.getInstance().getTime().getTime();
            // Integer division rounds down, so 59.9 minutes left counts as 59 and a 60-minute
            // reminder would be skipped.
            long minutesLeft = (millisecondsLeft / 1000) / 60;
            if(minutesLeft >= notificationTime) {
                Intent intent = new Intent(mContext, AlarmReceiver.class);
                // A fresh random number serves as both the alarm's request ID and the "_id" extra,
                // so each scheduled alarm is distinct.
                int notificationID = AlarmUtils.getRandomNumber();
                intent.putExtra("startTime", AppUtils.dateFormat(data.getStartTime(), "MM/dd/yyyy h:mma"));
                // Matches the Spanish display name of the default locale and picks the long month
                // format for that language.
                if(displayLanguage.contains("español")) {
                    intent.putExtra("startDateOnly", AppUtils.dateFormatDaySpanish(data.getStartTime(), "d MMMM yyyy"));
                }else {
                    intent.putExtra("startDateOnly", AppUtils.dateFormatDayOnly(data.getStartTime(), "d MMM yyyy"));
                }
                intent.putExtra("startTimeOnly",AppUtils.dateFormatTimeOnly(data.getStartTime(), "h:mm a"));
                intent.putExtra("appointmentCount",appointmentCount);
                intent.putExtra("endTime", AppUtils.dateFormat(data.getEndTime(), "h:mma"));
                // The name comes from the currently selected patient for the current user, not
                // from the appointment itself.
                intent.putExtra("name", getPatientById(CustomPreferenceManager.getInstance().getSelectedPatient(mContext), CustomPreferenceManager.getInstance().getUserId(mContext)).getPatientName());
                intent.putExtra("_id", notificationID);
                intent.putExtra("type", data.getAppointmenttypeid());
                AlarmUtils.addAlarm(mContext, intent, notificationID, calendarForAlarm);
            }
        }  catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void cancelReminder(Context mContext) {
        // An intent aimed at AlarmReceiver identifies the alarms for AlarmUtils.cancelAllAlarms to
        // remove.
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        AlarmUtils.cancelAllAlarms(mContext, intent);
    }

    public void deleteAppointmentForMonth(Realm transactionRealm, GetAppointmentRequest request) {
        // Parsing the MM/dd/yyyy text, formatting it as an ISO timestamp and parsing it again
        // gives midnight of that day; the between query below includes both bounds, so the range
        // ends at midnight of the end date.
        Date startDate = AppUtils.dateStringFormat(AppUtils.dateFormat(AppUtils.dateStringFormat(request.getStartDate(), "MM/dd/yyyy"), "yyyy-MM-dd'T'HH:mm:ss"),"yyyy-MM-dd'T'HH:mm:ss");
        Date endDate = AppUtils.dateStringFormat(AppUtils.dateFormat(AppUtils.dateStringFormat(request.getEndDate(), "MM/dd/yyyy"), "yyyy-MM-dd'T'HH:mm:ss"),"yyyy-MM-dd'T'HH:mm:ss");
        RealmResults<AppointmentDetail> list = transactionRealm.where(AppointmentDetail.class).between("startTime", startDate, endDate).findAll();
        if(!list.isEmpty())
        {
            list.deleteAllFromRealm();
        }
    }

    /**
     * Inserted synchronously on the caller's thread, with copyToRealm rather than an upsert.
     */
    public void saveNotes(NoteListOffline list)
    {
        realm.beginTransaction();
        realm.copyToRealm(list);
        realm.commitTransaction();
    }

    /**
     * Returns one more than the highest NoteList id, or 0 when the table is empty; for example, a
     * maximum of 7 gives 8.
     */
    public int getNextKeyToNote() {
        int id = 0;
        try {
            Number max = realm.where(NoteList.class).max("id");
            if (max != null) {
                id = max.intValue() + 1;
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            id = 0;
        }
        return id;
    }

    /**
     * For each note, removes the offline copy with the same noteID and upserts a NoteList built
     * from the request with the final flag set to true, then posts a success response with no
     * data.
     */
    public void updateNotes(SaveNoteRequest request) {
        realm.executeTransactionAsync(transactionRealm -> {
            for(NoteListRequest model:request.getNoteLists())
            {
                NoteListOffline data= transactionRealm.where(NoteListOffline.class).equalTo("noteID",model.getNoteID()).findFirst();
                if(data!=null)
                    data.deleteFromRealm();
                transactionRealm.copyToRealmOrUpdate(new NoteList(model.getNoteID(),model.getUserID(),model.getPatientID(),model.getTmTimeCardID(),model.getNote(),model.getParentName(),model.getCreateDate(),true));
            }
        },  () -> {

            EventBus.getDefault().post(new NoteResponse(Constants.SUCCESS_STATUS_CODE,"Success",null));

        });

    }

    /**
     * The settings are saved in their own async transaction, separate from the one below;
     * LoginResponse is posted only when the patient, therapist, office and support writes commit.
     */
    public void saveLogin(LoginData data,Context mContext) {
        getInstance().mContext = mContext;
        /*--------------  Save notification setting  -------------*/
        saveNotificationSetting(data.getUserSettings(),mContext);
        realm.executeTransactionAsync(transactionRealm -> {

            List<PatientList> patientList = data.getPatientList();
            if (patientList.size() > 0) {
                for (int i = 0; i < patientList.size(); i++) {
                    // A patient is added only when no row matches both this user and this patient
                    // ID; existing rows are left unchanged.
                    PatientList storedPatient = transactionRealm.where(PatientList.class).like("userID", data.getLoginDetail().getUserID().toString()).like("patientID", patientList.get(i).getPatientID()).findFirst();
                    if (storedPatient == null) {
                        // The maximum is queried inside the same transaction, so it sees rows just
                        // added; with a stored maximum of 3, two new patients get IDs 4 and 5.
                        Number currentIdNum = transactionRealm.where(PatientList.class).max("ID");
                        int nextId;
                        if (currentIdNum == null) {
                            nextId = 1;
                        } else {
                            nextId = currentIdNum.intValue() + 1;
                        }
                        patientList.get(i).setID(nextId);
                        transactionRealm.copyToRealmOrUpdate(patientList.get(i));
                    }
                }
            }

            /*--------------  Save therapist and Supervisor  -------------*/
            List<TherapistList> list = data.getTherapistList();
            for (int i = 0; i < list.size(); i++) {
                TherapistList model = list.get(i);
                // The supervisor flag is derived only from whether the therapist's color text
                // contains "800080".
                if (model.getColor().contains("800080")) {
                    model.setSupervisor(true);
                } else {
                    model.setSupervisor(false);
                }

            }
            // Existing therapists are not deleted first here, so rows absent from this login stay
            // and matching keys are upserted.
            transactionRealm.copyToRealmOrUpdate(list);
            /*--------------  Save Office Details  -------------*/
            transactionRealm.delete(OfficeDetail.class);
            transactionRealm.copyToRealmOrUpdate(data.getOfficeDetails());
            /*--------------  Save Support Details  -------------*/

            transactionRealm.delete(SupportDetails.class);
            transactionRealm.copyToRealmOrUpdate(data.getSupportDetails());

        },  () -> {
            LoginResponse responseModel = new LoginResponse(Constants.SUCCESS_STATUS_CODE, "Success", data);
            EventBus.getDefault().post(responseModel);
        });
    }

    public void saveTherapist(TherapistResponse response)
    {
        realm.executeTransactionAsync(transactionRealm -> {

            // The whole therapist table is cleared, not just the rows for one patient, before the
            // new list is written.
            transactionRealm.delete(TherapistList.class);
            transactionRealm.copyToRealmOrUpdate(response.getData().getTherapistList());

        },  () -> {
            TherapistResponse responseModel = new TherapistResponse(Constants.SUCCESS_STATUS_CODE, "Success", response.getData());
            EventBus.getDefault().post(responseModel);
        });
    }
    /**
     * Same steps as saveLogin, except that all therapists are deleted before the upsert and the
     * stored context is not replaced; it also posts a LoginResponse.
     */
    public void saveProfile(LoginData data, Context mContext) {
        /*--------------  Save notification setting  -------------*/
        saveNotificationSetting(data.getUserSettings(),mContext);
        realm.executeTransactionAsync(transactionRealm -> {

            /*--------------  Save patients  -------------*/
            List<PatientList> patientList = data.getPatientList();
            if (patientList.size() > 0) {
                for (int i = 0; i < patientList.size(); i++) {
                    PatientList storedPatient = transactionRealm.where(PatientList.class).like("patientID", patientList.get(i).getPatientID()).like("userID", data.getLoginDetail().getUserID().toString()).findFirst();
                    if (storedPatient == null) {
                        Number currentIdNum = transactionRealm.where(PatientList.class).max("ID");
                        int nextId;
                        if (currentIdNum == null) {
                            nextId = 1;
                        } else {
                            nextId = currentIdNum.intValue() + 1;
                        }
                        patientList.get(i).setID(nextId);
                        transactionRealm.copyToRealmOrUpdate(patientList.get(i));
                    }
                }
            }

            /*--------------  Save therapist and Supervisor  -------------*/
            transactionRealm.delete(TherapistList.class);
            List<TherapistList> list = data.getTherapistList();
            for (int i = 0; i < list.size(); i++) {
                TherapistList model = list.get(i);
                if (model.getColor().contains("800080")) {
                    model.setSupervisor(true);
                } else {
                    model.setSupervisor(false);
                }

            }
            transactionRealm.copyToRealmOrUpdate(list);
            /*--------------  Save Office Details  -------------*/
            transactionRealm.delete(OfficeDetail.class);
            transactionRealm.copyToRealmOrUpdate(data.getOfficeDetails());
            /*--------------  Save Support Details  -------------*/
            transactionRealm.delete(SupportDetails.class);
            transactionRealm.copyToRealmOrUpdate(data.getSupportDetails());

        },  () -> {

            LoginResponse responseModel = new LoginResponse(Constants.SUCCESS_STATUS_CODE, "Success", data);
            EventBus.getDefault().post(responseModel);

        });
    }

    public List<PatientList> getPatientList(String userID)
    {
       // like treats the ID as a pattern, where * and ? act as wildcards.
       return realm.where(PatientList.class).like("userID",userID).findAll();
    }

    public PatientList getPatientById(String patientID, String userID)
    {
        return realm.where(PatientList.class).like("patientID",patientID).like("userID",userID).findFirst();
    }

    public List<TherapistList> getTherapistList(String patientId)
    {
        return realm.where(TherapistList.class).like("patientID",patientId).findAll();
    }

    /**
     * Looks up each ID in turn, skips IDs with no stored therapist, and keeps the order of the
     * input; each match is queried twice.
     */
    public List<TherapistList> getTherapistList(List<String > ids)
    {
        List<TherapistList> list = new ArrayList<>();
        for (String id : ids) {
            if(realm.where(TherapistList.class).like("hrEmployeeID",id).findFirst()!=null)
                list.add((realm.where(TherapistList.class).like("hrEmployeeID",id).findFirst()));
        }
        return list;
    }

    public TherapistList getTherapist(String id)
    {
        return realm.where(TherapistList.class).like("hrEmployeeID",id).findFirst();
    }

    public List<OfficeDetail> getOfficeDetails(String patientId)
    {
        return realm.where(OfficeDetail.class).like("patientID",patientId).findAll();
    }

    public List<SupportDetails> getResources()
    {
        return realm.where(SupportDetails.class).findAll();
    }

    public UserSettings getNotificationSetting() {
        return realm.where(UserSettings.class).findFirst();
    }

    public List<ProgressData> getProgressGraph(Context context)
    {
        return realm.where(ProgressData.class).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context)).findAll();
    }

    public List<AppointmentDetail> getAppointmentByMonth(Context context, int month,int year)
    {
        // Filters on the stored month and year fields of the appointment rather than on startTime.
        return realm.where(AppointmentDetail.class).equalTo("mm",month).equalTo("yyyy",year).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context)).findAll();
    }

    public List<AppointmentDetail> getAppointment(Context context)
    {
        return realm.where(AppointmentDetail.class).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context)).findAll();
    }

    public AppointmentDetail getAppointmentById(String id)
    {
        return realm.where(AppointmentDetail.class).like("tmtimecardid",id).findFirst();
    }

    /**
     * Filters on the stored day, month and year fields and sorts the day's appointments by start
     * time.
     */
    public List<AppointmentDetail> getAppointmentByDate(Context context, int date, int month, int year)
    {
        return realm.where(AppointmentDetail.class)
                .equalTo("dd",date).equalTo("mm",month)
                .equalTo("yyyy",year).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context))
                .findAllSorted("startTime", Sort.ASCENDING);
    }

    public List<AppointmentDetail> getAppointmentBetweenDates(Context context)
    {
        Calendar cal = Calendar.getInstance();
        // The window runs from the start of today to the last day of next month, at the current
        // time of day. For example, from mid-month at 15:20, it ends at 15:20 on the final day of
        // the following month.
        String startDate =  AppUtils.dateFormat(AppUtils.getStartOfDay(cal.getTime()), "yyyy-MM-dd'T'HH:mm:ss");
        cal.add(Calendar.MONTH, 1);
        // Setting the day to the actual maximum after adding a month lands on that month's true
        // last day, whether it has 28, 30 or 31 days.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        String endDate = AppUtils.dateFormat(cal.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
        Log.d(getClass().getSimpleName(),"today date :"+AppUtils.dateStringFormat(startDate, "yyyy-MM-dd'T'HH:mm:ss")+" end date  :"+AppUtils.dateStringFormat(endDate, "yyyy-MM-dd'T'HH:mm:ss"));
        return realm.where(AppointmentDetail.class).between("startTime",AppUtils.dateStringFormat(startDate, "yyyy-MM-dd'T'HH:mm:ss"),AppUtils.dateStringFormat(endDate, "yyyy-MM-dd'T'HH:mm:ss")).like("patientID", CustomPreferenceManager.getInstance().getSelectedPatient(context))
                .findAllSorted("startTime", Sort.ASCENDING);
    }

    public List<NoteList> getNotes(Context context,String tmid)
    {
        // Notes for one timecard, newest first; the context argument is not used.
        return realm.where(NoteList.class).like("tmTimeCardID",tmid).findAllSorted("createDate", Sort.DESCENDING);
    }

    public List<NoteListOffline> getNotesOffline(Context context,String tmid)
    {
        return realm.where(NoteListOffline.class).like("tmTimeCardID",tmid).findAllSorted("createDate", Sort.DESCENDING);
    }

    public List<NoteListOffline> getAllOfflineNotes()
    {
        return realm.where(NoteListOffline.class).findAll();
    }

    /**
     * Sets the profile image on the stored row for this patient and user; the success callback
     * does nothing, so no event is posted.
     */
    public void updateProfilePick(Context context,String pic,String patientID, String userID)
    {
        realm.executeTransactionAsync(transactionRealm -> {
            PatientList patientList = transactionRealm.where(PatientList.class).like("patientID", patientID).like("userID", userID).findFirst();
            patientList.setProfileImage(pic);
            transactionRealm.copyToRealmOrUpdate(patientList);
        },  () -> {

        });
    }

    /**
     * Upserts the note on a background thread, with no event on completion.
     */
    public void saveMyNote(MyNote data)
    {
        realm.executeTransactionAsync(transactionRealm -> {
            transactionRealm.copyToRealmOrUpdate(data);
        },  () -> {

        });
    }

    public void deleteMyNote(String noteID)
    {
        realm.beginTransaction();
        // Deletes every MyNote with this noteID, synchronously on the caller's thread.
        realm.where(MyNote.class).equalTo("noteID", noteID).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public List<MyNote> getAllMyNotes()
    {
        return realm.where(MyNote.class).findAllSorted("createDate", Sort.DESCENDING);
    }

    public void saveNotifications(NotificationLogData data) {
        // The unread count goes into a static field before the write starts, so
        // getUnReadNotifications reports it at once, even if the write later fails.
        NotificationLogData.unreadNotificationCountGlobal = data.unreadNotificationCount;
        List<Notifications> list = data.getNotificationLogs();
        realm.executeTransactionAsync(transactionRealm -> {
            for(Notifications response:list) {
                transactionRealm.copyToRealmOrUpdate(response);
            }
        }, () -> {
            // Posts the log response first, then a badge-refresh event.
            PushNotificationLogResponse responseModel= new PushNotificationLogResponse(Constants.SUCCESS_STATUS_CODE,"Success",data);
            EventBus.getDefault().post(responseModel);
            RefreshBadgeEvent event = new RefreshBadgeEvent("refreshBadge", true);
            EventBus.getDefault().post(event);
        });
    }

    public List<Notifications> getAllNotifications()
    {
        // Sorting newest first before filtering keeps that order in the returned list.
        List<Notifications> mList =  realm.where(Notifications.class).findAllSorted("createdDate", Sort.DESCENDING);
        List<Notifications> filterData = new ArrayList<>();
        for (Notifications notification :mList) {
            // Keeps notifications for the selected patient plus every notification of type 2; the
            // selected patient ID must parse as an integer.
            if (notification.getPatientID() == Integer.parseInt(CustomPreferenceManager.getInstance().getSelectedPatient(mContext)) || notification.getNotificationType() == 2) {
                filterData.add(notification);
            }
        }
        return filterData;
    }

    public Integer getUnReadNotifications()
    {
        return NotificationLogData.unreadNotificationCountGlobal;
    }

    public void readNotification(Notifications data)
    {
        // The object must be a managed row of this realm, because its setter has to run inside
        // this transaction.
        realm.beginTransaction();
        data.setRead(true);
        realm.commitTransaction();
    }

    public void readAllNotification()
    {
        // The transaction is opened before the query, so the setters on the returned managed rows
        // run inside it.
        realm.beginTransaction();
        List<Notifications> list = getAllNotifications();
        for(Notifications data: list)
        {
            data.setRead(true);
        }
        realm.commitTransaction();
    }
    
    public void clearAllTables()
    {
        // Alarms are cancelled first, because the appointments they came from are deleted next.
        cancelReminder(mContext); 
        // Only the listed tables are cleared in one synchronous transaction; PatientList and
        // KeyChain rows are kept.
        realm.beginTransaction();
        realm.delete(AppointmentDetail.class);
        realm.delete(AppUpgradeData.class);
        realm.delete(GraphData.class);
        realm.delete(NoteList.class);
        realm.delete(NoteListOffline.class);
        realm.delete(OfficeDetail.class);
        realm.delete(ProgressData.class);
        realm.delete(ProgressPerMonthData.class);
        realm.delete(SupportDetails.class);
        realm.delete(TherapistList.class);
        realm.delete(UserSettings.class);
        realm.delete(Notifications.class);
        realm.delete(MyNote.class);
        realm.commitTransaction();
    }

}
