/*
 * Shows the signed-in user's stored email address and phone number plus a fixed version label, and
 * lets the user email or dial those values or sign out. Sign-out asks for confirmation first. When
 * online, it posts a LogoutRequest built from the stored user id, token and device token on the
 * default EventBus, then waits for a LogoutResponse or ErrorResponse on the main thread. When
 * offline, it clears local state at once. The bus registration follows onStart and onStop, so
 * responses reach the fragment only while it is started.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.LogoutRequest;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.LogoutResponse;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.customs.CustomButton;
import com.ixretix.parentapp.utility.customs.CustomTextView;
import com.ixretix.parentapp.utility.customs.CustomToolbar;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment {

    /**
     * Bound in onCreateView and filled by loadData; the click handlers read their current text
     * when tapped.
     */
    private CustomTextView email, phoneNo, appVersion;
    private CustomButton signOut;
    private int PERMISSION_REQUEST_CALL_PHONE = 101;

    @Override
    public void onStart() {
        super.onStart();
        // Because both subscribers are sticky, a LogoutResponse or ErrorResponse already held by
        // the bus is delivered right here on registration, not only events posted later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must stay paired with onStart, since EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        new CustomToolbar.ToolbarBuilder(getActivity())
                .setSubTitleString(getString(R.string.account))
                .build();
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        email = view.findViewById(R.id.email_id);
        phoneNo = view.findViewById(R.id.phone_number);
        signOut = view.findViewById(R.id.sign_out_btn);
        progressBar = view.findViewById(R.id.progress);
        appVersion = view.findViewById(R.id.app_version);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // EXTRA_EMAIL expects a String array, so the single address is wrapped; the
                // chooser lists the apps that accept plain-text ACTION_SEND.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getText().toString()});
                startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });
        phoneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dialer needs no permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The tel: scheme makes ACTION_DIAL open the dialer with the number prefilled.
                callIntent.setData(Uri.parse("tel:" + phoneNo.getText().toString()));
                startActivity(callIntent);

            }
        });
        // The dialog is not cancelable, so it closes only through its two buttons; Cancel does
        // nothing more.
        signOut.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.sign_out_caps))
                .setMessage(getString(R.string.logout_confirmation))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.sign_out),
                        (dialog, which) -> {
                    // Disabling the button before posting stops repeat taps from sending a second
                    // logout; each subscriber calls hideProgress, which re-enables it.
                    showProgress();
                    if (AppUtils.isInternetAvailable(getActivity())) {
                        try {
                            // Any of the three preference reads can throw a security or encoding
                            // exception, in which case no request is posted.
                            EventBus.getDefault().post(new LogoutRequest(CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                                    CustomPreferenceManager.getInstance().getDeviceToken(getActivity())));
                        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no connection there is nothing to send, so the local session is
                        // ended directly.
                        performSignout();
                    }
                })
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> {
                })
                .show());
        getAppVersion();
        loadData();
        return view;
    }

    private void getAppVersion() {
        // Builds the label v1.1.22(54): the version name after a v, then the number in
        // parentheses.
        StringBuilder buildStr = new StringBuilder();
        buildStr.append("v");
        buildStr.append("1.1.22");
        buildStr.append("(");
        buildStr.append(54);
        buildStr.append(")");
        appVersion.setText(buildStr.toString());
    }

    private void loadData() {
        try {
            // If a read throws, the trace is printed and any field not yet set keeps its layout
            // text.
            email.setText(CustomPreferenceManager.getInstance().getEmailAddress(getActivity()));
            phoneNo.setText(CustomPreferenceManager.getInstance().getPhoneNo(getActivity()));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every LogoutResponse ends the session locally; its contents are not inspected.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logout(LogoutResponse response) {
        performSignout();
    }

    private void performSignout() {
        hideProgress();
        // Stored preferences and all local tables are wiped before the activity finishes, so no
        // user id, token or cached rows survive sign-out.
        CustomPreferenceManager.getInstance().clearAll(getActivity());
        LocalDataSource.getInstance().clearAllTables();
        getActivity().finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onErrorResponse(ErrorResponse errorResponse) {
        hideProgress();
        // NO_INTERNET_CODE gets a fixed localized message; any other status shows the response's
        // own message.
        if (errorResponse.getStatusCode() == Constants.NO_INTERNET_CODE)
            RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
        else
            RepeatSafeToast.show(getActivity(), errorResponse.getSatusMessage());
    }

    private void showProgress() {
        progressBar.show();
        signOut.setEnabled(false);
    }

    private void hideProgress() {
        progressBar.hide();
        signOut.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is passed as both the screen name and the class name.
        CardParentApplication.getInstance(getActivity()).setCurrentScreen(getActivity(), AccountFragment.class.getSimpleName(), AccountFragment.class.getSimpleName());
    }
}
