/*
 * Wraps only the token; the field is public, so callers may also change it after construction.
 */
package com.ixretix.parentapp.data.source.remote.request_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {
    @SerializedName("Token")
    @Expose
    public String Token;

    public ProfileRequest(String token) {
        Token = token;
    }
}
