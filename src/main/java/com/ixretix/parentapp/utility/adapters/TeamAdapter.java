package com.ixretix.parentapp.utility.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CircleTransformTeam;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.TextDrawable;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import java.util.List;

/**
 * Lists TherapistList entries. The row whose index equals pos is tinted blue when bound, and the
 * tint is cleared one second later.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    private final Activity activity;
    private final List<TherapistList> mValues;
    private final Context context;
    private int PERMISSION_REQUEST_CALL_PHONE = 101;
    private Handler handler;
    String pos;

    /**
     * position is stored as a string and parsed with Integer.parseInt on every bind. A non-numeric
     * value throws NumberFormatException.
     */
    public TeamAdapter(Activity activity, List<TherapistList> items, String position) {
        this.activity = activity;
        this.context = activity;
        mValues = items;
        pos = position;
        // This Handler uses the looper of the thread that builds the adapter, so posted runnables
        // run on that thread.
        handler = new Handler();

    }

    /**
     * viewType is used as an index into mValues, so each row's view type is its position and the
     * row gets the layout chosen by its own profile image.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (TextUtils.isEmpty(mValues.get(viewType).getProfileImage())) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.team_item_initial, parent, false);
            return new TeamAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.team_item, parent, false);
            return new TeamAdapter.ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(TeamAdapter.ViewHolder holder, int position) {
        TherapistList resource = mValues.get(position);

        if (resource != null) {
            holder.mItem = resource;

            // Credentials are appended after ", " only when they are non-empty, giving "name,
            // credentials". Otherwise only the name is shown.
            if (resource.getUserName() != null
                    && (resource.getCredentials() == null || resource.getCredentials().isEmpty())) {
                holder.teamName.setText(resource.getUserName());
            } else if (resource.getCredentials() != null && !resource.getCredentials().isEmpty()) {
                holder.teamName.setText(resource.getUserName() + ", " + resource.getCredentials());
            } else {
                holder.teamName.setText(resource.getUserName());
            }

            if (LocaleTranslate.getInstance().isLocale()) {
                holder.designationTxt.setText(resource.getDesignation());
            } else {
                String translate = LocaleTranslate.getInstance().openJsonFile(context, "Spanish", resource.getDesignation());

                // A null or empty translation falls back to the stored designation.
                if (translate != null && translate.length() > 0)
                    holder.designationTxt.setText(translate);
                else
                    holder.designationTxt.setText(resource.getDesignation());
            }
            if (resource.getEmailAddress() != null && !resource.getEmailAddress().isEmpty())
            {
                holder.emailTxt.setVisibility(View.VISIBLE);
                SpannableString content = new SpannableString(context.getString(R.string.email) + ": " + resource.getEmailAddress());
                // The underline starts at fixed offset 7 whatever the label's length, as in the
                // resources list.
                content.setSpan(new UnderlineSpan(), 7, content.length(), 0);
                holder.emailTxt.setText(content);
            } else
                holder.emailTxt.setVisibility(View.GONE);

            if (resource.getUserPhone() != null && !resource.getUserPhone().isEmpty()) {
                if (resource.getUserExtension() == null || resource.getUserExtension().isEmpty()) {
                    holder.phoneTxt.setVisibility(View.VISIBLE);
                    holder.phoneTxt.setText(activity.getString(R.string.phone) + ": " + mValues.get(position).getUserPhone());
                } else {
                    holder.phoneTxt.setVisibility(View.VISIBLE);
                    holder.phoneTxt.setText(activity.getString(R.string.phone) + ": " + mValues.get(position).getUserPhone() +
                            " ext. " + mValues.get(position).getUserExtension());
                }

            } else
                holder.phoneTxt.setVisibility(View.GONE);

            // An empty image draws a round initial, and a non-empty one loads the photo
            // circle-cropped. Both get a border in the item's colour, or #A8C6E2 when that is
            // empty. Color.parseColor throws IllegalArgumentException on an unparseable colour. A
            // null image draws the initial too, so a recycled row never keeps another picture.
            String userImage = resource.getProfileImage();
            String color = "#A8C6E2";
            if (userImage == null || userImage.isEmpty())
            {
                // The typeface is loaded from assets on every bind of an initial-style row.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTMedium.otf");
                TextDrawable drawable = TextDrawable.builder().beginConfig()
                        .textColor(context.getResources().getColor(R.color.dark_grey))
                        .width((int) context.getResources().getDimension(R.dimen._48sdp))         // width in px
                        .height((int) context.getResources().getDimension(R.dimen._48sdp))        // height in px
                        .withBorder((int) context.getResources().getDimension(R.dimen._2sdp),
                                Color.parseColor(!mValues.get(position).getColor().isEmpty()
                                ? mValues.get(position).getColor() : color))
                        .useFont(typeface)
                        .fontSize(Math.round(context.getResources().getDimension(R.dimen.text_size_textdrawable)))
                        .toUpperCase()
                        .endConfig()
                        .buildRound(AppUtils.getInitialCharacter(mValues.get(position).getUserName()), (Color.WHITE));
                holder.teamProfilePic.setImageDrawable(drawable);
            } else {
                Glide.with(context)
                        .load(mValues.get(position).getProfileImage())
                        .centerCrop()
                        .placeholder(R.drawable.profile_placeholder_round)
                        .bitmapTransform(new CircleTransformTeam(context, Color.parseColor(!mValues.get(position).getColor().isEmpty() ?
                                mValues.get(position).getColor() : color), (int) context.getResources().getDimension(R.dimen._3sdp)))
                        .dontAnimate()
                        .into(holder.teamProfilePic);
                // Photo rows are forced to a 60sdp square. Initial rows keep the size from
                // their layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._60sdp),
                        (int) context.getResources().getDimension(R.dimen._60sdp));
                holder.teamProfilePic.setLayoutParams(layoutParams);
            }
            holder.emailTxt.setOnClickListener(view -> {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mValues.get(position).getEmailAddress()});
                activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            });

            // The tap opens the dialer, which needs no permission.
            holder.phoneTxt.setOnClickListener(view -> {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + mValues.get(position).getUserPhone()));
                activity.startActivity(callIntent);
            });
            // The blue tint is applied only here. Rows at other positions keep whatever background
            // they already have.
            if (position == Integer.parseInt(pos)) {
                holder.mView.setBackgroundColor(context.getResources().getColor(R.color.blue));
            }

            // Remove the highlight from the selected row after a second
            final Runnable runnable = () -> {
                if (position == Integer.parseInt(pos)) {
                    // This is the view's drawing-cache background colour, which is 0 (transparent)
                    // unless it has been set.
                    int colorFrom = holder.mView.getDrawingCacheBackgroundColor();
                    holder.mView.setBackgroundColor(colorFrom);
                }

            };

            // A runnable is posted on every bind, including for rows that are not highlighted.
            // Those runnables do nothing because the position check fails.
            handler.postDelayed(runnable, 1000);

        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views. The profile image is held as a plain ImageView because both row
     * layouts supply it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public CustomTextView teamName, designationTxt;
        public TherapistList mItem;
        public CustomTextView emailTxt, phoneTxt;
        public ImageView teamProfilePic;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            teamName = view.findViewById(R.id.team_name);
            designationTxt = view.findViewById(R.id.designation_txt);
            emailTxt = view.findViewById(R.id.email_txt);
            phoneTxt = view.findViewById(R.id.phone_txt);
            teamProfilePic = view.findViewById(R.id.team_profile_pic);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + teamName.getText() + "'";
        }
    }
}
