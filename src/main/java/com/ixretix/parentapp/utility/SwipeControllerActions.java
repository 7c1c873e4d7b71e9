package com.ixretix.parentapp.utility;

/**
 * What a tap on a row's revealed swipe button does.
 */
public abstract class SwipeControllerActions {

    public void onRightClicked(int position) {
    }
}
