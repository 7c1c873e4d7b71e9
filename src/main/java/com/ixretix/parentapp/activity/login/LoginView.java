package com.ixretix.parentapp.activity.login;

/**
 * This should have the interface implementation to show the view with UI data
 */
public interface LoginView {
    /**
     * Called before credential validation starts.
     */
    void showProgress();

    /**
     * Also re-enables sign in in LoginActivity.
     */
    void hideProgress();

    void setUsernameError();

    void setPasswordError();

    void navigateToHome();
}
