/*
 * Callback with one method that takes an action string for upcoming appointments.
 */
package com.ixretix.parentapp.utility.listeners;

public interface IRefreshAppointment {
    void upcomingAppointment( String action);
}
