package com.ixretix.parentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
    protected BackendServer backend;
    protected final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start("stubs/backend/data.json");
        System.setProperty("parentapp.base.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void resetProcess() throws Exception {
        for (ServiceController<?> s : services) s.destroy();
        backend.stop();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("encrypted_").build());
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
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<?> cls = classOf(intent);
            boolean running = false;
            for (ServiceController<?> s : services) running |= s.get().getClass() == cls;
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

    /** Opens the activity that from started last, as Android would. */
    protected <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        startServices();
        return c.get();
    }

    /** Lets the main looper and the app's network threads run until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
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
