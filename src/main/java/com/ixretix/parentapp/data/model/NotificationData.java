/*
 * Wraps a single UserSettings under the JSON key userSettings, so Gson reads or writes an object
 * with that one member.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("userSettings")
    @Expose
    private UserSettings userSettings;

    public NotificationData(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
