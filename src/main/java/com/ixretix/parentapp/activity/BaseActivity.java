package com.ixretix.parentapp.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.parentapp.activity.login.LoginActivity;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.listeners.LogoutEvent;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Common parent of the screens: holds the loader view and keeps the screen on EventBus while it is
 * started. A LogoutEvent (an expired session) signs the user out and restarts the login screen.
 */
public class BaseActivity extends AppCompatActivity {

    protected AVLoadingIndicatorView progressBar;

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        RepeatSafeToast.show(this, event.getMessage());
        CustomPreferenceManager.getInstance().clearAll(this);
        LocalDataSource.getInstance().clearAllTables();
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
