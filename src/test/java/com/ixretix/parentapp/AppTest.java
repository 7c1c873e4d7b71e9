/*
 * Base for the app's Robolectric tests. Before each test it starts a local HTTP server seeded from
 * a JSON file and points the app at it. After each test it destroys the services, stops the
 * server, deletes the encrypted Realm and clears three static singletons, so no state carries
 * over. Robolectric only records started services and activities, so startServices and openNext
 * create them by hand, and waitFor calls startServices on every poll. The sign-in helpers build on
 * these to reach MainActivity from the login form.
 */
package com.ixretix.parentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.parentapp.activity.login.LoginActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;

import org.robolectric.RuntimeEnvironment;

import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.service.NetworkHelperService;
import com.ixretix.parentapp.utility.KeyChainHelper;

import backend.BackendServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the back-end stand-in, doing the host's part: it creates
 * the services the app starts and opens the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced for each test; subclasses read its JSON state and may stop or restart it.
     */
    protected BackendServer backend;
    /**
     * Every service controller created by startServices or by a test; all of them are destroyed
     * after the test.
     */
    protected final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start("stubs/backend/data.json");
        // The base URL carries the port the server actually bound. It is set as a system property
        // before any activity or service is built.
        System.setProperty("parentapp.base.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void resetProcess() throws Exception {
        // Services are destroyed first, while the server is still running. The store and the
        // singletons are then reset so the next test builds them again.
        for (ServiceController<?> s : services) s.destroy();
        backend.stop();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("encrypted_").build());
        // Each pair names a class and one of its static fields, which is set to null by
        // reflection. This covers the local data source, the key chain helper and EventBus's
        // default instance, which would otherwise survive into the next test.
        for (Object[] f : new Object[][]{{LocalDataSource.class, "INSTANCE"}, {KeyChainHelper.class, "instance"}, {EventBus.class, "defaultInstance"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates and starts each service the app asked for, as Android would. */
    protected void startServices() {
        Intent intent;
        // Takes the intents recorded by startService one at a time until none remain.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<?> cls = classOf(intent);
            boolean running = false;
            for (ServiceController<?> s : services) running |= s.get().getClass() == cls;
            // A second NetworkHelperService is skipped while one is listed. For any other class
            // each intent builds a new instance, which is created and then given onStartCommand
            // with flags 0 and start id 1.
            if (cls == NetworkHelperService.class && running) continue;
            @SuppressWarnings("unchecked")
            ServiceController<?> s = Robolectric.buildService((Class<android.app.Service>) cls, intent).create().startCommand(0, 1);
            services.add(s);
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity that `from` started, as Android would. */
    protected <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if nothing was started or a different activity was. Otherwise it builds the
        // expected activity from the recorded intent, so its extras reach it, and then starts the
        // services it requested during setup.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        startServices();
        return c.get();
    }

    /** Shows the login form, as at the start. */
    protected LoginActivity startLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        startServices();
        waitFor(() -> login.findViewById(R.id.login_controls).getVisibility() == View.VISIBLE);
        return login;
    }

    /** Types the credentials and taps sign in. */
    protected void typeAndSignIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_btn).performClick();
    }

    /** Signs in from the start and returns the MainActivity that opens. */
    protected MainActivity signIn(String user) {
        LoginActivity login = startLogin();
        typeAndSignIn(login, user, "secret");
        // peekNextStartedActivity leaves the intent queued so openNext can still take it. Every
        // user signs in with the same fixed password.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = openNext(login, MainActivity.class);
        // Returns once MainActivity has added at least one fragment.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network info at all; online means a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Measures and lays the view out at 720 x 1280, so that a list binds its rows. */
    protected static void laidOut(View view) {
        // A spec of 0 is UNSPECIFIED with size 0 on both axes, so the view measures to its content
        // before it is laid out at 720 x 1280.
        view.measure(0, 0);
        view.layout(0, 0, 720, 1280);
    }

    protected static String dialogMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is no longer showing; otherwise the text
        // of its standard message view.
        return d == null || !d.isShowing() ? null : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    /** Lets the main looper and the app's network threads run until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 50 ms, starts any services requested meanwhile
            // and tests the condition. It then sleeps 20 ms of real time so background network
            // threads can progress. The 10 s limit is real time, and even a condition that is
            // already true costs one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startServices();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
