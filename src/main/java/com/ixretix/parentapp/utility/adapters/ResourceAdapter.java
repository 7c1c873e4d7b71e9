package com.ixretix.parentapp.utility.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.parentapp.R;
import com.ixretix.parentapp.data.model.SupportDetails;
import com.ixretix.parentapp.utility.LocaleTranslate;
import com.ixretix.parentapp.utility.customs.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lists SupportDetails rows in the team_item layout. Tapping the email line opens a chooser for
 * sending mail, and tapping the phone line opens the dialer.
 */
public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ViewHolder> {

    private int PERMISSION_REQUEST_CALL_PHONE = 101;
    private final Activity activity;
    private final List<SupportDetails> mValues;

    public ResourceAdapter(Activity activity, List<SupportDetails> items) {
        this.activity = activity;
        mValues = items;
    }

    @Override
    public ResourceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResourceAdapter.ViewHolder holder, int position) {

        holder.mItem = mValues.get(position);

        // When isLocale() is true, the stored designation is shown as is. Otherwise it is looked
        // up in the Spanish JSON, and an empty result falls back to the stored text.
        if (LocaleTranslate.getInstance().isLocale()) {
            holder.teamName.setText(mValues.get(position).getDesignation());
        } else {
            String translate = LocaleTranslate.getInstance().openJsonFile(activity, "Spanish", mValues.get(position).getDesignation());

            if (translate.length() > 0)
                holder.teamName.setText(translate);
            else
                holder.teamName.setText(mValues.get(position).getDesignation());
        }

        // This layout has a separate designation line, but it is hidden because the designation is
        // already shown in the name slot.
        holder.designationTxt.setVisibility(View.GONE);

        if (mValues.get(position).getEmail().isEmpty()) {
            holder.emailTxt.setVisibility(View.GONE);
        } else {
            holder.emailTxt.setVisibility(View.VISIBLE);
            SpannableString content = new SpannableString(activity.getString(R.string.email) + ": " + mValues.get(position).getEmail());
            // The underline starts at fixed offset 7, not at the end of the label. It only begins
            // exactly at the address when the label is five characters long (5 + ": " = 7).
            content.setSpan(new UnderlineSpan(), 7, content.length(), 0);
            holder.emailTxt.setText(content);
        }
        if (mValues.get(position).getPhone().isEmpty()) {
            holder.phoneTxt.setVisibility(View.GONE);
        } else {
            // " ext. " and the extension are appended only when the extension is non-empty.
            if (mValues.get(position).getExtension().isEmpty()) {
                holder.phoneTxt.setVisibility(View.VISIBLE);
                holder.phoneTxt.setText(activity.getString(R.string.phone) + ": " + mValues.get(position).getPhone());
            } else {
                holder.phoneTxt.setVisibility(View.VISIBLE);
                holder.phoneTxt.setText(activity.getString(R.string.phone) + ": " + mValues.get(position).getPhone() +
                        " ext. " + mValues.get(position).getExtension());
            }
        }
        holder.teamProfilePic.setImageResource(R.drawable.call);
        // The item is read again at click time using the position captured when this row was
        // bound.
        holder.emailTxt.setOnClickListener(view -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mValues.get(position).getEmail()});
            activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        });

        // A tap opens the dialer, which needs no permission.
        holder.phoneTxt.setOnClickListener(view -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // Only the bare number goes into the tel: URI, and the extension is left out.
            callIntent.setData(Uri.parse("tel:" + mValues.get(position).getPhone()));
            activity.startActivity(callIntent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views so they are looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public CustomTextView teamName, emailTxt, phoneTxt;
        public SupportDetails mItem;
        public CircleImageView teamProfilePic;
        public CustomTextView designationTxt;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            teamName = view.findViewById(R.id.team_name);
            emailTxt = view.findViewById(R.id.email_txt);
            phoneTxt = view.findViewById(R.id.phone_txt);
            teamProfilePic = view.findViewById(R.id.team_profile_pic);
            designationTxt = view.findViewById(R.id.designation_txt);


        }

        @Override
        public String toString() {
            return super.toString() + " '" + teamName.getText() + "'";
        }
    }
}
