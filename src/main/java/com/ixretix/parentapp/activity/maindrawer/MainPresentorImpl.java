package com.ixretix.parentapp.activity.maindrawer;

/**
 * Main interface for presenter.
 */

public interface MainPresentorImpl {
}
