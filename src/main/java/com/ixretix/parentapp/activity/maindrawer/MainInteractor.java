package com.ixretix.parentapp.activity.maindrawer;

/**
 * Interface for main interactor, which performs NO operation.
 */

public interface MainInteractor {
    /**
     * Result callbacks: one per rejected input and one for success.
     */
    interface OnMainFinishedListener {
        void onUsernameError();

        void onPasswordError();

        void onSuccess();
    }
}
