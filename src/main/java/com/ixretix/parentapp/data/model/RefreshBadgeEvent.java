package com.ixretix.parentapp.data.model;

/**
 * Posted on EventBus to tell the screens to reload.
 */
public class RefreshBadgeEvent {

    private String refreshBadge;
    private boolean refresh;

    public RefreshBadgeEvent(String refreshBadge, boolean refresh) {
        this.refreshBadge = refreshBadge;
        this.refresh = refresh;
    }

    public String getRefreshBadge() {
        return refreshBadge;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
