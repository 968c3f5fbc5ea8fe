package app.connection.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CommonUtils;
import app.config.AppConfig;
import app.connection.details.ConnectionListHolder;
import app.connection.details.SectionListAdapter;
import app.data.ConnectionList;
import app.util2.AppUtils;
import app.util2.ProfileOptionsSummary;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.ui.view.OptionDescriptionView;

/**
 * Refreshes the overview views from the fragment's current state, skipping each view that is null.
 * Only force rebuilds the description, header and change-rating legend. Without force these keep
 * their previous content.
 */
public class UpdateViewsRunnable implements Runnable {

    public final ConnectionOverviewFragment owner;
    public final boolean force;

    public UpdateViewsRunnable(ConnectionOverviewFragment owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public void run() {
        // The description is rebuilt from the request's profile options, and its visibility
        // follows the same summary.
        if (owner.descriptionView != null && owner.request != null && force) {
            ProfileOptionsSummary summary = new ProfileOptionsSummary(owner.getContext(), owner.request);
            CharSequence text = OptionDescriptionView.getDescriptionText(summary, owner.getContext().getResources());
            owner.descriptionView.setDescriptionText(text);
            owner.descriptionView.setVisibility(OptionDescriptionView.getDescriptionVisibility(summary));
        }

        // Left alone while a refresh gesture is running. Otherwise it is enabled only if the
        // fragment can refresh, pull-to-refresh is configured and no refresh is in progress.
        if (owner.swipeRefresh != null && !owner.swipeRefresh.isRefreshing()) {
            owner.swipeRefresh.setEnabled(owner.canRefresh() && AppConfig.instance2.isPullToRefreshEnabled() && !owner.refreshing);
        }

        if (owner.headerView != null && owner.request != null && force) {
            owner.headerView.setData(owner.talnolorContext, owner.request);
        }

        // Shown whenever a connection list exists. With SHOW_NOTE_TEXT off, its text is set to
        // null, so it stays visible but empty.
        if (owner.noteText != null) {
            if (owner.connectionList != null) {
                Context context = owner.getContext();
                ConnectionList connectionList = owner.connectionList;
                Spanned hafNoteText = null;
                if (MainConfig.currentInstance.source.getBoolean("SHOW_NOTE_TEXT", false)) {
                    Resources resources = context.getResources();
                    // Each non-empty note resource adds one formatted entry. The heading is
                    // prepended only when at least one entry was added.
                    String note = "";
                    // The no-realtime hint needs both a list without realtime data and
                    // DISPLAY_NO_RT_HINT enabled.
                    if (!connectionList.hasRealtime() && MainConfig.currentInstance.source.getBoolean("DISPLAY_NO_RT_HINT", false)) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_no_realtime));
                    }
                    if (resources.getString(R.string.haf_note_without_liability).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_without_liability));
                    }
                    if (resources.getString(R.string.haf_note_no_guarantee).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_no_guarantee));
                    }
                    if (resources.getString(R.string.haf_note_copyright).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_copyright, AppUtils.getBuildYear()));
                    }
                    if (note.length() > 0) {
                        note = resources.getString(R.string.haf_note_head_format, resources.getString(R.string.haf_note_head)) + note;
                    }
                    hafNoteText = Html.fromHtml(note);
                }
                owner.noteText.setText(hafNoteText);
                owner.noteText.setVisibility(View.VISIBLE);
            } else {
                owner.noteText.setVisibility(View.GONE);
            }
        }

        if (owner.sotLegendGroup != null && force) {
            if (owner.connectionList != null) {
                // One flag per change rating, indexed by ordinal. A legend entry appears only if
                // some connection carries that rating.
                boolean[] changeRatingVisible = new boolean[TalnolorDataTypes.ChangeRating.values().length];
                boolean visible = false;
                // The legend applies only to search-on-trip requests or requests with a trip
                // context. Otherwise it is hidden.
                if (owner.connectionList.getRequestParams().searchOnTrip || owner.connectionList.getRequestParams().tripContext != null) {
                    // Any connection makes the legend visible, so an empty list hides it.
                    for (int i = 0; i < owner.connectionList.getConnectionCount(); i++) {
                        changeRatingVisible[owner.connectionList.getConnection(i).getChangeRating().ordinal()] = true;
                        visible = true;
                    }
                    if (visible) {
                        owner.sotLegendGroup.setVisibility(View.VISIBLE);
                        // Keep the first child and drop the previously added legend items
                        if (owner.sotLegendGroup.getChildCount() > 1) {
                            // The count is read once, because each removal at index 1 shifts the
                            // remaining items down and shrinks the child count.
                            int childViewCount = owner.sotLegendGroup.getChildCount();
                            for (int i = 1; i < childViewCount; i++) {
                                owner.sotLegendGroup.removeViewAt(1);
                            }
                        }
                        // Indices 0 to 4 map to guaranteed, reachable, no info, unlikely and
                        // impossible. Reordering the ChangeRating enum changes which entries
                        // appear.
                        if (changeRatingVisible[0]) {
                            View guaranteedView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.sotLegendGroup, false);
                            ((TextView) guaranteedView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_guaranteed);
                            ((ImageView) guaranteedView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_guaranteed);
                            owner.sotLegendGroup.addView(guaranteedView);
                        }
                        if (changeRatingVisible[1]) {
                            View reachableView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.sotLegendGroup, false);
                            ((TextView) reachableView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_reachable);
                            ((ImageView) reachableView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_reachable);
                            owner.sotLegendGroup.addView(reachableView);
                        }
                        if (changeRatingVisible[2]) {
                            View noInfoView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.sotLegendGroup, false);
                            ((TextView) noInfoView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_noinfo);
                            ((ImageView) noInfoView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_noinfo);
                            owner.sotLegendGroup.addView(noInfoView);
                        }
                        if (changeRatingVisible[3]) {
                            View unlikelyView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.sotLegendGroup, false);
                            ((TextView) unlikelyView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_unlikely);
                            ((ImageView) unlikelyView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_unlikely);
                            owner.sotLegendGroup.addView(unlikelyView);
                        }
                        if (changeRatingVisible[4]) {
                            View impossibleView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.sotLegendGroup, false);
                            ((TextView) impossibleView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_impossible);
                            ((ImageView) impossibleView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_impossible);
                            owner.sotLegendGroup.addView(impossibleView);
                        }
                    } else {
                        owner.sotLegendGroup.setVisibility(View.GONE);
                    }
                } else {
                    owner.sotLegendGroup.setVisibility(View.GONE);
                }
            } else {
                owner.sotLegendGroup.setVisibility(View.GONE);
            }
        }

        // In expandable group mode the paging buttons are always hidden.
        if (owner.groupMode != MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
            // False while refreshing or without a list. Short-circuiting keeps connectionList from
            // being dereferenced when it is null.
            boolean visible = !owner.refreshing && owner.connectionList != null;
            ViewUtilsKt.setVisibleOrGoneCompat(owner.prevButton, visible && owner.connectionList.canScrollEarlier());
            ViewUtilsKt.setVisibleOrGoneCompat(owner.nextButton, visible && owner.connectionList.canScrollLater());
            // When the filterable section holds a list, its earlier/later flags replace the
            // visibility set just above.
            ConnectionListHolder holder = owner.filterableSection;
            ConnectionList list = holder.connectionList;
            if (list != null) {
                ViewUtilsKt.setVisibleOrGoneCompat(owner.prevButton, list.canScrollEarlier());
                ViewUtilsKt.setVisibleOrGoneCompat(owner.nextButton, list.canScrollLater());
            }
            ViewUtilsKt.setVisibleOrGoneCompat(owner.expandButton, visible);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(owner.prevButton, false);
            ViewUtilsKt.setVisibleOrGoneCompat(owner.nextButton, false);
        }

        owner.updateActionButtons();
        owner.updateLegend();
        ConnectionOverviewFragment.updateControls(owner);

        if (owner.hybridLabel != null) {
            // Shown only with the HYBRID search method and a list that has realtime data. The text
            // comes from that list's realtime info.
            boolean hybrid = AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.HYBRID && owner.connectionList != null && owner.connectionList.hasRealtime();
            owner.hybridLabel.setVisibility(hybrid ? View.VISIBLE : View.GONE);
            if (hybrid) {
                owner.hybridLabel.setText(CommonUtils.getNoteText(owner.getContext(), owner.connectionList.getRealtimeInfo()));
            }
        }

        // Reads the button visibility set above, so this must stay after those updates. The
        // enabled state comes from the loading-state runnable.
        if (owner.matrixView != null && owner.prevButton != null && owner.nextButton != null) {
            owner.matrixView.setVisibilityEarlier(owner.prevButton.getVisibility() == View.VISIBLE && owner.prevButton.isEnabled());
            owner.matrixView.setVisibilityLater(owner.nextButton.getVisibility() == View.VISIBLE && owner.nextButton.isEnabled());
        }

        SectionListAdapter adapter = (SectionListAdapter) owner.sectionListAdapter;
        if (adapter != null) {
            int size;
            // The size is read under the adapter's lock. The list view is shown only with at least
            // one item and is hidden when there is no adapter.
            synchronized (adapter) {
                size = adapter.items.size();
            }
            ViewUtilsKt.setVisibleOrGoneCompat(owner.connectionListView, size > 0);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(owner.connectionListView, false);
        }
    }
}
