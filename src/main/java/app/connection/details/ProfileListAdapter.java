/*
 * Lists request profiles behind a leading "none" entry, and that entry exists only when at least
 * one profile is present. Position 0 maps to no profile and position n to profile n - 1. getView
 * inflates a new row on every call without reusing convertView, stores the holder and the profile
 * as view tags, and attaches the shared click listener to every row. The long-click and swipe
 * listeners are attached only to profile rows.
 */
package app.connection.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.config.AppConfig;
import app.request.profile.RequestProfile;
import app.util2.ProfileOptionsSummary;

import de.talnolor.android.R;
import de.talnolor.ui.view.HorizontalSwipeLayout;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.Collections;
import java.util.List;

public class ProfileListAdapter extends BaseAdapter {

    public Context context;
    public List<RequestProfile> profiles = Collections.emptyList();
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public HorizontalSwipeLayout.SwipeListener swipeListener;
    public String noNameLabel;

    public ProfileListAdapter(Context context, View.OnClickListener clickListener, View.OnLongClickListener longClickListener, HorizontalSwipeLayout.SwipeListener swipeListener) {
        this.context = context;
        noNameLabel = context.getString(R.string.haf_option_active_profile_noname);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.swipeListener = swipeListener;
    }

    @Override
    public int getCount() {
        int count = profiles.size();
        // An empty list shows no rows at all, not even the none entry; for example, 2 profiles
        // give 3 rows.
        return count == 0 ? count : count + 1;
    }

    @Override
    public Object getItem(int position) {
        // The none row has no profile, so position 0 returns null.
        return position == 0 ? null : profiles.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.haf_profile_list_item, parent, false);

        ProfileViewHolder holder = new ProfileViewHolder();
        holder.nameView = v.findViewById(R.id.profile_list_item_name);
        holder.descriptionView = v.findViewById(R.id.profile_list_item_description);
        holder.swipeLayout = v.findViewById(R.id.profile_list_item);
        v.setTag(R.id.tag_view_holder, holder);

        RequestProfile profile = (RequestProfile) getItem(position);

        // The none row hides its description and turns off both swipe and long-click.
        if (position == 0) {
            holder.nameView.setText(R.string.haf_profiles_list_entry_none);
            holder.descriptionView.setText(null);
            holder.descriptionView.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);
            v.setOnLongClickListener(null);
        } else {
            // A profile without a name shows the label that was read once in the constructor.
            holder.nameView.setText(TextUtils.isEmpty(profile.name) ? noNameLabel : profile.name);
            ProfileOptionsSummary summary = new ProfileOptionsSummary(context, profile.requestParams);
            summary.valid = true;
            summary.profileDisabled = true;
            holder.descriptionView.setText(OptionDescriptionView.getDescriptionText(summary, context.getResources()));
            // Swipe-to-delete stays off unless the app property
            // CONN_OPTIONS_PROFILES_SWIPE_TO_DELETE is true.
            holder.swipeLayout.setSwipeEnabled(AppConfig.INSTANCE.properties.getBoolean("CONN_OPTIONS_PROFILES_SWIPE_TO_DELETE", false));
            holder.swipeLayout.setOnSwipeListener(swipeListener);
            v.setOnLongClickListener(longClickListener);
        }

        v.setOnClickListener(clickListener);
        // For the none row this tag is null, so code that reads it has to handle the missing
        // profile.
        v.setTag(R.id.tag_profile, profile);

        return v;
    }

    public static class ProfileViewHolder {

        public TextView nameView;
        public TextView descriptionView;
        public HorizontalSwipeLayout swipeLayout;

    }
}
