/*
 * Callback whose single method receives a boolean after FCM token generation.
 */
package com.ixretix.parentapp.utility.listeners;

public interface FcmTokenGenerated {
    void gotFCMToken(boolean value);
}
