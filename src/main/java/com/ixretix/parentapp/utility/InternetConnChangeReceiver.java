package com.ixretix.parentapp.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixretix.parentapp.service.SendNoteService;

/**
 * When the connection comes back, starts SendNoteService, which sends the notes stored offline.
 */
public class InternetConnChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppUtils.isInternetAvailable(context)) {
            context.startService(new Intent(context, SendNoteService.class));
        }
    }
}
