/*
 * Callback interface with two methods, each receiving an action string.
 */
package com.ixretix.parentapp.utility.listeners;

public interface IRefreshNotificationLog {
    void navigateToLogs( String action);
    void refreshAppointment( String action);
}
