/*
 * Lists push notifications and links each one to its appointment. Every bind looks up the
 * appointment by the notification's ID in LocalDataSource and uses its hex colour for the row's
 * dot. It also dims read rows and renders the body followed by a grey relative time. Tapping the
 * text of an unread row posts a log-update request and a badge-refresh event on the default
 * EventBus, marks the notification read locally and decrements the shared unread counter. Any tap
 * on a row whose appointment is valid then opens AppointmentActivity.
 */
package com.ixretix.parentapp.utility.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.AppointmentActivity;
import com.ixretix.parentapp.data.model.AppointmentDetail;
import com.ixretix.parentapp.data.model.NotificationLogData;
import com.ixretix.parentapp.data.model.Notifications;
import com.ixretix.parentapp.data.model.RefreshBadgeEvent;
import com.ixretix.parentapp.data.source.local.LocalDataSource;
import com.ixretix.parentapp.data.source.remote.request_model.UpdatePushNotificationLogRequest;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private List<Notifications> notifications = new ArrayList<>();
    private Context context;


    public NotificationsAdapter(Context context, List<Notifications> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notifications_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.ViewHolder viewHolder, final int position) {

        // A one-element array holding the notification's appointment ID; the local lookup uses its
        // first element.
        final Integer[] appointmentID = {notifications.get(position).getAppointmentID()};

        // Null when no appointment with that ID is stored locally; both the dot colour and the
        // click handler check for that.
        final AppointmentDetail appointmentDetail = LocalDataSource.getInstance().getAppointmentById(String.valueOf(appointmentID[0]));

        // Alpha is set in both branches because views are recycled; otherwise a read row's 0.6
        // would stay on an unread one.
        if (notifications.get(position).getRead()) {
            viewHolder.itemView.setAlpha(0.6f);
        } else {
            viewHolder.itemView.setAlpha(1.0f);
        }

        // The dot_view background must be a GradientDrawable for these casts. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse. Without an appointment
        // colour, the dot takes a fixed fallback colour.
        if (appointmentDetail != null && appointmentDetail.getHexCode() != null) {
            String dotColor = appointmentDetail.getHexCode();
            GradientDrawable shape = (GradientDrawable) viewHolder.dotView.getBackground();
            shape.setColor(Color.parseColor(dotColor));
            ((GradientDrawable) viewHolder.dotView.getBackground()).setColor(Color.parseColor(dotColor));
        } else {
            ((GradientDrawable) viewHolder.dotView.getBackground()).setColor(Color.parseColor("#A8C6E2"));
        }

        String timeAgo = AppUtils.getTimeAgo(notifications.get(position).getCreatedDate());

        // The body is joined as HTML, so any markup in getBodyEng is rendered; the time-ago text
        // follows after a single space inside a grey font tag.
        String s = notifications.get(position).getBodyEng() + "<font color='#A9A9A9'>" + " " + timeAgo + "</font>";

        viewHolder.notification_title.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
        // LinkMovementMethod makes links inside the rendered HTML body tappable.
        viewHolder.notification_title.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.notification_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> notificationIDsList = new ArrayList<>();
                notificationIDsList.add(notifications.get(position).getNotificationLogID());
                // Only unread notifications trigger the update request, the local read flag, the
                // counter decrement and the badge refresh. A tap on a row already read skips all
                // of these but may still open the appointment.
                if (!notifications.get(position).getRead()) {
                    try {
                        // The request is posted on EventBus rather than sent here. Building it
                        // reads the token, selected patient and user ID from
                        // CustomPreferenceManager; its checked exceptions are only logged, and the
                        // local steps below still run.
                        EventBus.getDefault().post(new UpdatePushNotificationLogRequest(notificationIDsList, CustomPreferenceManager.getInstance().getToken(context), false, CustomPreferenceManager.getInstance().getSelectedPatient(context), CustomPreferenceManager.getInstance().getUserId(context)));
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    LocalDataSource.getInstance().readNotification(notifications.get(position));
                    // This static counter is decremented before the RefreshBadgeEvent is posted.
                    NotificationLogData.unreadNotificationCountGlobal -= 1;
                    RefreshBadgeEvent refreshBadgeEvent = new RefreshBadgeEvent("refreshBadge", true);
                    EventBus.getDefault().post(refreshBadgeEvent);
                    // Rebinds this row so its alpha reflects the read state.
                    notifyItemChanged(position);
                }

                // open appointment details page
                if (appointmentDetail != null && appointmentDetail.isValid()) {
                    String title = appointmentDetail.getAppointmentTitle();
                    context.startActivity(new Intent(context, AppointmentActivity.class)
                            .putExtra("appointment_id", appointmentID)
                            .putExtra("color_hex_for_appointment_detail", appointmentDetail.getHexCode())
                            .putExtra("title_for_appointment_details", title));
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * When a list is already held, its contents are replaced in place, so the list object given to
     * the constructor is cleared and refilled. The new list is adopted only when the held list is
     * null. A full notifyDataSetChanged follows in both cases.
     */
    public void notify(List<Notifications> notifications) {
        if (this.notifications != null) {
            this.notifications.clear();
            this.notifications.addAll(notifications);
        } else
            this.notifications = notifications;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View dotView;
        public CustomTextView notification_title;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            dotView = itemView.findViewById(R.id.dot_view);
            notification_title = itemView.findViewById(R.id.notifications_title);
        }

    }

}
