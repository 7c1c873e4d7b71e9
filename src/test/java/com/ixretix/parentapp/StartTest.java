package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.parentapp.activity.login.LoginActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.google.android.material.navigation.NavigationView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void loginFormShowsThenSignInOpensScheduleWithChildName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        startServices();
        waitFor(() -> login.findViewById(R.id.login_controls).getVisibility() == View.VISIBLE);
        assertEquals("v1.1.22(54)", ((TextView) login.findViewById(R.id.app_version)).getText().toString());

        ((EditText) login.findViewById(R.id.username)).setText("parent");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.sign_in_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = openNext(login, MainActivity.class);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Emma Rivera", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("Schedule", main.getSupportActionBar().getTitle().toString());
    }
}
