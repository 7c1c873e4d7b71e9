/*
 * Shows and edits the user's push-notification preferences: three event switches (cancellation,
 * session change, new session) and three reminder switches (therapy session, clinic, parent
 * training), each beside a text view that shows its notification time. Settings load from the
 * server over EventBus when online, or from LocalDataSource when offline, and refreshUI copies
 * them into the switches and labels. Toggling a switch builds a full SaveNotificationRequest from
 * the cached userSettings, with only the toggled value changed, and posts it on the bus. Turning
 * the clinic or parent-training reminder on first opens an interval dialog, whose choice returns
 * through onFragmentInteraction before anything is saved.
 */
package com.ixretix.parentapp.fragment.sidemenuoption.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.ixretix.parentapp.CardParentApplication;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.UserSettings;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.GetNotificationRequest;
import com.ixretix.parentapp.data.source.remote.request_model.SaveNotificationRequest;
import com.ixretix.parentapp.data.source.remote.response_model.ErrorResponse;
import com.ixretix.parentapp.data.source.remote.response_model.GetNotificationResponse;
import com.ixretix.parentapp.fragment.BaseFragment;
import com.ixretix.parentapp.fragment.sidemenuoption.setting.NotificationIntervalSettingDialogFragment.NotificationIntervalFragment;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.Constants;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.RepeatSafeToast;
import com.ixretix.parentapp.utility.customs.CustomTextView;
import com.ixretix.parentapp.utility.customs.CustomToolbar;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * {@link BaseFragment} for push notification
 */
public class NotificationFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, NotificationIntervalFragment.OnFragmentInteractionListener {

    /**
     * Switches for the six notification kinds; all six share this fragment as their
     * OnCheckedChangeListener, so onCheckedChanged tells them apart by view id.
     */
    private Switch cancelationSwitch;
    private Switch sessionChangeSwitch;
    private Switch newSessionSwitch;
    private Switch therapySessionReminderSwitch;
    private Switch clinicalRemainderSwitch;
    private Switch parentTrainingSwitch;

    /**
     * Labels beside each switch showing the reminder interval, a placeholder, or "NA" when the
     * kind is off.
     */
    private CustomTextView therapySessionReminderTimeTextView;
    private CustomTextView clinicalRemainderTimeTextView;
    private CustomTextView parentTrainingTimeTextView;
    private CustomTextView cancellationNotificationTimeTextView;
    private CustomTextView changesToSessionTimeTextView;
    private CustomTextView newSessionReminderTimeTextView;

    /**
     * Last settings received from the server or read locally; null until then, and every toggle
     * branch in onCheckedChanged ignores changes while it is null.
     */
    private UserSettings userSettings;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Registering here delivers any sticky GetNotificationResponse or ErrorResponse already
     * posted, so a response that arrived while stopped is still handled.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering pairs with onStart so the bus does not call into a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        new CustomToolbar.ToolbarBuilder(getActivity()).
                setShowRecycler(false)
                .setShowTabLayout(false)
                .setSubTitleString(getString(R.string.push_notification))
                .build();
        // Views must be bound before loadSettings, because loadSettings immediately calls either
        // showProgress or refreshUI, and both touch the switches and labels.
        initView(view);
        loadSettings();
        return view;
    }

    /**
     * Online, posts a fetch request and waits for onGetNotification; offline, reads the locally
     * stored settings and shows them at once.
     */
    private void loadSettings() {
        if (AppUtils.isInternetAvailable(getActivity())) {
            showProgress();
            try {
                // Reading the user id and token can throw checked security or encoding exceptions;
                // in that case the trace is printed and no request is posted.
                EventBus.getDefault().post(new GetNotificationRequest(CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity())));
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // userSettings is assigned before refreshUI so that the setChecked calls inside
            // refreshUI match the cached values and the listener sends nothing.
            userSettings = LocalDataSource.getInstance().getNotificationSetting();
            refreshUI(userSettings);
        }
    }

    private void initView(View view) {
        cancelationSwitch = view.findViewById(R.id.cancelation_switch);
        cancelationSwitch.setOnCheckedChangeListener(this);
        sessionChangeSwitch = view.findViewById(R.id.session_change_switch);
        sessionChangeSwitch.setOnCheckedChangeListener(this);
        newSessionSwitch = view.findViewById(R.id.new_session_switch);
        newSessionSwitch.setOnCheckedChangeListener(this);
        therapySessionReminderSwitch = view.findViewById(R.id.session_reminders_switch);
        therapySessionReminderSwitch.setOnCheckedChangeListener(this);
        clinicalRemainderSwitch = view.findViewById(R.id.clinical_remainders_switch);
        clinicalRemainderSwitch.setOnCheckedChangeListener(this);
        parentTrainingSwitch = view.findViewById(R.id.parent_training_remainder_switch);
        parentTrainingSwitch.setOnCheckedChangeListener(this);

        therapySessionReminderTimeTextView = view.findViewById(R.id.session_reminders_time);
        clinicalRemainderTimeTextView = view.findViewById(R.id.clinical_remainders_time);
        parentTrainingTimeTextView = view.findViewById(R.id.parent_training_remainder_time);
        cancellationNotificationTimeTextView = view.findViewById(R.id.cancellation_notification_time);
        changesToSessionTimeTextView = view.findViewById(R.id.changes_to_session_time);
        newSessionReminderTimeTextView = view.findViewById(R.id.new_session_reminder_time);
        progressBar = view.findViewById(R.id.progress);

    }

    /**
     * Handles every switch change, including those caused by setChecked in refreshUI and
     * onFragmentInteraction, so each branch compares onOff with the cached value and saves only on
     * a real difference.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
        switch (compoundButton.getId()) {
            case R.id.session_reminders_switch:
                // getSessionReminder is checked for null because it is compared with the primitive
                // onOff; the three event branches below compare without that check.
                if (userSettings != null && userSettings.getSessionReminder() != null && userSettings.getSessionReminder() != onOff) {
                    if (onOff) {
                        // Turning the therapy reminder on skips the dialog and uses a fixed "24
                        // Hours" interval, shown for example as "Notified 24 Hours Prior".
                        therapySessionReminderTimeTextView.setText(getSubscriptString("24 Hours"));
                        saveNotificationStatusOnServer(Constants.CLINICAL_THERAPY, true, AppUtils.convertStringValueToMinute("24 Hours"));

                    } else {
                        therapySessionReminderTimeTextView.setText(getResources().getString(R.string.notification_session_reminder_placeholder));
                        // When turning off, the stored therapy time is turned to a string and
                        // passed back through the string-to-minute conversion before saving.
                        saveNotificationStatusOnServer(Constants.CLINICAL_THERAPY, false, AppUtils.convertStringValueToMinute(String.valueOf(userSettings.getTherapySessionReminderTime())));
                    }
                }
                break;
            case R.id.clinical_remainders_switch:
                if (userSettings != null && userSettings.getClinicReminder() != null && userSettings.getClinicReminder() != onOff) {
                    if (onOff) {
                        // The clinic reminder is not saved here; the save happens in
                        // onFragmentInteraction once the dialog returns an interval for this
                        // switch id.
                        showTheIntervalSelectionDialog(getResources().getString(R.string.clinic_remainders), R.id.clinical_remainders_switch);
                    } else {
                        clinicalRemainderTimeTextView.setText("NA");
                        saveNotificationStatusOnServer(Constants.CLINICAL_CLINIC, false, AppUtils.convertStringValueToMinute(String.valueOf(userSettings.getClinicReminderTime())));
                    }
                }
                break;
            case R.id.parent_training_remainder_switch:
                if (userSettings != null && userSettings.getParentTrainingReminder() != null && userSettings.getParentTrainingReminder() != onOff) {
                    if (onOff) {
                        showTheIntervalSelectionDialog(getResources().getString(R.string.parent_training_remainders), R.id.parent_training_remainder_switch);
                    } else {
                        parentTrainingTimeTextView.setText("NA");
                        saveNotificationStatusOnServer(Constants.CLINICAL_PARENT_TRAINING, false, AppUtils.convertStringValueToMinute(String.valueOf(userSettings.getParentTrainingReminderTime())));
                    }
                }
                break;
            // The three event switches post a SaveNotificationRequest directly, copying every
            // cached field and replacing only their own flag; the fourth boolean is false in every
            // request this class builds.
            case R.id.session_change_switch:
                if (userSettings != null && userSettings.getSessionChange() != onOff) {
                    showProgress();
                    try {
                        EventBus.getDefault().post(new SaveNotificationRequest(
                                CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                                userSettings.getCreation(), userSettings.getCancellation(), onOff, false,
                                userSettings.getSessionReminder(), userSettings.getClinicReminder(), userSettings.getParentTrainingReminder(),
                                userSettings.getTherapySessionReminderTime(), userSettings.getClinicReminderTime(), userSettings.getParentTrainingReminderTime()));
                    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cancelation_switch:
                if (userSettings != null && userSettings.getCancellation() != onOff) {
                    showProgress();
                    try {
                        EventBus.getDefault().post(new SaveNotificationRequest(
                                CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                                userSettings.getCreation(), onOff, userSettings.getSessionChange(), false,
                                userSettings.getSessionReminder(), userSettings.getClinicReminder(), userSettings.getParentTrainingReminder(),
                                userSettings.getTherapySessionReminderTime(), userSettings.getClinicReminderTime(), userSettings.getParentTrainingReminderTime()));
                    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.new_session_switch:
                if (userSettings != null && userSettings.getCreation() != onOff) {
                    showProgress();
                    try {
                        EventBus.getDefault().post(new SaveNotificationRequest(
                                CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                                onOff, userSettings.getCancellation(), userSettings.getSessionChange(), false,
                                userSettings.getSessionReminder(), userSettings.getClinicReminder(), userSettings.getParentTrainingReminder(),
                                userSettings.getTherapySessionReminderTime(), userSettings.getClinicReminderTime(), userSettings.getParentTrainingReminderTime()));
                    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Dialog currently shown for choosing a reminder interval; replaced each time
     * showTheIntervalSelectionDialog runs.
     */
    NotificationIntervalFragment intervalFragment;

    /**
     * The target fragment lets the dialog call back onFragmentInteraction, and viewID is handed
     * back so the callback knows which switch asked.
     */
    private void showTheIntervalSelectionDialog(String title, int viewID) {
        intervalFragment = NotificationIntervalFragment.newInstance(title, viewID);
        intervalFragment.setTargetFragment(this, 0);
        intervalFragment.show(this.getFragmentManager(), "notification_interval_fragment");
    }

    /**
     * notification settings loaded successfully
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetNotification(GetNotificationResponse response) {
        // Removing the sticky event stops it from being redelivered the next time onStart
        // registers this fragment.
        EventBus.getDefault().removeStickyEvent(response);
        // The cache is set before refreshUI so that switch changes made while refreshing match it
        // and trigger no save.
        userSettings = response.getData().getUserSettings();
        refreshUI(userSettings);
    }

    /**
     * Each of the six kinds sets its label first and then its switch; setChecked fires
     * onCheckedChanged, which does nothing as long as settings equals userSettings.
     */
    private void refreshUI(UserSettings settings) {
        Log.d(getClass().getSimpleName(), "cancellation :" + settings.getCancellation()+" session change :"+settings.getSessionChange()+
                " note :"+settings.getCreation()+" session reminder :"+settings.getSessionReminder());
        // The three event kinds have no chosen interval, so "on" shows a fixed placeholder string
        // and "off" shows "NA".
        if (settings.getCancellation()) {
            cancellationNotificationTimeTextView.setText(getResources().getString(R.string.notification_interval_placeholder));
            cancelationSwitch.setChecked(true);
        } else {
            cancellationNotificationTimeTextView.setText("NA");
            cancelationSwitch.setChecked(false);
        }

        if (settings.getSessionChange()) {
            changesToSessionTimeTextView.setText(getResources().getString(R.string.notification_interval_placeholder));
            sessionChangeSwitch.setChecked(true);
        } else {
            changesToSessionTimeTextView.setText("NA");
            sessionChangeSwitch.setChecked(false);
        }

        if (settings.getCreation()) {
            newSessionReminderTimeTextView.setText(getResources().getString(R.string.notification_interval_placeholder));
            newSessionSwitch.setChecked(true);
        } else {
            newSessionReminderTimeTextView.setText("NA");
            newSessionSwitch.setChecked(false);
        }
        if (settings.getSessionReminder()) {
            String timeText = AppUtils.convertMinuteValueToRespectiveString(settings.getTherapySessionReminderTime());
            // A therapy time of 1440 (24 × 60 minutes) shows the session placeholder instead of
            // the formatted interval; any other time shows, for example, "Notified 2 Hours Prior".
            if (settings.getTherapySessionReminderTime() == 1440) {
                therapySessionReminderTimeTextView.setText(getResources().getString(R.string.notification_session_reminder_placeholder));
            } else {
                therapySessionReminderTimeTextView.setText(getSubscriptString(timeText));
            }
            therapySessionReminderSwitch.setChecked(true);
        } else {
            therapySessionReminderTimeTextView.setText(getResources().getString(R.string.notification_session_reminder_placeholder));
            therapySessionReminderSwitch.setChecked(false);
        }

        if (settings.getClinicReminder()) {
            String timeText = AppUtils.convertMinuteValueToRespectiveString(settings.getClinicReminderTime());
            clinicalRemainderTimeTextView.setText(getSubscriptString(timeText));
            clinicalRemainderSwitch.setChecked(true);
        } else {
            clinicalRemainderTimeTextView.setText("NA");
            clinicalRemainderSwitch.setChecked(false);
        }

        if (settings.getParentTrainingReminder()) {
            String timeText = AppUtils.convertMinuteValueToRespectiveString(settings.getParentTrainingReminderTime());
            parentTrainingTimeTextView.setText(getSubscriptString(timeText));
            parentTrainingSwitch.setChecked(true);
        } else {
            parentTrainingTimeTextView.setText("NA");
            parentTrainingSwitch.setChecked(false);
        }
        // Ends the loading state begun by showProgress, whichever path brought the settings in.
        hideProgress();
    }

    /**
     * Sticky like the success handler, so an error posted while this fragment was stopped is still
     * shown once it starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onErrorResponse(ErrorResponse response) {
        hideProgress();
        // A no-internet status shows the local string resource; any other status shows the
        // server's message.
        if (response.getStatusCode() == Constants.NO_INTERNET_CODE) {
            RepeatSafeToast.show(getActivity(), getString(R.string.noInternet));
        } else {
            RepeatSafeToast.show(getActivity(), response.getSatusMessage());
        }
    }

    /**
     * Disables the three event switches and the therapy reminder switch while a request is
     * pending; the clinic and parent-training switches stay enabled.
     */
    private void showProgress() {
        cancelationSwitch.setEnabled(false);
        sessionChangeSwitch.setEnabled(false);
        newSessionSwitch.setEnabled(false);
        therapySessionReminderSwitch.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.show();
    }

    /**
     * Re-enables the same four switches that showProgress disabled and hides the progress bar.
     */
    private void hideProgress() {
        cancelationSwitch.setEnabled(true);
        sessionChangeSwitch.setEnabled(true);
        newSessionSwitch.setEnabled(true);
        therapySessionReminderSwitch.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        progressBar.hide();
    }

    /**
     * Reports the screen name to the application object, passing "NotificationFragment" for both
     * name arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        CardParentApplication
                .getInstance(getActivity())
                .setCurrentScreen(getActivity(), "NotificationFragment", "NotificationFragment");
    }


    /**
     * Receives the interval chosen in the dialog together with the id of the switch that opened
     * it, then either saves the reminder or puts the switch back to off.
     */
    @Override
    public void onFragmentInteraction(String interval, int viewID) {
        Log.v("", "");
        switch (viewID) {

            case R.id.session_reminders_switch:
                // A valid interval such as "15 Minutes" is shown in the label and converted to
                // minutes for the request.
                if(isValidInterval(interval)) {
                    therapySessionReminderTimeTextView.setText(getSubscriptString(interval));
                    saveNotificationStatusOnServer(Constants.CLINICAL_THERAPY, true, AppUtils.convertStringValueToMinute(interval));
                }
                else{
                    // Unchecking here fires onCheckedChanged with false; since the cached value is
                    // still false, no save request is sent.
                    therapySessionReminderTimeTextView.setText(getResources().getString(R.string.notification_session_reminder_placeholder));
                    therapySessionReminderSwitch.setChecked(false);
                }
                break;
            case R.id.clinical_remainders_switch:
                if(isValidInterval(interval)) {
                    clinicalRemainderTimeTextView.setText(getSubscriptString(interval));
                    saveNotificationStatusOnServer(Constants.CLINICAL_CLINIC, true, AppUtils.convertStringValueToMinute(interval));
                }else{
                    clinicalRemainderTimeTextView.setText("NA");
                    clinicalRemainderSwitch.setChecked(false);
                }
                break;
            case R.id.parent_training_remainder_switch:
                if(isValidInterval(interval)) {
                    parentTrainingTimeTextView.setText(getSubscriptString(interval));
                    saveNotificationStatusOnServer(Constants.CLINICAL_PARENT_TRAINING, true, AppUtils.convertStringValueToMinute(interval));
                }else{
                    parentTrainingTimeTextView.setText("NA");
                    parentTrainingSwitch.setChecked(false);
                }
                break;
        }
    }

    /**
     * Case-sensitive substring test: "2 Hours" passes because it contains "Hour", while any text
     * without "Minute", "Hour" or "Day" fails.
     */
    private boolean isValidInterval(String interval){
        if(interval.contains("Minute")||interval.contains("Hour")||interval.contains("Day")){
            return true;
        }
        return false;
    }

    /**
     * Shows progress before building the request; if getNotificationRequest returns null, nothing
     * is posted.
     */
    private void saveNotificationStatusOnServer(int clinicalType, boolean onOff, int interval) {
        showProgress();
        try {
            SaveNotificationRequest request = getNotificationRequest(clinicalType,onOff,interval);
            if(request!=null)
            EventBus.getDefault().post(request);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one SaveNotificationRequest from the cached userSettings, replacing only the flag and
     * interval for the given reminder type and leaving all other values as cached.
     */
    private SaveNotificationRequest getNotificationRequest(int clinicalType, boolean onOff, int interval) throws GeneralSecurityException, UnsupportedEncodingException {
        SaveNotificationRequest therapyRequest = null, clinicRequest = null,parentTrainingRequest=null;
        if(clinicalType==Constants.CLINICAL_THERAPY) {
            therapyRequest = new SaveNotificationRequest(
                    CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                    userSettings.getCreation(), userSettings.getCancellation(), userSettings.getSessionChange(), false,
                    onOff, userSettings.getClinicReminder(), userSettings.getParentTrainingReminder(),
                    interval, userSettings.getClinicReminderTime(), userSettings.getParentTrainingReminderTime());
        }
        if(clinicalType==Constants.CLINICAL_CLINIC) {
            clinicRequest = new SaveNotificationRequest(
                    CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                    userSettings.getCreation(), userSettings.getCancellation(), userSettings.getSessionChange(), false,
                    userSettings.getSessionReminder(), onOff, userSettings.getParentTrainingReminder(),
                    userSettings.getTherapySessionReminderTime(), interval, userSettings.getParentTrainingReminderTime());
        }
        if(clinicalType==Constants.CLINICAL_PARENT_TRAINING) {
            parentTrainingRequest = new SaveNotificationRequest(
                    CustomPreferenceManager.getInstance().getUserId(getActivity()), CustomPreferenceManager.getInstance().getToken(getActivity()),
                    userSettings.getCreation(), userSettings.getCancellation(), userSettings.getSessionChange(), false,
                    userSettings.getSessionReminder(), userSettings.getClinicReminder(), onOff,
                    userSettings.getTherapySessionReminderTime(), userSettings.getClinicReminderTime(), interval);
        }
        // At most one request is normally built; checking runs parent training, then clinic, then
        // therapy, and a type matching none of the three constants returns null.
        if(parentTrainingRequest!=null)return parentTrainingRequest;
        if(clinicRequest!=null)return clinicRequest;
        return therapyRequest;
    }

    /**
     * Wraps an interval for display, for example "3 Days" becomes "Notified 3 Days Prior".
     */
    private String getSubscriptString(String text) {
        return "Notified " + text + " Prior";
    }
}
