/*
 * Keeps a salt and a password as two string columns of a Realm table, mapped to the JSON keys salt
 * and password; with no primary key, each save adds another row.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class KeyChain extends RealmObject {

    @SerializedName("salt")
    @Expose
    private String salt;
    @SerializedName("password")
    @Expose
    private String password;

    public KeyChain() {
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
