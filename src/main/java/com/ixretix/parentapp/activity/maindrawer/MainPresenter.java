package com.ixretix.parentapp.activity.maindrawer;

/**
 * Main interface for perform NO operation.
 */

public interface MainPresenter {

}
