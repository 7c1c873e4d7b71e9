package com.ixretix.parentapp.activity.maindrawer;

/**
 * Main view for setup all screen in drawer activity.
 */

public interface MainView {

    /**
     * Update action notification dot.
     */
    void updateActionViewDot();

    /**
     * Set value for notification dot.
     *
     * @param count use to show number visually.
     */
    void setActionViewDot(int count);

    /**
     * Set toolbar title.
     */
    void setToolbarTitle();

    /**
     * Setup navigation header view.
     */
    void setUpNavigationView();

    /**
     * Load home fragment initially.
     */
    void loadHomeFragment();

    /**
     * Load navigation header view.
     */
    void loadNavHeader();
}
