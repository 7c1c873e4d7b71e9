package com.ixretix.parentapp.activity.login;

/**
 * This should have methods for communication of model with rest of MVP
 */
public interface LoginInteractor {

    /**
     * Results of a login attempt, reported back to the presenter.
     */
    interface OnLoginFinishedListener {
        void onUsernameError();

        void onPasswordError();

        void onSuccess();
    }

    /**
     * Reports the outcome through listener.
     */
    void login(String username, String password, OnLoginFinishedListener listener);
}
