/*
 * Drives the login screen end to end under Robolectric, using helpers and a fake backend from
 * AppTest. Each test starts a LoginActivity, then types credentials or edits the backend state and
 * preferences. It then polls with waitFor until an asynchronous result appears: a started
 * activity, a field error, a dialog message or a toast. Started activities are read from the
 * shadow's queue, where peek leaves the intent in place and get removes it.
 */
package com.ixretix.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixretix.parentapp.activity.login.LoginActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.utility.Constants;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, sign in, resume, upgrade prompt, forgot password and support. */
public class StartTest extends AppTest {

    @Test
    public void loginFormShowsThenSignInOpensScheduleWithChildName() {
        LoginActivity login = startLogin();
        // The version label is checked before any sign-in, so it is set while the login screen
        // itself is being built.
        assertEquals("v1.1.22(54)", ((TextView) login.findViewById(R.id.app_version)).getText().toString());
        typeAndSignIn(login, "parent", "secret");
        // Sign-in finishes asynchronously; peeking keeps the started intent queued, so it can
        // still be taken when the next activity is opened.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = openNext(login, MainActivity.class);
        // Waiting for a first fragment gives the main screen time to finish its setup before the
        // drawer header and the title are read.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Emma Rivera", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("Schedule", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void emptyFieldsSetErrorsAndServerRefusalsShowTheirMessage() {
        LoginActivity login = startLogin();
        // An empty username is caught locally: the field gets an error and the button stays
        // enabled, so the next attempt runs from the same screen.
        typeAndSignIn(login, "", "secret");
        waitFor(() -> ((EditText) login.findViewById(R.id.username)).getError() != null);
        assertTrue(login.findViewById(R.id.sign_in_btn).isEnabled());
        // The same activity is reused, so this time the password check runs with a username filled
        // in.
        typeAndSignIn(login, "parent", "");
        waitFor(() -> ((EditText) login.findViewById(R.id.password)).getError() != null);

        // Wrong credentials and a parent with no mapped child both reach the backend and come back
        // as dialog messages; the first dialog is dismissed before the second attempt.
        typeAndSignIn(login, "parent", "wrong");
        waitFor(() -> "Invalid username or password.".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        typeAndSignIn(login, "nochild", "secret");
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("It seems child is not mapped"));
        // None of the four failed attempts started another activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void withoutDeviceTokenNothingIsSent() {
        LoginActivity login = startLogin();
        // commit() writes synchronously, unlike apply(), so the token is already gone when sign-in
        // reads the preferences.
        PreferenceManager.getDefaultSharedPreferences(login).edit().remove(Constants.SHARED_DEVICE_TOKEN).commit();
        typeAndSignIn(login, "parent", "secret");
        // Without a device token the sign-in stops with only a toast, and no screen is opened.
        waitFor(() -> login.getString(R.string.token_not_available).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void storedSessionResumesOnlineThroughProfileAndOfflineAtOnce() {
        // signIn leaves a stored session behind, so a LoginActivity built afterwards goes straight
        // to the main screen without the form.
        signIn("parent");
        LoginActivity online = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Backend services start only after the online activity exists, so its navigation has to
        // wait for them.
        startServices();
        waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());

        // With the device offline, the same resume happens without waiting on the backend.
        setOnline(false);
        LoginActivity offline = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> shadowOf(offline).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradePromptFollowsTheServerVersions() {
        // The upgrade settings are a live object inside the fake backend's state, so editing it
        // changes what later requests receive.
        JsonObject upgrade = backend.state().getAsJsonObject("appUpgrade");
        // A minimum version above the installed one forces the upgrade: only the positive button
        // shows, so the prompt cannot be declined.
        upgrade.addProperty("minVersion", "1.2.0");
        LoginActivity forced = startLogin();
        waitFor(() -> "A new version of the app is available.".equals(dialogMessage()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.dismiss();

        // With the minimum already met, no new prompt should appear. waitFor(() -> true) only lets
        // pending work run. The check passes if the latest dialog is still the dismissed one, or
        // if any newer dialog is not showing.
        upgrade.addProperty("minVersion", "1.1.0");
        startLogin();
        waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == dialog || !ShadowDialog.getLatestDialog().isShowing());

        // A newer current version, with the minimum still met, gives an optional prompt after
        // sign-in, and that prompt offers Cancel.
        upgrade.addProperty("currentVersion", "1.2.0");
        signIn("parent");
        waitFor(() -> "A new version of the app is available.".equals(dialogMessage()));
        Button cancel = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Cancel", cancel.getText().toString());
    }

    @Test
    public void forgotPasswordShowsTheWebsiteAndSupportOffersMail() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.forgot_pwd).performClick();
        assertEquals(login.getString(R.string.visit_website_link), dialogMessage());

        // Robolectric's package manager resolves nothing by default, so a mail handler is
        // registered for text/plain sends. With it in place, the support button starts a chooser.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        shadowOf(login.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp);
        login.findViewById(R.id.contact_support).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
