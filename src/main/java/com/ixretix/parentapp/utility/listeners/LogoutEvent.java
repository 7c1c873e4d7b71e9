/*
 * Holds one message string, set at construction and read through getMessage.
 */
package com.ixretix.parentapp.utility.listeners;

public class LogoutEvent {
    String message;

    public LogoutEvent(String message) {
        this.message = message;
    }

    public String getMessage() {

        return message;
    }

}
