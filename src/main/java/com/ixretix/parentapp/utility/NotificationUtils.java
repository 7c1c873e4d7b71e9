/*
 * Builds and posts system notifications through NotificationManager, first making sure the single
 * high-importance channel exists on Android 8 and later, then plays the default notification
 * ringtone after each post. isAppIsInBackground walks the running processes to tell whether this
 * package is in the foreground.
 */
package com.ixretix.parentapp.utility;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixretix.parentapp.R;

import java.util.List;

/**
 * Posts the app's system notifications (push messages and appointment reminders).
 */
public class NotificationUtils {

    /**
     * All notifications share this one channel, so its name and importance apply to every message.
     */
    private static final String CHANNEL_ID = "parent_app_notifications";
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts a notification with the title and message that opens intent when tapped; id keeps
     * separate notifications apart.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, int id) {
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP brings an
        // existing instance forward instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id doubles as the request code, so notifications with different ids keep separate
        // PendingIntents, while a repeated id replaces the earlier extras under
        // FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance unchanged, so
            // repeating this on each post only refreshes the name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, mContext.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting with an id that is already showing replaces that notification rather than adding
        // a new one.
        manager.notify(id, builder.build());
        playNotificationSound();
    }

    public void playNotificationSound() {
        try {
            // getRingtone can return null when no default sound resolves, and any playback
            // exception is logged, not rethrown.
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when none of the app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            // Only a foreground process whose package list contains this app's package counts as
            // foreground.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
