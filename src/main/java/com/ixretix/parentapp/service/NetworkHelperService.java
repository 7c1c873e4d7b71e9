/*
 * Turns request events from the EventBus into REST calls and stores or rebroadcasts the replies.
 * It registers with the default bus in onCreate, and each @Subscribe method handles one request
 * type. Each one checks connectivity, builds an IRetrofit client and subscribes to the returned
 * Observable: the call runs on a new thread and the result is handled on the main thread. Most
 * result handlers branch three ways on the status code: SUCCESS_CODE writes to the LocalDataSource
 * singleton, INVALID_TOKEN_CODE calls AppUtils.logoutOnSessionExpire, and anything else posts an
 * error event. Exceptions from the call go to handleError. When offline, every subscriber posts a
 * no-internet error, and some also post a response rebuilt from LocalDataSource.
 */
package com.ixretix.parentapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.NotificationData;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.RetrofitAdapter;
import com.ixretix.parentapp.data.source.remote.interfaces.IRetrofit;
import com.ixretix.parentapp.data.source.remote.request_model.AppUpgradeRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetNotificationRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetPushNotificationLog;
import com.ixretix.parentapp.data.source.remote.request_model.LoginRequest;
import com.ixretix.parentapp.data.source.remote.request_model.LogoutRequest;
import com.ixretix.parentapp.data.source.remote.request_model.ProfileRequest;
import com.ixretix.parentapp.data.source.remote.request_model.ProgressGraphRequest;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNoteRequest;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNotificationRequest;
import com.ixretix.parentapp.data.source.remote.request_model.TherapistRequest;
import com.ixretix.parentapp.data.source.remote.request_model.UpdatePushNotificationLogRequest;
import com.ixretix.parentapp.data.source.remote.response_model.AppUpgradeResponse;
import com.ixretix.parentapp.data.source.remote.response_model.AppointmentData;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponseAppUpgrade;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetNotificationResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LoginResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LogoutResponse;
import com.ixretix.parentapp.data.source.remote.response_model.NoteResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphData;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphResponse;
import com.ixretix.parentapp.data.source.remote.response_model.PushNotificationLogResponse;
import com.ixretix.parentapp.data.source.remote.response_model.TherapistResponse;
import com.ixretix.parentapp.data.source.remote.response_model.UpadatePushNotificationResponse;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetworkHelperService extends IntentService {

    public NetworkHelperService() {
        // The name given to IntentService only labels its worker thread, which gets no work here
        // because onStartCommand does not call super.
        super("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what makes the @Subscribe methods receive events, so the service handles
        // nothing before onCreate. Because saveNote is a sticky subscriber, a SaveNoteRequest
        // posted before the service existed is delivered right at this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is paired with the register in onCreate; without it the bus would keep a
        // reference to the destroyed service and keep calling it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGetNotification(final GetNotificationRequest event){
        // The same shape repeats in every subscriber: the connectivity check decides between a
        // live call and an immediate offline reply on the bus.
        if (AppUtils.isInternetAvailable(this)) {
            // A new adapter and IRetrofit proxy are built for each request; nothing is cached
            // between calls.
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<GetNotificationResponse> call = iRetrofit.getNotification(event);
            // subscribeOn keeps the network call off the caller's thread. observeOn moves the
            // handlers to the main thread, so LocalDataSource writes and bus posts happen there.
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleGetNotificationResponse, this::handleError);
        } else {
            // Offline path posts two events in order: the no-internet error, then a response built
            // from the locally stored settings so screens can still show them. That cached
            // response goes straight to the bus and does not pass through
            // handleGetNotificationResponse, so it is not saved again.
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            NotificationData notificationData=new NotificationData(LocalDataSource.getInstance().getNotificationSetting());
            EventBus.getDefault().post(new GetNotificationResponse(Constants.SUCCESS_STATUS_CODE,"Success",notificationData));
        }
    }

    /**
     * On success the reply is not re-posted from here; its user settings only replace the copy
     * kept by LocalDataSource.
     */
    private void handleGetNotificationResponse(GetNotificationResponse event) {
        if (event.getStatusCode() == Constants.SUCCESS_CODE) {
            LocalDataSource.getInstance().saveNotificationSetting(event.getData().getUserSettings(),getApplicationContext());
        } else if (event.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(event.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(event.getStatusCode(), event.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    @Subscribe
    public void onSaveNotification(SaveNotificationRequest event){
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<GetNotificationResponse> call = iRetrofit.saveNotification(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleSaveNotificationResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            EventBus.getDefault().post(new GetNotificationResponse(Constants.SUCCESS_STATUS_CODE,"Success",new NotificationData(LocalDataSource.getInstance().getNotificationSetting())));

        }
    }

    /**
     * Same branching as handleGetNotificationResponse: the settings returned by the save call
     * replace the stored copy.
     */
    private void handleSaveNotificationResponse(GetNotificationResponse event) {
        if (event.getStatusCode() == Constants.SUCCESS_CODE) {
            LocalDataSource.getInstance().saveNotificationSetting(event.getData().getUserSettings(),getApplicationContext());
        } else if (event.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(event.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(event.getStatusCode(), event.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }
    @Subscribe
    public void checkAppUpgrade(AppUpgradeRequest event){
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<AppUpgradeResponse> call = iRetrofit.appUpgrade(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleAppUpgradeResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponseAppUpgrade(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            // The offline reply wraps whatever upgrade data LocalDataSource last saved in
            // handleAppUpgradeResponse.
            EventBus.getDefault().post(new AppUpgradeResponse(Constants.SUCCESS_STATUS_CODE,"Success",LocalDataSource.getInstance().getAppUpgrade()));

        }
    }

    private void handleAppUpgradeResponse(AppUpgradeResponse event) {
        if (event.getStatusCode() == Constants.SUCCESS_CODE) {
            LocalDataSource.getInstance().saveAppUpgrade(event.getData());
        } else if (event.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(event.getSatusMessage());
        }else {
            ErrorResponseAppUpgrade errorResponse = new ErrorResponseAppUpgrade(event.getStatusCode(), event.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    @Subscribe
    public void getProgressGraph(ProgressGraphRequest event){
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<ProgressGraphResponse> call = iRetrofit.getProgressGraph(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleProgressResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            ProgressGraphData progressGraphData=new ProgressGraphData(LocalDataSource.getInstance().getProgressGraph(this));
            // Unlike the other offline replies, this one is posted sticky. The cached graph stays
            // on the bus and is delivered to subscribers that register later, until it is removed
            // or replaced.
            EventBus.getDefault().postSticky(new ProgressGraphResponse(Constants.SUCCESS_STATUS_CODE,"Success",progressGraphData));

        }
    }

    private void handleProgressResponse(ProgressGraphResponse event) {
        if (event.getStatusCode() == Constants.SUCCESS_CODE) {
            // Only the months list of the reply is stored.
            LocalDataSource.getInstance().saveProgressGraph(this,event.getData().getMonths());
        } else if (event.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(event.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(event.getStatusCode(), event.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    @Subscribe
    public void getAppointment(GetAppointmentRequest event) {
        Log.d(getClass().getSimpleName(), "Appointment request called");
        // An anonymous Observer is used instead of method references so the original request can
        // reach handleAppointmentResponse, which needs it to save the results.
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<GetAppointmentResponse> observable = iRetrofit.getAppointments(event);
            observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetAppointmentResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(GetAppointmentResponse response) {
                            handleAppointmentResponse(event, response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                        }


                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            // Offline, the cached appointments are chosen by the month and year of the request's
            // start date, which must be in MM/dd/yyyy form.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            try {
                Date startDate = sdf.parse(event.getStartDate());
                // The strings produced for patterns MM and yyyy are parsed back to ints; for
                // example "07" becomes month 7.
                int month = Integer.parseInt(AppUtils.dateFormat(startDate, "MM"));
                int year = Integer.parseInt(AppUtils.dateFormat(startDate, "yyyy"));
                EventBus.getDefault().post(new GetAppointmentResponse(Constants.SUCCESS_STATUS_CODE,"Success",new AppointmentData(LocalDataSource.getInstance().getAppointmentByMonth(this,month, year))));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    private void handleAppointmentResponse(GetAppointmentRequest request, GetAppointmentResponse response) {
        Log.d(getClass().getSimpleName(), "Appointment response");
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // The request is stored together with the appointment details, so LocalDataSource
            // receives the range that was asked for along with the result.
            LocalDataSource.getInstance().saveAppointment(getApplicationContext(),request, response.getAppointmentData().getAppointmentDetails());
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    @Subscribe
    public void login(LoginRequest event) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<LoginResponse> call = iRetrofit.login(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLoginResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    @Subscribe
    public void getPushNotification(GetPushNotificationLog event) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<PushNotificationLogResponse> call = iRetrofit.getPushNotification(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleNotificatinLogResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    @Subscribe
    public void updatePushNotification(UpdatePushNotificationLogRequest event) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<UpadatePushNotificationResponse> call = iRetrofit.updatePushNotification(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleUpdateNotificatinLogResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    @Subscribe
    public void therapist(TherapistRequest event) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<TherapistResponse> call = iRetrofit.therapist(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleTherapistResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    public void handleTherapistResponse(TherapistResponse response){
        // The whole response is saved whatever its status code. No session-expiry logout or error
        // event is raised from this path.
        LocalDataSource.getInstance().saveTherapist(response);
    }

    @Subscribe
    public void profile(ProfileRequest event) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<LoginResponse> call = iRetrofit.profile(event);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleProfileResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    private void handleProfileResponse(LoginResponse response) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // With data present it is saved as the profile. A successful reply with no data is
            // posted as it is, so subscribers still learn that the call finished.
            if(response.getData()!=null) {
                LocalDataSource.getInstance().saveProfile(response.getData(),getApplicationContext());
            }else{
                EventBus.getDefault().post(response);
            }
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    private void handleLoginResponse(LoginResponse response) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // Login data is handed to LocalDataSource.saveLogin; the response itself is not posted
            // from here.
            LocalDataSource.getInstance().saveLogin(response.getData(),getApplicationContext());
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    private void handleNotificatinLogResponse(PushNotificationLogResponse response) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            LocalDataSource.getInstance().saveNotifications(response.getData());
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    private void handleUpdateNotificatinLogResponse(UpadatePushNotificationResponse response) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // Nothing to do on success
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    @Subscribe
    public void logout(LogoutRequest logoutRequest) {
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<LogoutResponse> call = iRetrofit.logout(logoutRequest);
            call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLogoutResponse, this::handleError);
        } else {
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
        }
    }

    private void handleLogoutResponse(LogoutResponse response) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // Logout success stores nothing; the LogoutResponse itself is posted so subscribers
            // can react to it.
            EventBus.getDefault().post(response);
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getSatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getSatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }
    /**
     * Never reached from a start request, because onStartCommand returns without calling super and
     * so never queues the intent. All work arrives through the bus.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Skipping super also stops IntentService from stopping itself after a start, so the
        // service stays alive as a bus subscriber. START_STICKY asks the system to recreate it if
        // it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started.
        return null;
    }

    /**
     * Sticky so that a SaveNoteRequest posted before this service registered is still delivered
     * when it does.
     */
    @Subscribe(sticky = true)
    public void saveNote(final SaveNoteRequest event) {
        // The sticky event is removed first, so one batch is handled once. Without this, every
        // later registration, such as after the service is recreated, would receive the same batch
        // again and resend it.
        EventBus.getDefault().removeStickyEvent(event);
        if (AppUtils.isInternetAvailable(this)) {
            IRetrofit iRetrofit = new RetrofitAdapter().getRetrofit().create(IRetrofit.class);
            io.reactivex.Observable<NoteResponse> observable = iRetrofit.saveNote(event);
            // An anonymous Observer keeps the original request, which handleSaveNoteResponse
            // passes to LocalDataSource on success.
            observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NoteResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(NoteResponse response) {
                            Log.d(getClass().getSimpleName(),"Note response :"+response);
                            handleSaveNoteResponse(response, event);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                        }


                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Offline, the batch has already been removed from the bus and is not retried here.
            // Only the success path updates notes in LocalDataSource.
            EventBus.getDefault().post(new ErrorResponse(Constants.NO_INTERNET_CODE, getString(R.string.noInternet), null));
            // A success NoteResponse with null data is posted even though nothing was sent, so
            // screens waiting for a note response still get one after the error.
            EventBus.getDefault().post(new NoteResponse(Constants.SUCCESS_STATUS_CODE,"Success",null));
        }
    }

    private void handleSaveNoteResponse(NoteResponse response, SaveNoteRequest request) {
        if (response.getStatusCode() == Constants.SUCCESS_CODE) {
            // The request that was sent, not the server reply, is what updates the stored notes.
            LocalDataSource.getInstance().updateNotes(request);
        } else if (response.getStatusCode() == Constants.INVALID_TOKEN_CODE) {
            AppUtils.logoutOnSessionExpire(response.getStatusMessage());
        }else {
            ErrorResponse errorResponse = new ErrorResponse(response.getStatusCode(), response.getStatusMessage(), null);
            EventBus.getDefault().post(errorResponse);
        }
    }

    private void handleError(Throwable t) {
        // The throwable is discarded; every call failure becomes one generic ErrorResponse with
        // ERROR_CODE and the exception_msg string.
        ErrorResponse response = new ErrorResponse(Constants.ERROR_CODE, getString(R.string.exception_msg), null);
        EventBus.getDefault().post(response);
    }

}
