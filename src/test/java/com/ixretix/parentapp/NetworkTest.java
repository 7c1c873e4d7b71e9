/*
 * Tests the app's network service directly through EventBus. The test registers itself as a
 * subscriber, posts request objects the way screens do, and records the error, appointment and
 * logout events the service posts back, in arrival order. One test uses a token the server does
 * not know; the other goes offline after signing in.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixretix.parentapp.data.source.remote.request_model.GetAppointmentRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetNotificationRequest;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetAppointmentResponse;
import com.ixretix.parentapp.service.NetworkHelperService;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.listeners.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Server calls as the screens post them: the stand-in's token check and the offline fallbacks. */
public class NetworkTest extends AppTest {
    /**
     * Events in delivery order; the assertions read them by index.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(ErrorResponse e) {
        posted.add(e);
    }

    @Subscribe
    public void on(GetAppointmentResponse r) {
        posted.add(r);
    }

    @Subscribe
    public void on(LogoutEvent e) {
        posted.add(e);
    }

    @Test
    public void unknownTokenPostsLogoutEventWithTheServerMessage() {
        // The service is created without onStartCommand, and the test expects that to be enough
        // for it to handle posted requests.
        services.add(Robolectric.buildService(NetworkHelperService.class).create());
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new GetNotificationRequest("7", "not-a-token"));
        waitFor(() -> !posted.isEmpty());
        assertEquals("Your session has expired. Please sign in again.", ((LogoutEvent) posted.get(0)).getMessage());
    }

    @Test
    public void offlineAppointmentsPostTheNoInternetErrorThenTheStoredMonth() {
        signIn("parent");
        EventBus.getDefault().register(this);
        setOnline(false);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the plus one. start is the first day of the current
        // month as MM/01/yyyy and is used for both ends of the range.
        String start = String.format("%02d/01/%d", today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.YEAR));
        EventBus.getDefault().post(new GetAppointmentRequest("7", "t", "101", start, start, "refreshMonth"));
        // Read right after post without waitFor, so both events must be delivered before post
        // returns: first the no-internet error, then the stored month containing appointment 9001.
        assertEquals(Constants.NO_INTERNET_CODE, ((ErrorResponse) posted.get(0)).getStatusCode());
        assertTrue(((GetAppointmentResponse) posted.get(1)).getAppointmentData().getAppointmentDetails().stream().anyMatch(a -> a.getTmtimecardid().equals("9001")));
    }
}
