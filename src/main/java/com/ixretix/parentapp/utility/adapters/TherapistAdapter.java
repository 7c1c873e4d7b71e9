/*
 * Shows a horizontal strip of therapist avatars, one per entry of the list passed in. Each
 * position is its own view type, so onCreateViewHolder can look up the same entry and choose the
 * initial-letter layout or the photo layout before onBindViewHolder fills it. An entry with no
 * profile image gets a round badge with the first character of its user name, and any other entry
 * gets its image loaded by Glide into a bordered circle. Tapping an avatar stores that therapist's
 * employee id and moves to the team screen through MainActivity.
 */
package com.ixretix.parentapp.utility.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixretix.parentapp.R;
import com.ixretix.parentapp.activity.maindrawer.MainActivity;
import com.ixretix.parentapp.data.model.TherapistList;
import com.ixretix.parentapp.utility.AppUtils;
import com.ixretix.parentapp.utility.CircleTransform;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.ixretix.parentapp.utility.TextDrawable;

import java.util.List;

public class TherapistAdapter extends RecyclerView.Adapter<TherapistAdapter.ViewHolder> {
    /**
     * Used for assets, resources, Glide, preferences and navigation; loadFragment branches on
     * whether it is a MainActivity.
     */
    private Activity context;
    private final List<TherapistList> therapistModelList;
    /**
     * CustomToolbar passes true when it supplies its own therapist list and false when it builds
     * the list from local data.
     */
    private boolean appointment;
    public Activity mainActivityContext;

    public TherapistAdapter(Activity context, List<TherapistList> therapistModelList, boolean appointment, Activity mainActivityContext) {
        this.context = context;
        this.therapistModelList = therapistModelList;
        this.appointment = appointment;
        this.mainActivityContext = mainActivityContext;
    }

    /**
     * Indexes the list with viewType, which equals the adapter position, and an empty image string
     * selects the initial-letter layout. A null list would give an empty string here, but
     * getItemCount is then zero and no holder is requested.
     */
    @Override
    public TherapistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the item position (see getItemViewType)
        String profileImage = therapistModelList != null ? therapistModelList.get(viewType).getProfileImage() : "";

        if (profileImage.isEmpty())
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.therapist_item_initial, parent, false));
        else
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.therapist_item, parent, false));
    }

    /**
     * With a null list nothing is bound. Otherwise the holder remembers its entry in mItem and the
     * avatar gets either a text badge or a Glide image, using the same emptiness test as
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (therapistModelList != null) {
            holder.mItem = therapistModelList.get(position);
            Log.d(context.getClass().getSimpleName(), "profile image url :" + therapistModelList.get(position).getProfileImage());
            if (therapistModelList.get(position).getProfileImage().isEmpty()) {
                if (appointment) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTMedium.otf");
                    // Builds a white round badge with the upper-cased initial in dark grey Futura.
                    // The border uses the entry's color string, or the fixed hex color when that
                    // string is empty. The font asset is read again on every bind.
                    TextDrawable drawable = TextDrawable.builder().beginConfig()
                            .textColor(context.getResources().getColor(R.color.dark_grey))
                            .withBorder((int) context.getResources().getDimension(R.dimen._2sdp), Color.parseColor(!therapistModelList.get(position).getColor().isEmpty() ? therapistModelList.get(position).getColor() : "#A8C6E2"))
                            .useFont(typeface).fontSize(Math.round(context.getResources().getDimension(R.dimen.text_size_textdrawable)))
                            .toUpperCase()
                            .endConfig()
                            .buildRound(AppUtils.getInitialCharacter(therapistModelList.get(position).getUserName()),
                                    Color.WHITE);
                    holder.therapistProfilePic.setImageDrawable(drawable);
                } else {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaPTMedium.otf");
                    TextDrawable drawable = TextDrawable.builder().beginConfig()
                            .textColor(context.getResources().getColor(R.color.dark_grey))
                            .withBorder((int) context.getResources().getDimension(R.dimen._2sdp), Color.parseColor(!therapistModelList.get(position).getColor().isEmpty() ? therapistModelList.get(position).getColor() : "#A8C6E2"))
                            .useFont(typeface).fontSize(Math.round(context.getResources().getDimension(R.dimen.text_size_textdrawable)))
                            .toUpperCase()
                            .endConfig()
                            .buildRound(AppUtils.getInitialCharacter(therapistModelList.get(position).getUserName()),
                                    Color.WHITE);
                    holder.therapistProfilePic.setImageDrawable(drawable);
                }
            } else {
                // Loads the image centre-cropped, with a half-size thumbnail first, a placeholder
                // and no animation. CircleTransform gets the same border color fallback as the
                // badge and a _3sdp width.
                Glide.with(context)
                        .load(therapistModelList.get(position).getProfileImage())
                        .centerCrop().thumbnail(0.5f).placeholder(R.drawable.place_holder)
                        .bitmapTransform(new CircleTransform(context, Color.parseColor(!therapistModelList.get(position).getColor().isEmpty() ? therapistModelList.get(position).getColor() : "#A8C6E2"), (int) context.getResources().getDimension(R.dimen._3sdp)))
                        .dontAnimate()
                        .into(holder.therapistProfilePic);
            }

            holder.therapistProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is saved as a string before loadFragment runs, so it is already
                    // stored when the team fragment loads or the current activity finishes.
                    CustomPreferenceManager.getInstance().saveTherapistScrollPosition(context, String.valueOf(therapistModelList.get(position).getHrEmployeeID()));
                    loadFragment();
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        if (therapistModelList != null) {
            return therapistModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Inside MainActivity it switches fragments in place. Otherwise it asks the activity in
     * AppUtils.contextMainActivity, if that is a MainActivity, to load the team fragment, and then
     * finishes the current activity.
     */
    public void loadFragment() {
        if (context instanceof MainActivity) {
            ((MainActivity) context).loadTeamsFragment();
        } else {
            if (AppUtils.contextMainActivity instanceof MainActivity) {
                ((MainActivity) AppUtils.contextMainActivity).loadTeamsFragment();
            }
            context.finish();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        ImageView therapistProfilePic;
        TherapistList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            therapistProfilePic = view.findViewById(R.id.therapist_profile_pic);
        }
    }

    /**
     * Every position gets its own view type, which is how onCreateViewHolder learns its entry; a
     * recycled holder can only come back for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
