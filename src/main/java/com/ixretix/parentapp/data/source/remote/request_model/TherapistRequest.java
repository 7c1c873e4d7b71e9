/*
 * Holds a user ID in a package-private field, readable and replaceable through its getter and
 * setter.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

public class TherapistRequest {
    String UserId;

    public TherapistRequest(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
