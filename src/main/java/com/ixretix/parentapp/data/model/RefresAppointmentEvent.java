/*
 * Carries a string and a flag that are fixed when the event is built; there are no setters, so an
 * event cannot change after it is posted.
 */
package com.ixretix.parentapp.data.model;

/**
 * Posted on EventBus to tell the screens to reload.
 */
public class RefresAppointmentEvent {

    private String refreshAppointment;
    private boolean refresh;

    public RefresAppointmentEvent(String refreshAppointment, boolean refresh) {
        this.refreshAppointment = refreshAppointment;
        this.refresh = refresh;
    }

    public String getRefreshAppointment() {
        return refreshAppointment;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
