/*
 * Reads one page of notification logs from JSON with Gson: the Notifications items, a total
 * notificationCount and an unread count.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationLogData {

    /**
     * Unread count of the last notification log page received, shared by the screens.
     */
    public static Integer unreadNotificationCountGlobal = 0;

    @SerializedName("notificationLogs")
    @Expose
    private List<Notifications> notificationLogs;

    @SerializedName("notificationCount")
    @Expose
    private Integer notificationCount;

    /**
     * Public and without accessors, so it is read directly, and a reply missing the key leaves it
     * null. Gson skips static fields, so the global counter above never gets its value from JSON
     * and changes only when code assigns it.
     */
    @SerializedName("unreadNotificationCount")
    @Expose
    public Integer unreadNotificationCount;

    public List<Notifications> getNotificationLogs() {
        return notificationLogs;
    }

    public void setNotificationLogs(List<Notifications> notificationLogs) {
        this.notificationLogs = notificationLogs;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }
}
