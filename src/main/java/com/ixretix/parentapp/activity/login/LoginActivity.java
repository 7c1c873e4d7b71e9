/*
 * Runs the login screen: on create it fetches the FCM device token and stores it, and on every
 * resume it waits one second, then either continues a saved session or reveals the login controls
 * and asks for app-upgrade info. A sign-in tap goes to LoginPresenterImpl, which answers through
 * the LoginView callbacks. A successful check reaches navigateToHome, which posts a LoginRequest
 * on the EventBus. Server answers come back to the @Subscribe handlers: loginSuccess,
 * onErrorResponse, onAppUpgrade and onAppUpgradeError. The device and session tokens live in
 * CustomPreferenceManager. The sign-in button stays disabled from onClick until hideProgress or an
 * empty patient list re-enables it.
 */
package com.ixretix.parentapp.activity.login;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.BaseActivity;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.AppUpgradeData;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.AppUpgradeRequest;
import com.ixretix.parentapp.data.source.remote.request_model.GetPushNotificationLog;
import com.ixretix.parentapp.data.source.remote.request_model.LoginRequest;
import com.ixretix.parentapp.data.source.remote.request_model.ProfileRequest;
import com.ixretix.parentapp.data.source.remote.response_model.AppUpgradeResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponseAppUpgrade;
import com.ixretix.parentapp.data.source.remote.response_model.LoginResponse;
import com.ixretix.parentapp.service.NetworkHelperService;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.customs.CustomButton;
import com.ixretix.parentapp.utility.customs.CustomTextView;
import com.ixretix.parentapp.utility.listeners.FcmTokenGenerated;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener, FcmTokenGenerated {

    private EditText username;
    private EditText password;
    private CustomButton signIn;
    private LoginPresenter presenter;
    private CustomTextView forgetPwd;
    private CustomTextView appVersion;
    private AVLoadingIndicatorView tokenProgress;
    private LinearLayout loginControl;
    /**
     * LOGIN_DISPLAY_LENGTH is the delay in milliseconds that proceed waits before deciding between
     * the saved session and the login form.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000, LOGIN_DISPLAY_LENGTH = 1000;
    /**
     * builder holds the forgot-password dialog so onStart can close it. alertUpdate and
     * alertForceUpdate are kept so a later upgrade response can replace or skip a dialog that is
     * already showing.
     */
    private AlertDialog builder, alertUpdate, alertForceUpdate;
    private CustomTextView support;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Play services delivers this listener on the main thread after onCreate has returned, so
        // tokenProgress is already assigned when it runs. On failure nothing is stored, so
        // initAppLoader keeps the spinner visible and loginRequest refuses to send.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        // This is the token that checkDeviceTokenAvailability looks for and that
                        // loginRequest sends with the credentials.
                        CustomPreferenceManager.getInstance().saveDeviceToken(getApplicationContext(), token);
                        tokenProgress.setVisibility(View.GONE);
                    }
                });

        setContentView(R.layout.activity_login);
        progressBar = findViewById(R.id.progress);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        forgetPwd = findViewById(R.id.forgot_pwd);
        appVersion = findViewById(R.id.app_version);
        loginControl = findViewById(R.id.login_controls);
        // The controls start hidden; proceed reveals them only when no session token exists.
        loginControl.setVisibility(View.INVISIBLE);
        tokenProgress = findViewById(R.id.token_progress);
        signIn = findViewById(R.id.sign_in_btn);
        signIn.setOnClickListener(this);
        forgetPwd.setOnClickListener((view -> showForgotPasswordAlert()));
        support = findViewById(R.id.contact_support);
        getAppVersion();

        support.setOnClickListener((view) -> {

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"helpdesk@mail.example"});
            final PackageManager pm = getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);

            if (!matches.isEmpty()) {
                startActivity(Intent.createChooser(emailIntent, (getString(R.string.send_mail))));
            }

        });

        // The presenter keeps this activity as its LoginView until onDestroy clears that
        // reference.
        presenter = new LoginPresenterImpl(this);

        // Enter (once, on key down) or the IME Done action acts like tapping sign in. Returning false leaves default
        // handling of the key in place.
        password.setOnEditorActionListener((v, actionId, event) -> {

            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                signIn.performClick();
            }

            return false;
        });


    }

    private void getAppVersion() {

        // The same version text is also hard-coded in loginRequest and onAppUpgrade, so all of
        // them must change together.
        String version = "1.1.22";
        int vCode = 54;

        // Builds a label of the form "v" + version + "(" + code + ")", so version 2.0 with code 7
        // shows "v2.0(7)".
        appVersion.setText(new StringBuilder().append("v").append(version).append("(").append(vCode).append(")").toString());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every return to this screen, for example after leaving MainActivity or the
        // store, so the session check and upgrade request repeat each time.
        proceed();
    }

    public void proceed() {
        // The Handler is created on the main thread, so the block runs on the UI thread after
        // LOGIN_DISPLAY_LENGTH ms.
        new Handler().postDelayed(() -> {
            // This method will be executed once the timer is over

            try {

                // A non-empty stored session token means an earlier login succeeded. In that case
                // the login form is not shown again.
                String token = CustomPreferenceManager.getInstance().getToken(this);
                if (token != null && token.length() > 0) {
                    tokenProgress.setVisibility(View.VISIBLE);

                    // When online, a profile refresh is posted instead of opening MainActivity
                    // here. When offline, MainActivity opens directly on stored data.
                    if (AppUtils.isInternetAvailable(this)) {

                        EventBus.getDefault().post(new ProfileRequest(token));

                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }

                } else {

                    // The upgrade check runs only when online, but the login controls are revealed
                    // either way.
                    if (AppUtils.isInternetAvailable(this)) {
                        // Handled by onAppUpgrade or onAppUpgradeError.
                        EventBus.getDefault().post(new AppUpgradeRequest(Constants.APP_ID));
                    }
                    ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.
                            loadAnimator(getApplicationContext(),
                                    R.animator.card_flip);

                    anim.setTarget(loginControl);
                    // Overrides the duration defined in the card_flip animator resource.
                    anim.setDuration(500);

                    // Guards against replaying the flip when proceed runs again while the controls
                    // are already visible.
                    if (loginControl.getVisibility() == View.INVISIBLE) {
                        loginControl.setVisibility(View.VISIBLE);
                        anim.start();
                    }

                }

            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                // A token read failure is only printed, so the screen stays in its current state.
                e.printStackTrace();
            }
        }, LOGIN_DISPLAY_LENGTH);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // The network monitor service is started on every onStart. Any failure here, including
            // in initAppLoader, is logged and ignored.
            Intent startNetworkMonitor = new Intent(LoginActivity.this, NetworkHelperService.class);
            startService(startNetworkMonitor);
            initAppLoader();
            // Closes the forgot-password dialog when the screen becomes visible again.
            if (builder != null && builder.isShowing()) {
                builder.dismiss();
            }
        } catch (Exception e) {
            Log.v("Parent App", "Service failed to start");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The spinner is hidden only if a device token has been stored by now.
        if (CustomPreferenceManager.getInstance().checkDeviceTokenAvailability(this)) {
            tokenProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference before teardown, so that late presenter callbacks
        // are dropped by its null checks.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The button stays disabled until the presenter calls hideProgress after a validation
        // error, or until the server-response handlers re-enable it.
        signIn.setEnabled(false);
        presenter.validateCredentials(username.getText().toString(), password.getText().toString());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        // Re-enabling the button here undoes the disable in onClick on every path that ends a
        // request.
        signIn.setEnabled(true);
        progressBar.hide();
    }

    private void initAppLoader() {

        // Shows the spinner while no device token is stored, and hides it once one exists.
        if (!CustomPreferenceManager.getInstance().checkDeviceTokenAvailability(this)) {

            if (tokenProgress != null) {
                tokenProgress.setVisibility(View.VISIBLE);
                return;
            }

        }
        tokenProgress.setVisibility(View.GONE);

    }

    @Override
    public void setUsernameError() {
        // The field shakes first, and the error text is set only when the animation ends.
        YoYo.with(Techniques.Tada)
                .onEnd(animator -> username.setError(getString(R.string.username_error)))
                .playOn(username);
    }

    @Override
    public void setPasswordError() {

        YoYo.with(Techniques.Tada)
                .onEnd(animator -> password.setError(getString(R.string.password_error)))
                .playOn(password);

    }

    @Override
    public void navigateToHome() {

        // Reaching here means only that the presenter accepted the input; the server login starts
        // in loginRequest.
        loginRequest();

    }

    private void loginRequest() {

        // The request must carry the device token. Without it, progress is ended and a toast
        // explains why.
        if (CustomPreferenceManager.getInstance().checkDeviceTokenAvailability(this)) {

            String OSVersion = Build.VERSION.RELEASE;
            // Arguments in order: username, password, app id, stored device token, Android release
            // string and the app version text.
            LoginRequest loginRequest = new LoginRequest(username.getText().toString(), password.getText().toString(), Constants.APP_ID, CustomPreferenceManager.getInstance().getDeviceToken(this), OSVersion, "1.1.22");

            EventBus.getDefault().post(loginRequest);


        } else {
            hideProgress();
            Toast.makeText(this, getString(R.string.token_not_available), Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void loginSuccess(LoginResponse loginResponse) {

        hideProgress();
        // A response with zero patients is treated as a failure: the fields keep their text, the
        // button is re-enabled and an error dialog is shown.
        if (loginResponse.getData().getPatientList().size() > 0) {
            username.setText("");
            password.setText("");
            // Saving the login details first is what makes getUserId below return this user.
            CustomPreferenceManager.getInstance().saveLoginDetailsIntoSharedPreference(this, loginResponse.getData().getLoginDetail());


            try {
                // When the locally stored list for this user holds exactly one patient, the first
                // patient ID from the response is selected. The push-notification log for that
                // patient is then requested with fixed arguments.
                if (LocalDataSource.getInstance().getPatientList(CustomPreferenceManager.getInstance().getUserId(this)).size() == 1) {
                    CustomPreferenceManager.getInstance().selectedPatient(this, loginResponse.getData().getPatientList().get(0).getPatientID().toString());

                    EventBus.getDefault().post(new GetPushNotificationLog(loginResponse.getData().getPatientList().get(0).getPatientID().toString(),
                            "1", "20", CustomPreferenceManager.getInstance().getToken(this), CustomPreferenceManager.getInstance().getUserId(this)));
                }


            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // MainActivity opens even if reading tokens above threw, because those exceptions are
            // only printed.
            startActivity(new Intent(this, MainActivity.class));
        } else {

            signIn.setEnabled(true);

            // Picks the message language by matching the default locale's display language against
            // the Spanish name; every other locale gets English.
            if (Locale.getDefault().getDisplayLanguage().contains("español")) {

                AppUtils.showAlertDialog(this, "Error", "Parece que el niño no está asignado al usuario. Comuníquese con su supervisor o envíe un correo electrónico a info@mail.example para tomar más medidas.", (dialog, which) -> {
                });
            } else {
                AppUtils.showAlertDialog(this, "Error", "It seems child is not mapped to the user. " +
                        "Please contact your supervisor or email info@mail.example for further action.", (dialog, which) -> {
                });
            }

        }
    }

    @Subscribe
    public void onErrorResponse(ErrorResponse response) {
        // Ends progress and re-enables sign-in before showing the server's status message.
        hideProgress();
        AppUtils.showAlertDialog(this, "Error", response.getSatusMessage(), (dialog, which) -> {
        });
    }


    public void showForgotPasswordAlert() {

        SpannableString s = new SpannableString(getString(R.string.visit_website_link));
        // Linkify.ALL turns any web address, email or phone number in the text into clickable
        // spans.
        Linkify.addLinks(s, Linkify.ALL);

        builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.visit_our_website))
                .setMessage(s)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                }).create();

        // The dialog must be shown before its message view can be found; only then does setting
        // LinkMovementMethod make the links respond to taps.
        builder.show();

        ((TextView) builder.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void gotFCMToken(boolean isSuccess) {
        // The token callback may arrive off the main thread, so the spinner update is moved onto
        // the UI thread.
        runOnUiThread(() -> initAppLoader());
    }


    @Subscribe
    public void onAppUpgrade(AppUpgradeResponse response) {

        // Removes any sticky AppUpgradeData event so it is not delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(AppUpgradeData.class);

        // Online, the upgrade info is read through getData(); offline, it is read straight from
        // response.getAppUpgrade().
        if (AppUtils.isInternetAvailable(this)) {

            final String version = "1.1.22";
            String currentVersion = response.getData().getAppUpgrade().getCurrentVersion();

            // Below the minimum version, a non-cancelable dialog with only an Update button is
            // shown. Otherwise, below the current version, an optional dialog with Cancel is
            // shown. If neither holds, no dialog appears.
            if (compareVersion(version, response.getData().getAppUpgrade().getMinVersion())) {

                // The online branch replaces a showing dialog with a fresh one, while the offline
                // branch keeps the existing dialog and returns.
                if (alertForceUpdate != null && alertForceUpdate.isShowing()) {
                    alertForceUpdate.dismiss();
                }

                alertForceUpdate = new AlertDialog.Builder(this)
                        .setTitle(response.getData().getAppUpgrade().getTitle())
                        .setMessage(response.getData().getAppUpgrade().getMessage())
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.update), (dialog, which) -> {
                            // Opens the store page for this package. When the user comes back,
                            // onResume runs proceed again, which can request and show the forced
                            // dialog once more.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));

                        }).show();

            } else if (compareVersion(version, currentVersion)) {

                if (alertUpdate != null && alertUpdate.isShowing()) {
                    alertUpdate.dismiss();
                }

                alertUpdate = new AlertDialog.Builder(this)
                        .setTitle(response.getData().getAppUpgrade().getTitle())
                        .setMessage(response.getData().getAppUpgrade().getMessage())
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.update), (dialog, which) -> {
                            // Closes the dialog before leaving for the store listing.
                            dialog.cancel();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));

                        }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    dialogInterface.cancel();

                })
                        .show();
            }
        } else {

            final String version = "1.1.22";
            String currentVersion = response.getAppUpgrade().getCurrentVersion();

            if (compareVersion(version, response.getAppUpgrade().getMinVersion())) {

                if (alertForceUpdate != null && alertForceUpdate.isShowing()) {
                    // Returning here also skips the progressBar.hide call at the end.
                    return;
                } else {
                    alertForceUpdate = new AlertDialog.Builder(this)
                            .setTitle(response.getAppUpgrade().getTitle())
                            .setMessage(response.getAppUpgrade().getMessage())
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.update), (dialog, which) -> {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));

                            }).show();
                }

            } else if (compareVersion(version, currentVersion)) {

                if (alertUpdate != null && alertUpdate.isShowing()) {
                    return;
                } else {
                    alertUpdate = new AlertDialog.Builder(this)
                            .setTitle(response.getAppUpgrade().getTitle())
                            .setMessage(response.getAppUpgrade().getMessage())
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.update), (dialog, which) -> {
                                dialog.cancel();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));

                            }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                        dialogInterface.cancel();

                    })
                            .show();
                }

            }
        }


        // Runs after every upgrade outcome except the two early returns in the offline branch.
        progressBar.hide();

    }

    // Compares the two versions part by part, each dot-separated part as a number
    public boolean compareVersion(String version, String currentVersion) {
        // The result is whatever AppUtils.isVersionBelow returns for this pair. onAppUpgrade
        // treats true as the installed version being below the given one.
        return AppUtils.isVersionBelow(version, currentVersion);
    }

    @Subscribe
    public void onAppUpgradeError(ErrorResponseAppUpgrade response) {
        progressBar.hide();
        // Shows the upgrade error's status message through RepeatSafeToast after hiding progress.
        RepeatSafeToast.show(this, response.getSatusMessage());
    }

    public void isAlterShowing() {
    }

}
