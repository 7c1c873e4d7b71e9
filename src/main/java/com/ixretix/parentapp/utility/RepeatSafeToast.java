package com.ixretix.parentapp.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast that replaces the one still showing instead of queueing behind it.
 */
public class RepeatSafeToast {

    private static Toast toast;

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
