package com.ixretix.parentapp.activity.maindrawer;

/**
 * Interface for Implementation of main interactor.
 */

public interface MainInteractorImpl {
}
