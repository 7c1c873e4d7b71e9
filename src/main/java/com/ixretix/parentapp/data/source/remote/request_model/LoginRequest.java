/*
 * Packs the six login fields into one object whose JSON keys come from the annotations, not from
 * the Java names.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("AppType")
    @Expose
    private String appType;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;
    /**
     * The Java name oSVersion differs from its key OSVersion, so renaming the field leaves the
     * wire format unchanged.
     */
    @SerializedName("OSVersion")
    @Expose
    private String oSVersion;
    /**
     * This key is written all lowercase, unlike the rest, so changing the annotation changes what
     * goes on the wire.
     */
    @SerializedName("appversion")
    @Expose
    private String appversion;

    public LoginRequest(String userName, String password, String appType, String deviceToken, String oSVersion, String appversion) {
        this.userName = userName;
        this.password = password;
        this.appType = appType;
        this.deviceToken = deviceToken;
        this.oSVersion = oSVersion;
        this.appversion = appversion;
    }
}
