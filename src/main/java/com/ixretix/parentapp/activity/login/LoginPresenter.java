package com.ixretix.parentapp.activity.login;

/**
 * This should provide methods for Interaction of view with rest of mvp package
 */
public interface LoginPresenter {
    /**
     * Shows progress, then hands the credentials to the interactor.
     */
    void validateCredentials(String username, String password);

    /**
     * Called when the view is destroyed.
     */
    void onDestroy();
}
