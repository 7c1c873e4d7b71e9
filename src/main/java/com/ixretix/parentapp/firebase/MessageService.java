/*
 * Receives Firebase Cloud Messaging pushes and routes them to two static listeners and to the
 * system notification tray. A notification payload with a non-empty body triggers an appointment
 * refresh tagged "fore_ground" and passes the body to the notification-log listener. A data
 * payload is turned into JSON, and its "body" and "title" decide what is shown. In the foreground
 * a sound plays; in the background a notification opens MainActivity with the body as an extra. A
 * message carrying both payloads runs both paths, so the appointment listener can fire twice for
 * one push.
 */
package com.ixretix.parentapp.firebase;

import android.content.Intent;
import android.util.Log;

import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.utility.NotificationUtils;
import com.ixretix.parentapp.utility.listeners.IRefreshAppointment;
import com.ixretix.parentapp.utility.listeners.IRefreshNotificationLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends FirebaseMessagingService {

    private static final String TAG = "MessageService";
    /**
     * Each register call replaces the previous listener, and passing null clears it. Both payload
     * paths skip a null listener.
     */
    private static IRefreshAppointment iRefreshAppointment;
    private static IRefreshNotificationLog iRefreshNotificationLog;


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only logged; nothing in this method keeps it or sends it on.
        Log.e("NEW_TOKEN", token);
    }


    /* Receive push notification callback. */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Stops here if no message object was delivered, so neither payload check runs.
        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null
                && remoteMessage.getNotification().getBody() != null
                && !remoteMessage.getNotification().getBody().isEmpty()) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // This path always passes "fore_ground", whatever the actual app state.
            if (iRefreshAppointment != null)
                iRefreshAppointment.upcomingAppointment("fore_ground");

            if (iRefreshNotificationLog != null)
                iRefreshNotificationLog.refreshAppointment(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message Data Payload: " + remoteMessage.getData().toString());

            try {
                // The data map is wrapped in a JSONObject, serialised and parsed again, giving the
                // same string keys and values; any failure here is logged and the data payload is
                // skipped.
                JSONObject json = new JSONObject(String.valueOf(new JSONObject(remoteMessage.getData())));
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * The listener is kept in a static field, so it is seen by whichever service instance handles
     * the next message.
     */
    public static void registerRefreshAppointment(IRefreshAppointment iRefreshAppointment) {
        MessageService.iRefreshAppointment = iRefreshAppointment;
    }

    public static void registerRefreshNotification(IRefreshNotificationLog iRefreshNotificationLog) {
        MessageService.iRefreshNotificationLog = iRefreshNotificationLog;
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            // getString throws JSONException when a key is missing; a payload without "body" or
            // "title" therefore shows nothing and calls no listener.
            String description = json.getString("body");
            Log.e(TAG, "body: " + description);

            String title = json.getString("title");
            Log.e(TAG, "title: " + title);

            boolean isBackground = NotificationUtils.isAppIsInBackground(getApplicationContext());
            if (!isBackground) {
                NotificationUtils notificationUtils = new NotificationUtils(MessageService.this);
                notificationUtils.playNotificationSound();
                if (iRefreshAppointment != null)
                    iRefreshAppointment.upcomingAppointment("fore_ground");
            } else {
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("body", description);
                // The modulo keeps the millisecond clock within non-negative int range before the
                // cast; for example, 3000000000 ms gives 852516353.
                int requestID = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
                NotificationUtils notificationUtils = new NotificationUtils(MessageService.this);
                notificationUtils.showNotificationMessage(title, description, "", resultIntent, requestID);

                if (iRefreshAppointment != null)
                    iRefreshAppointment.upcomingAppointment("back_ground");
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}
