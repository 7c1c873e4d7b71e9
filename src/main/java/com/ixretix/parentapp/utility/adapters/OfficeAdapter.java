/*
 * Lists office contacts: people with a name, a translated designation, an email, a phone and a
 * photo, plus non-person entries that act as a call button. Bind chooses the designation text by
 * locale, then splits on getIsPerson. Person rows show contact lines only for non-empty values and
 * load a photo or draw an initial; other rows hide those lines and show a call icon. Click
 * handlers read the item again by bound position: non-person rows dial on a row tap, while person
 * rows dial or compose an email from their own text lines. Dialing uses ACTION_DIAL, which opens
 * the dialer with the number filled in.
 */
package com.ixretix.parentapp.utility.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.OfficeDetail;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CircleTransform;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.TextDrawable;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.ViewHolder> {

    /**
     * Held by reference; every bind and click reads it by position.
     */
    private final List<OfficeDetail> mValues;
    private int PERMISSION_REQUEST_CALL_PHONE = 101;

    private final Activity activity;


    public OfficeAdapter(Activity activity, List<OfficeDetail> items) {
        this.activity = activity;
        mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.office_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mItem = mValues.get(position);
        holder.teamName.setText((mValues.get(position)).getPersonName());

        // When isLocale is false, the designation is looked up in the Spanish JSON through
        // openJsonFile; an empty result falls back to the raw designation.
        if (LocaleTranslate.getInstance().isLocale()) {
            holder.designationTxt.setText((mValues.get(position)).getDesignation());
        } else {
            String translate = LocaleTranslate.getInstance().openJsonFile(activity, "Spanish", (mValues.get(position)).getDesignation());
            if (translate.length() > 0) {
                holder.designationTxt.setText(translate);
            } else {
                holder.designationTxt.setText((mValues.get(position)).getDesignation());
            }
        }

        // This branch reaches past the phone and photo blocks, since its closing brace is the one
        // after the initials drawable. Email, phone and photo handling therefore apply only to
        // person rows.
        if ((mValues.get(position)).getIsPerson()) {

            if ((mValues.get(position)).getEmail().isEmpty()){
                holder.teamEmailTxt.setVisibility(View.GONE);
            }else {
                holder.teamEmailTxt.setVisibility(View.VISIBLE);
                // The underline span starts at a fixed offset of 7, so it begins right after the
                // label only when the label plus ": " is seven characters long.
                SpannableString content = new SpannableString(activity.getString(R.string.email)+": " + (mValues.get(position)).getEmail());
                content.setSpan(new UnderlineSpan(), 7, content.length(), 0);
                holder.teamEmailTxt.setText(content);
            }


        // An empty phone hides the line. Otherwise any extension is appended; for example, phone
        // 5551234 with extension 12 gives "<phone label>: 5551234 ext. 12".
        if ((mValues.get(position)).getPhone().isEmpty()){
            holder.teamPhoneTxt.setVisibility(View.GONE);
        } else {
            if((mValues.get(position)).getExtension().isEmpty()) {
                holder.teamPhoneTxt.setVisibility(View.VISIBLE);
                holder.teamPhoneTxt.setText(activity.getString(R.string.phone)+": " + (mValues.get(position)).getPhone());
            }
            else {
                holder.teamPhoneTxt.setVisibility(View.VISIBLE);
                holder.teamPhoneTxt.setText(activity.getString(R.string.phone)+": " + (mValues.get(position)).getPhone() + " " + "ext." + " " + (mValues.get(position)).getExtension());
            }
        }

        // Null and empty URLs both take the initials path. A half-resolution thumbnail loads
        // first, the placeholder covers the wait, and dontAnimate turns off the cross-fade into
        // the circular view.
        if ((mValues.get(position)).getProfileImage() != null && !(mValues.get(position)).getProfileImage().isEmpty()) {
            Glide.with(activity)
                    .load(mValues.get(position).getProfileImage())
                    .centerCrop()
                    .thumbnail(0.5f)
                    .bitmapTransform(new CircleTransform(activity, -1, 1))
                    .placeholder(R.drawable.place_holder)
                    .dontAnimate()
                    .into(holder.teamProfilePic);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so a late
            // photo cannot overwrite the initials set below.
            Glide.clear(holder.teamProfilePic);
            // The font is loaded from assets again on each bind of such a row.
            Typeface typeface = Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/FuturaPTMedium.otf");

            // Builds a 48sdp round badge with a black 2sdp border. It holds the upper-cased text
            // that AppUtils.getInitialCharacter returns for the person's name.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(activity.getResources().getColor(R.color.title_dark_grey))
                    .width((int) activity.getResources().getDimension(R.dimen._48sdp))
                    .height((int) activity.getResources().getDimension(R.dimen._48sdp))
                    .withBorder((int) activity.getResources().getDimension(R.dimen._2sdp), Color.parseColor("#000000"))
                    .useFont(typeface)
                    .fontSize(Math.round(activity.getResources().getDimension(R.dimen.text_size_textdrawable)))
                    .toUpperCase()
                    .endConfig()
                    .buildRound(AppUtils.getInitialCharacter((mValues.get(position)).getPersonName()), -1);

            holder.teamProfilePic.setImageDrawable(drawable);
        }
        } else {
            // A recycled person row leaves no contact fields or pending photo behind.
            holder.teamEmailTxt.setVisibility(View.GONE);
            holder.teamPhoneTxt.setVisibility(View.GONE);
            Glide.clear(holder.teamProfilePic);
            // Non-person rows always show the call icon in place of a photo.
            holder.teamProfilePic.setImageResource(R.drawable.call);
        }

        // Row taps act only for non-person entries, dialing their phone number; person rows rely
        // on their email and phone lines instead.
        holder.mView.setOnClickListener(view -> {
            if (!mValues.get(position).getIsPerson()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mValues.get(position).getPhone()));
                activity.startActivity(intent);
            }
        });

        // Sends ACTION_SEND with type text/plain and the address in EXTRA_EMAIL, wrapped in a
        // chooser so the user picks the mail app.
        holder.teamEmailTxt.setOnClickListener(view -> {
            if ((mValues.get(position)).getIsPerson()) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{(mValues.get(position)).getEmail()});
                activity.startActivity(Intent.createChooser(email, "Send email..."));
            }
        });

        // A phone tap on a person row opens the dialer, as the row tap does; it needs no permission.
        holder.teamPhoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((mValues.get(position)).getIsPerson()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mValues.get(position).getPhone()));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public CustomTextView teamName, teamEmailTxt, teamPhoneTxt, designationTxt;
        public CircleImageView teamProfilePic;
        public OfficeDetail mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            teamName = mView.findViewById(R.id.team_name);
            teamEmailTxt = mView.findViewById(R.id.team_email_txt);
            teamPhoneTxt = mView.findViewById(R.id.team_phone_txt);
            teamProfilePic = mView.findViewById(R.id.team_profile_pic);
            designationTxt = mView.findViewById(R.id.designation_txt);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + teamName.getText() + "'";
        }
    }
}
