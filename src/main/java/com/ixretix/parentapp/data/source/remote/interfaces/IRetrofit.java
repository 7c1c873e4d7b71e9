/*
 * Declares the app's REST calls as a Retrofit service interface. Every method POSTs its request
 * object as the body to a path resolved against the base URL of the Retrofit instance, and returns
 * an RxJava Observable that emits the parsed response. With Retrofit's RxJava adapter the HTTP
 * call starts only when the Observable is subscribed, and a failed call arrives as an error event
 * rather than a thrown exception.
 */
package com.ixretix.parentapp.data.source.remote.interfaces;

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
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetNotificationResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LoginResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LogoutResponse;
import com.ixretix.parentapp.data.source.remote.response_model.NoteResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ProgressGraphResponse;
import com.ixretix.parentapp.data.source.remote.response_model.PushNotificationLogResponse;
import com.ixretix.parentapp.data.source.remote.response_model.TherapistResponse;
import com.ixretix.parentapp.data.source.remote.response_model.UpadatePushNotificationResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IRetrofit {


    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    @POST("login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * Answers with the same LoginResponse model as login, so both calls are parsed by one class.
     */
    @POST("profile")
    Observable<LoginResponse> profile(@Body ProfileRequest request);

    @POST("therapist")
    Observable<TherapistResponse> therapist(@Body TherapistRequest request);

    @POST("getappointments")
    Observable<GetAppointmentResponse> getAppointments(@Body GetAppointmentRequest request);

    /**
     * Shares GetNotificationResponse with getNotification below, so a save is answered in the same
     * shape as a fetch.
     */
    @POST("savenotification")
    Observable<GetNotificationResponse> saveNotification(@Body SaveNotificationRequest request);

    @POST("getnotification")
    Observable<GetNotificationResponse> getNotification(@Body GetNotificationRequest request);

    @POST("logout")
    Observable<LogoutResponse> logout(@Body LogoutRequest request);


    /**
     * The Java name saveNote maps to the path saveparentnoteoffline; search by path when matching
     * server routes.
     */
    @POST("saveparentnoteoffline")
    Observable<NoteResponse> saveNote(@Body SaveNoteRequest request);

    @POST("appupgrade")
    Observable<AppUpgradeResponse> appUpgrade(@Body AppUpgradeRequest request);

    @POST("getprogressgraph")
    Observable<ProgressGraphResponse> getProgressGraph(@Body ProgressGraphRequest request);

    /**
     * The Java name getPushNotification maps to the path getnotificationlogs, and
     * updatePushNotification maps to updatenotificationlogs.
     */
    @POST("getnotificationlogs")
    Observable<PushNotificationLogResponse> getPushNotification(@Body GetPushNotificationLog request);

    @POST("updatenotificationlogs")
    Observable<UpadatePushNotificationResponse> updatePushNotification(@Body UpdatePushNotificationLogRequest request);

}
