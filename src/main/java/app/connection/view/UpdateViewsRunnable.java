/*
 * Brings the secondary views of the connection overview in line with the fragment's current
 * request and connection list. Every run updates swipe-to-refresh, the note text, the scroll and
 * now buttons, the offline hint, the matrix scroll arrows and the upper message list. The options
 * description, header data and change-rating legend are rebuilt only when force is set. It reads
 * the owning fragment's fields directly and calls back into it for the first/last buttons, group
 * label and overlay buttons.
 */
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
import app.connection.details.ConnectionListAdapter;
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

public class UpdateViewsRunnable implements Runnable {

    public final ConnectionOverviewFragment owner;
    /**
     * UpdateLoadingStateRunnable passes false here, so a plain loading change leaves the options
     * text, header and legend as they were.
     */
    public final boolean force;

    public UpdateViewsRunnable(ConnectionOverviewFragment owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public void run() {
        // Needs the description view and a request; the summary of the request's profile options
        // sets both the text and whether the view shows.
        if (owner.optionsDescription != null && owner.request != null && force) {
            ProfileOptionsSummary summary = new ProfileOptionsSummary(owner.getContext(), owner.request);
            CharSequence text = OptionDescriptionView.getDescriptionText(summary, owner.getContext().getResources());
            owner.optionsDescription.setDescriptionText(text);
            owner.optionsDescription.setVisibility(OptionDescriptionView.getDescriptionVisibility(summary));
        }

        // Skipped while the spinner is showing, so the enabled state only changes between
        // refreshes. Otherwise pull-to-refresh needs a refreshable fragment, the config switch and
        // no running refresh.
        if (owner.swipeRefresh != null && !owner.swipeRefresh.isRefreshing()) {
            owner.swipeRefresh.setEnabled(owner.isRefreshable() && AppConfig.instance2.isPullRefreshEnabled() && !owner.refreshing);
        }

        if (owner.headerView != null && owner.request != null && force) {
            owner.headerView.setData(owner.talnolorContext, owner.request);
        }

        // The note view shows whenever a list is loaded, even with SHOW_NOTE_TEXT off, in which
        // case its text is set to null.
        if (owner.noteText != null) {
            if (owner.connections != null) {
                Context context = owner.getContext();
                ConnectionList connectionList = owner.connections;
                Spanned hafNoteText = null;
                if (MainConfig.currentInstance.source.getBoolean("SHOW_NOTE_TEXT", false)) {
                    Resources resources = context.getResources();
                    String note = "";
                    if (!connectionList.hasRealtime() && MainConfig.currentInstance.source.getBoolean("DISPLAY_NO_RT_HINT", false)) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_no_realtime));
                    }
                    // An empty string resource leaves that part out, so each part can be turned
                    // off by keeping its string empty.
                    if (resources.getString(R.string.haf_note_without_liability).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_without_liability));
                    }
                    if (resources.getString(R.string.haf_note_no_guarantee).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_no_guarantee));
                    }
                    if (resources.getString(R.string.haf_note_copyright).length() > 0) {
                        note = note + resources.getString(R.string.haf_note_content_format, resources.getString(R.string.haf_note_copyright, AppUtils.getBuildYear()));
                    }
                    // The heading is put in front only when at least one part was added; with
                    // every part empty the note stays empty.
                    if (note.length() > 0) {
                        note = resources.getString(R.string.haf_note_head_format, resources.getString(R.string.haf_note_head)) + note;
                    }
                    // The assembled string is parsed as HTML, so the format resources may carry
                    // markup.
                    hafNoteText = Html.fromHtml(note);
                }
                owner.noteText.setText(hafNoteText);
                owner.noteText.setVisibility(View.VISIBLE);
            } else {
                owner.noteText.setVisibility(View.GONE);
            }
        }

        // The legend is rebuilt only on forced runs; a non-forced run leaves the current legend
        // and its visibility unchanged.
        if (owner.legendList != null && force) {
            if (owner.connections != null) {
                // One flag per ChangeRating value, indexed by ordinal, records which ratings occur
                // among the loaded connections.
                boolean[] changeRatingVisible = new boolean[TalnolorDataTypes.ChangeRating.values().length];
                boolean visible = false;
                // Only lists from a sotRequest or carrying a journey get a legend; any other list
                // hides it.
                if (owner.connections.getRequestParams().sotRequest || owner.connections.getRequestParams().journey != null) {
                    for (int i = 0; i < owner.connections.getConnectionCount(); i++) {
                        // visible turns true as soon as the list has any connection, so an empty
                        // list hides the legend.
                        changeRatingVisible[owner.connections.getConnection(i).getChangeRating().ordinal()] = true;
                        visible = true;
                    }
                    if (visible) {
                        owner.legendList.setVisibility(View.VISIBLE);
                        // Keep the first child and drop the previously added legend items
                        if (owner.legendList.getChildCount() > 1) {
                            // The count is read once because each removal at index 1 shifts the
                            // later children down. For example, 4 children give 3 removals,
                            // leaving only child 0.
                            int childViewCount = owner.legendList.getChildCount();
                            for (int i = 1; i < childViewCount; i++) {
                                owner.legendList.removeViewAt(1);
                            }
                        }
                        // Ordinals 0 to 4 map in turn to guaranteed, reachable, no info, unlikely
                        // and impossible, each inflating one item with its own text and icon in
                        // that order.
                        if (changeRatingVisible[0]) {
                            View guaranteedView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.legendList, false);
                            ((TextView) guaranteedView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_guaranteed);
                            ((ImageView) guaranteedView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_guaranteed);
                            owner.legendList.addView(guaranteedView);
                        }
                        if (changeRatingVisible[1]) {
                            View reachableView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.legendList, false);
                            ((TextView) reachableView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_reachable);
                            ((ImageView) reachableView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_reachable);
                            owner.legendList.addView(reachableView);
                        }
                        if (changeRatingVisible[2]) {
                            View noInfoView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.legendList, false);
                            ((TextView) noInfoView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_noinfo);
                            ((ImageView) noInfoView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_noinfo);
                            owner.legendList.addView(noInfoView);
                        }
                        if (changeRatingVisible[3]) {
                            View unlikelyView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.legendList, false);
                            ((TextView) unlikelyView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_unlikely);
                            ((ImageView) unlikelyView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_unlikely);
                            owner.legendList.addView(unlikelyView);
                        }
                        if (changeRatingVisible[4]) {
                            View impossibleView = LayoutInflater.from(owner.getContext()).inflate(R.layout.haf_view_sot_legend_item, owner.legendList, false);
                            ((TextView) impossibleView.findViewById(R.id.sot_legend_item_text)).setText(R.string.haf_sot_legend_impossible);
                            ((ImageView) impossibleView.findViewById(R.id.icon_sot)).setImageResource(R.drawable.haf_sot_change_impossible);
                            owner.legendList.addView(impossibleView);
                        }
                    } else {
                        owner.legendList.setVisibility(View.GONE);
                    }
                } else {
                    owner.legendList.setVisibility(View.GONE);
                }
            } else {
                owner.legendList.setVisibility(View.GONE);
            }
        }

        // In expandable group mode the earlier and later buttons are always hidden.
        if (owner.groupMode != MainConfig.ConnectionGroupMode.EXPANDABLE_GROUPS) {
            boolean visible = !owner.refreshing && owner.connections != null;
            ViewUtilsKt.setVisibleOrGoneCompat(owner.earlierButton, visible && owner.connections.canScrollEarlier());
            ViewUtilsKt.setVisibleOrGoneCompat(owner.laterButton, visible && owner.connections.canScrollLater());
            ConnectionListAdapter holder = owner.listAdapter;
            ConnectionList list = holder.sourceProvider;
            // When the adapter holds a list, the two buttons follow that list's canScrollEarlier
            // and canScrollLater.
            if (list != null) {
                ViewUtilsKt.setVisibleOrGoneCompat(owner.earlierButton, list.canScrollEarlier());
                ViewUtilsKt.setVisibleOrGoneCompat(owner.laterButton, list.canScrollLater());
            }
            // The now button shows whenever no refresh is running and a list is loaded.
            ViewUtilsKt.setVisibleOrGoneCompat(owner.nowButton, visible);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(owner.earlierButton, false);
            ViewUtilsKt.setVisibleOrGoneCompat(owner.laterButton, false);
        }

        // These fragment callbacks run after the button visibility above is settled.
        owner.updateFirstLastButtons();
        owner.updateGroupLabel();
        ConnectionOverviewFragment.updateOverlayButtons(owner);

        if (owner.offlineText != null) {
            // The offline hint shows only in HYBRID search mode with a loaded list that reports
            // realtime data, and then shows that list's realtime info.
            boolean hybrid = AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.HYBRID && owner.connections != null && owner.connections.hasRealtime();
            owner.offlineText.setVisibility(hybrid ? View.VISIBLE : View.GONE);
            if (hybrid) {
                owner.offlineText.setText(CommonUtils.getNoteText(owner.getContext(), owner.connections.getRealtimeInfo()));
            }
        }

        // Must follow the button updates above, because the matrix arrows copy each button's
        // visibility and enabled state; a shown but disabled button hides its arrow.
        if (owner.matrixView != null && owner.earlierButton != null && owner.laterButton != null) {
            owner.matrixView.setVisibilityEarlier(owner.earlierButton.getVisibility() == View.VISIBLE && owner.earlierButton.isEnabled());
            owner.matrixView.setVisibilityLater(owner.laterButton.getVisibility() == View.VISIBLE && owner.laterButton.isEnabled());
        }

        // The upper message list shows only when its adapter holds at least one item; the size is
        // read under the adapter's lock.
        SectionListAdapter adapter = (SectionListAdapter) owner.upperMessageAdapter;
        if (adapter != null) {
            int size;
            synchronized (adapter) {
                size = adapter.items.size();
            }
            ViewUtilsKt.setVisibleOrGoneCompat(owner.upperMessageList, size > 0);
        } else {
            // Without an adapter the upper message list is always hidden.
            ViewUtilsKt.setVisibleOrGoneCompat(owner.upperMessageList, false);
        }
    }
}
