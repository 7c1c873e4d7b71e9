package com.ixretix.parentapp.activity.login;

import android.text.TextUtils;

/**
 * Checks that both credentials are given; the server checks them on sign in.
 */
public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void login(String username, String password, OnLoginFinishedListener listener) {
        if (TextUtils.isEmpty(username)) {
            listener.onUsernameError();
        } else if (TextUtils.isEmpty(password)) {
            listener.onPasswordError();
        } else {
            listener.onSuccess();
        }
    }
}
