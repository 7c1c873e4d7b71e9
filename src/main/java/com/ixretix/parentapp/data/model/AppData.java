package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {@link AppData} is an POJO model for object [appData] which is receiving from restful service.
 */

public class AppData {

    @Expose
    @SerializedName("appUpgrade")
    private AppUpgradeData appUpgrade = null;

    /**
     * A null argument is stored as is, so getAppUpgrade then returns null.
     */
    public AppData(AppUpgradeData upgradeData) {
        this.appUpgrade = upgradeData;
    }

    public AppUpgradeData getAppUpgrade() {
        return appUpgrade;
    }

    public void setAppUpgrade(AppUpgradeData appUpgrade) {
        this.appUpgrade = appUpgrade;
    }
}
