/*
 * Feeds a RecyclerView a flat list in three row kinds: offline map packages, group rows and
 * web-view rows. The kind depends on whether a position appears in groupPositions or
 * webViewPositions. Package rows show a preview image, name, size or download progress, validity
 * date and author. Click, long click and cancel-button presses go to the three
 * NetworkActionListener fields. Progress comes from a map keyed by package id; rebinding a row
 * with payloadMarker refreshes only its state text, progress bar and cancel button.
 */
package app.map.offline;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.overlay2.MapDescriptionData;
import app.map.overlay2.OfflineMapPackage;
import app.map.overlay2.ThumbnailLoadTask;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for the recyclerList view that is used for displaying the available networks list.
 * It can display all available networks and allows interactions, such as a download action, or selecting the network
 */
public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkViewHolder> {

    /**
     * Shared by all instances and fixed to the default locale when the class loads; formats a
     * package's validity start as day, abbreviated month and four-digit year.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("d. MMM yyyy", Locale.getDefault());
    /**
     * Compared by identity in onBindViewHolder: a partial rebind carrying this object updates only
     * the download state, leaving the preview and its thumbnail task alone.
     */
    public static final Object payloadMarker = new Object();

    public boolean showDownloads;
    public Context context;
    /**
     * When nonzero, a static preview shown for every package row; zero makes bindNetwork load a
     * per-package thumbnail instead.
     */
    @DrawableRes
    public int previewResId = 0;
    /**
     * Placeholder shown while a thumbnail loads; zero falls back to the built-in preview
     * background.
     */
    @DrawableRes
    public int fallbackResId = 0;

    /**
     * Row data by adapter position: OfflineMapPackage for type 0 rows and MapDescriptionData for
     * group and web-view rows. onBindViewHolder casts by view type, so an entry of the wrong kind
     * throws ClassCastException.
     */
    public List<Object> items = new LinkedList<>();
    /**
     * Holds adapter positions, matched directly against the position in getItemViewType.
     */
    public List<Integer> groupPositions = new LinkedList<>();
    public List<Integer> webViewPositions = new LinkedList<>();
    /**
     * Maps package id to download progress; an absent entry hides that row's progress bar and
     * cancel button, so the empty default hides them all.
     */
    public Map<String, Integer> downloadProgress = Collections.emptyMap();
    public String title;
    public String footer;

    /**
     * The id argument becomes the title; setHasStableIds makes RecyclerView match rows across
     * changes by getItemId.
     */
    public NetworkListAdapter(Context context, String id, boolean showDownloads, @DrawableRes int previewResId, @DrawableRes int fallbackResId, String footer) {
        this.context = context;
        this.title = id;
        this.footer = footer;
        this.showDownloads = showDownloads;
        this.previewResId = previewResId;
        this.fallbackResId = fallbackResId;

        setHasStableIds(true);
    }

    public NetworkActionListener clickListener;
    public NetworkActionListener longClickListener;
    public NetworkActionListener downloadListener;

    public List<Object> getItems() { return items; }
    /**
     * Setters only swap the reference and make no notify call, so a change shows only after the
     * adapter is notified.
     */
    public void setItems(List<Object> items) { this.items = items; }
    public List<Integer> getGroupPositions() { return groupPositions; }
    public void setGroupPositions(List<Integer> groupPositions) { this.groupPositions = groupPositions; }
    public List<Integer> getWebViewPositions() { return webViewPositions; }
    public void setDownloadProgress(Map<String, Integer> downloadProgress) { this.downloadProgress = downloadProgress; }
    public boolean getShowDownloads() { return showDownloads; }
    public Context getContext() { return context; }
    public String getTitle() { return title; }
    public String getFooter() { return footer; }
    public void setClickListener(NetworkActionListener listener) { clickListener = listener; }
    public void setLongClickListener(NetworkActionListener listener) { longClickListener = listener; }
    public void setDownloadListener(NetworkActionListener listener) { downloadListener = listener; }

    /**
     * Holds the child views of all three row layouts; a view missing from a layout comes back null
     * from findViewById, which is why the bind code checks most of them.
     */
    public class NetworkViewHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage;
        public TextView titleView;
        public TextView stateView;
        public TextView validationView;
        public TextView authorView;
        public ProgressBar progressBar;
        public View cancelButton;

        public NetworkViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.image_network_preview);
            titleView = itemView.findViewById(R.id.text_network_title);
            stateView = itemView.findViewById(R.id.text_network_state);
            validationView = itemView.findViewById(R.id.text_network_validation);
            authorView = itemView.findViewById(R.id.text_network_author);
            progressBar = itemView.findViewById(R.id.progress_network_loading);
            cancelButton = itemView.findViewById(R.id.progress_network_cancel);
        }
    }

    /**
     * Maps getItemViewType's codes to layouts: 1 is a group row, 2 a web view, anything else a
     * package line.
     */
    @Override
    public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @LayoutRes int layoutRes = R.layout.haf_view_network_line;

        if (viewType == 1) {
            layoutRes = R.layout.haf_view_network_group;
        } else if (viewType == 2) {
            layoutRes = R.layout.haf_view_network_webview;
        }

        final View view = LayoutInflater.from(context)
                .inflate(layoutRes, parent, false);

        return new NetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, int position) {
        // A full bind goes through the payload overload with an empty list, so both paths share
        // one dispatch.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, int position, List<Object> payloads) {
        Object dataItem = items.get(position);

        // For package rows, an empty payload list means a full bind and a list containing
        // payloadMarker redraws only the download state. Any other payload leaves the row
        // unchanged.
        if (getItemViewType(position) == 0) {
            if (payloads.isEmpty()) {
                bindNetwork(holder, (OfflineMapPackage) dataItem);
            } else if (payloads.contains(payloadMarker)) {
                bindDownloadState(holder, (OfflineMapPackage) dataItem);
            } else if (getItemViewType(position) == 2) {
                HeaderItem headerItem = (HeaderItem) dataItem;

                if (holder.titleView != null && headerItem.context.getString(headerItem.titleResId) != null)
                    holder.titleView.setText(headerItem.context.getString(headerItem.titleResId));

                if (holder.validationView != null && headerItem.context.getString(headerItem.subtitleResId) != null)
                    holder.validationView.setText(headerItem.context.getString(headerItem.subtitleResId));
            }
        } else {

            // Group and web-view rows both carry a MapDescriptionData and show only a title.
            MapDescriptionData networkItem = (MapDescriptionData) dataItem;

            if (holder.titleView != null) {

                if (networkItem.getDescription() != null) {
                    holder.titleView.setText(networkItem.getDescription());
                } else {
                    // optString yields an empty string for a missing key, so an object holding
                    // only an id of "alpine" shows "alpine" as its title.
                    String name = networkItem.json.optString("name");
                    holder.titleView.setText("".equals(name) ? networkItem.json.optString("id") : name);

                }
            }
        }
    }

    public final void bindNetwork(NetworkViewHolder holder, OfflineMapPackage network) {

        // Listeners are set again on each bind and capture this row's package, so a recycled
        // holder never reports the package it showed before.
        holder.itemView.setOnClickListener(view -> onItemClick(network, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(network, view));
        Resources r = context.getResources();
        if (holder.previewImage != null) {
            // A fixed preview skips thumbnail loading entirely.
            if (previewResId != 0) {
                holder.previewImage.setImageResource(previewResId);
                holder.previewImage.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                holder.previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                if (fallbackResId != 0) {
                    holder.previewImage.setImageResource(fallbackResId);
                } else {
                    holder.previewImage.setImageResource(R.drawable.haf_bg_network_preview);
                }
                // The holder's previous thumbnail task lives in the image tag. Cancelling it stops
                // a late result for another package from landing in this recycled view;
                // cancel(false) does not interrupt a task that is already running.
                if (holder.previewImage.getTag() instanceof AsyncTask) {
                    AsyncTask lastThumbnailTask = (AsyncTask) holder.previewImage.getTag();
                    lastThumbnailTask.cancel(false);
                }

                final ThumbnailLoadTask thumbnailLoadTask = new ThumbnailLoadTask(network, holder.previewImage);
                // The tag is set before execute so the next bind of this holder can find this task
                // and cancel it.
                holder.previewImage.setTag(thumbnailLoadTask);
                thumbnailLoadTask.execute();
            }
        }

        // The name is localized with the title view's own context.
        ViewUtilsKt.setTextSafe(holder.titleView, (CharSequence) network.getLocalizedName(holder.titleView.getContext()));
        bindDownloadState(holder, network);

        if (holder.validationView != null) {
            // Optional fields hide their views when absent, so a recycled row doesn't keep the
            // previous package's date or author.
            if (network.getValidFrom() != null) {
                holder.validationView.setText(r.getString(R.string.haf_network_valid_since, dateFormat.format(network.getValidFrom().getDate())));
                ViewUtilsKt.setVisibleOrGoneCompat(holder.validationView, true);
            } else {
                ViewUtilsKt.setVisibleOrGoneCompat(holder.validationView, false);
            }
        }

        if (holder.authorView != null) {
            if (network.getCreator() != null) {
                holder.authorView.setText(r.getString(R.string.haf_network_author, network.getCreator()));
                ViewUtilsKt.setVisibleOrGoneCompat(holder.authorView, true);
            } else {
                ViewUtilsKt.setVisibleOrGoneCompat(holder.authorView, false);
            }
        }
    }

    public final void bindDownloadState(NetworkViewHolder holder, OfflineMapPackage network) {

        // Read once and used both for the text branch and for the visibility of the progress bar
        // and cancel button below.
        Integer progress = downloadProgress.get(network.getId());
        // A package without a positive zip size keeps whatever state text the view already has.
        if (holder.stateView != null && network.getZipSize() > 0) {
            // A progress of 100 counts as finished unless the zip is marked complete. A
            // complete zip with no progress entry shows the active state with its size.
            if (network.isZipComplete() || (progress != null && progress != 100)) {
                if (progress != null) {
                    holder.progressBar.setProgress(progress);
                    holder.stateView.setText(holder.stateView.getResources().getString(R.string.haf_network_downloading_item, progress));
                    holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.haf_map_download_complete));

                } else {
                    // Converts bytes to mebibytes as a double: a zip of 5,242,880 bytes gives 5.0.
                    holder.stateView.setText(holder.stateView.getResources().getString(R.string.haf_network_state_active, network.getZipSize() / 1024d / 1024d));
                    holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.haf_map_download_complete));
                }
            } else {
                // A progress of 100 on a zip not marked complete lands here and shows the
                // available size, while the progress bar below stays visible because an entry
                // exists.
                holder.stateView.setText(holder.stateView.getResources().getString(R.string.haf_network_state_inactive, network.getZipSize() / 1024d / 1024d));
                holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.haf_map_download_available));

            }
        }
        // Visibility depends only on a progress entry existing, regardless of the size check
        // above.
        ViewUtilsKt.setVisibleOrGoneCompat(holder.progressBar, progress != null);
        ViewUtilsKt.setVisibleOrGoneCompat(holder.cancelButton, progress != null);

        // The cancel button reports this row's package through downloadListener.
        holder.cancelButton.setOnClickListener(view -> onDownloadClick(network, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Group membership is checked first, so a position in both lists becomes a group row, and
        // a position in neither is a package row. contains walks the linked lists, so each call
        // takes time linear in their length.
        if (groupPositions.contains(position)) return 1;
        if (webViewPositions.contains(position)) return 2;

        return 0;
    }


    private void onItemClick(@NonNull OfflineMapPackage map, View view) {
        if (clickListener != null) {
            clickListener.onAction(map);
        }
    }

    private boolean onItemLongClick(@NonNull OfflineMapPackage map, @NonNull View view) {
        if (longClickListener != null) {
            longClickListener.onAction(map);
        }

        // Returning true consumes the long press even when no listener is set, so no ordinary
        // click follows it.
        return true;
    }

    private void onDownloadClick(@NonNull OfflineMapPackage map, View view) {
        if (downloadListener != null) {
            downloadListener.onAction(map);
        }
    }

    /**
     * Turns a string resource name into its id in the app's package; a null or empty name, or a
     * name with no matching resource, gives 0.
     */
    public final int getStringResId(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }

        String packageName = context.getApplicationInfo().packageName;
        Resources resources = context.getResources();
        return resources.getIdentifier(id, "string", packageName);
    }

    /**
     * A list entry titled from a string resource; its description is never null, so
     * onBindViewHolder uses it and never reaches the JSON fallback.
     */
    public class LocalNetworkItem extends MapDescriptionData {
        public int textResId;

        public LocalNetworkItem(Context context, int textResId) {
            super(context, null);
            this.textResId = textResId;
        }

        @Override
        public String getDescription() {
            // Resolved with the adapter's context rather than the one passed to the constructor,
            // and looked up again on every call.
            return NetworkListAdapter.this.context.getString(textResId);
        }

    }

    /**
     * Holds string resource ids, which are resolved through the stored context when a row is
     * bound.
     */
    public class HeaderItem {
        public Context context;
        public int titleResId;
        public int subtitleResId;

        public HeaderItem(Context context, int titleResId, int subtitleResId, String title) {
            this.context = context;
            this.titleResId = titleResId;
            this.subtitleResId = subtitleResId;
        }
    }

    /**
     * Interface definition for click actions on a network item.
     */
    public interface NetworkActionListener {
        /**
         * Receives the package of the row that was clicked, long-clicked or had its cancel button
         * pressed, depending on which listener field holds the instance.
         */
        void onAction(OfflineMapPackage network);
    }

}
