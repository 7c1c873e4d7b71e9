/*
 * Carries one AppID string, fixed at construction and readable through its getter.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

public class AppUpgradeRequest {
    String AppID;

    public AppUpgradeRequest(String appID) {
        AppID = appID;
    }

    public String getAppID() {
        return AppID;
    }
}
