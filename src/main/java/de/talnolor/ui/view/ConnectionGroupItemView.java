/*
 * Shows one connection group as a toggle-styled item: its icon, its name, the shortest duration
 * and fewest changes among a supplied connection list, and an accessibility description with the
 * item's position. Construction reads which details to show, onFinishInflate finds the child views
 * and draws the empty state, and setConnectionHolder redraws with real connections.
 * setSelectionGroup and setEmptyTexts only store values, so they take effect on the next
 * updateViews call. setSelectedItemPosition only rewrites the description.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.data.ConnectionList;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.TextLength;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.request.connection.groups.SelectionGroupConfiguration;

/**
 * Layout for a connection group item
 */
public class ConnectionGroupItemView extends LinearLayout {
    public TextView nameView;
    public ImageView iconView;
    public TextView durationView;
    public TextView changesView;
    public Context context;

    public boolean showDuration;
    public boolean showChanges;
    /**
     * True when both duration and changes are off; updateViews then hides the detail text block
     * and its spacer.
     */
    public boolean hideDetails;

    /**
     * One-based position and total count, used only in the description.
     */
    public int selectedPosition;
    /**
     * Keeps the last computed duration text for the description; a later update that finds no
     * connection does not reset it.
     */
    public String durationText = "";
    public int selectedCount;
    public SelectionGroupConfiguration selectionGroup;

    /**
     * Fallback texts for the duration and changes views when no group is set or no connection
     * exists.
     */
    public String emptyTitle = "";
    public String emptySummary = "";

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionGroupItemView, 0, 0);
        try {
            // Defaults come from boolean resources, so XML attributes override them per item.
            showDuration = ta.getBoolean(R.styleable.ConnectionGroupItemView_showDuration, getContext().getResources().getBoolean(R.bool.haf_connection_group_show_duration));
            showChanges = ta.getBoolean(R.styleable.ConnectionGroupItemView_showChanges, getContext().getResources().getBoolean(R.bool.haf_connection_group_show_changes));
            hideDetails = !showChanges && !showDuration;
        } finally {
            ta.recycle();
        }

        this.context = context;

        // A background set in XML is kept; only a view without one gets the toggle drawable.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.haf_button_complex_toggle);
        }
    }

    public final String getSelectionGroupName() {
        if (selectionGroup == null) {
            return null;
        } else {
            // An explicit name wins over the name resource id; getStringResourceOr is given null
            // as its fallback.
            return selectionGroup.getName() != null ? selectionGroup.getName() : AppUtils.getStringResourceOr(context, selectionGroup.getNameId(), null);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the child lookups and the first update are skipped.
        if (isInEditMode()) {
            return;
        }

        iconView = findViewById(R.id.image_conngroupitem_icon);
        durationView = findViewById(R.id.text_conngroupitem_duration);
        changesView = findViewById(R.id.text_conngroupitem_changes);
        nameView = findViewById(R.id.text_conngroupitem_name);

        // Draws the initial state with no connections, so the duration and changes views start
        // with emptyTitle and emptySummary.
        updateViews(null);
    }


    /**
     * Updates all relevant displays for the provided connections
     */
    public void setConnectionHolder(ConnectionList conns) {
        updateViews(conns);
    }

    /**
     * Sets the texts that will show up if no connections are displayed
     *
     * @param emptyTitle   text that will show up if no duration is available
     * @param emptySummary text that will show up if no changes amount is available
     */
    public void setEmptyTexts(@NonNull String emptyTitle, @NonNull String emptySummary) {
        this.emptyTitle = emptyTitle;
        this.emptySummary = emptySummary;
    }

    /**
     * Updates the state of the current item but does not set the widget itself enabled/disabled.
     *
     * @see #setEnabled(boolean)
     */
    public void setSelectedItemPosition(int position, int selectedCount) {
        // Converts to one-based, e.g. position 0 among 3 items reads as 1 of 3.
        this.selectedPosition = position + 1; // 0 based to 1 based
        this.selectedCount = selectedCount;
        setContentDescription(getDescription());
    }

    public void setSelectionGroup(SelectionGroupConfiguration tabItem) {
        this.selectionGroup = tabItem;
    }

    public ConnectionGroupItemView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ConnectionGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void updateViews(ConnectionList conns) {
        Drawable icon = null;
        if (selectionGroup != null && selectionGroup.getIcon() != null) {
            // The icon name becomes a drawable resource name looked up at runtime, e.g. "fast"
            // looks for haf_button_group_fast; a missing one is logged and haf_file_broken is
            // shown instead.
            String name = "haf_button_group_" + selectionGroup.getIcon();

            int resourceId = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            if (resourceId == 0) {
                Log.i("ConnGroupItemView", "Could not find connection group icon '" + name + "'");
                icon = ContextCompat.getDrawable(getContext(), R.drawable.haf_file_broken);
            } else {
                icon = ContextCompat.getDrawable(getContext(), resourceId);
            }
        }
        ViewUtilsKt.setImageDrawableSafe(iconView, DrawableUtils.applyTintIfNeeded(icon, true));

        TextLength lengthShort = TextLength.LONG;
        String durationHelp = emptyTitle;
        if (selectionGroup != null) {
            // Integer.MAX_VALUE means no connection seen; otherwise the minimum wins, e.g.
            // durations 95, 80 and 120 give 80.
            int durationMin = Integer.MAX_VALUE;
            if (conns != null) {
                for (int i = 0; i < conns.getConnectionCount(); i++) {
                    durationMin = Math.min(conns.getConnection(i).getDuration(), durationMin);
                }
            }
            if (durationMin != Integer.MAX_VALUE) {
                durationHelp = AppUtils.formatDurationShort(getContext(), durationMin);
            }

            if (durationMin != Integer.MAX_VALUE)
                durationText = AppUtils.formatDurationText(getContext(), HciUtils.minutesOfDay(durationMin), lengthShort);
        }
        ViewUtilsKt.setTextAndVisibility(durationView, durationHelp, showDuration);

        String changesHelp = emptySummary;
        if (selectionGroup != null) {
            int minChanges = Integer.MAX_VALUE;
            if (conns != null) {
                for (int i = 0; i < conns.getConnectionCount(); i++) {
                    minChanges = Math.min(conns.getConnection(i).getChangeCount(), minChanges);
                }
            }
            // Same sentinel for changes: counts 2, 0 and 1 give 0, formatted through
            // haf_changes_short.
            if (minChanges != Integer.MAX_VALUE) {
                changesHelp = context.getResources().getString(R.string.haf_changes_short, String.valueOf(minChanges));
            }
        }
        ViewUtilsKt.setTextAndVisibility(changesView, changesHelp, showChanges);

        if (nameView != null) {
            String name = getSelectionGroupName();
            if (name == null) {
                // Placeholder when no group is set or the group has no name.
                name = "--";
            }
            nameView.setText(name);
        }

        // toggle visibility of textview and small space in between
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.text_conngroupitem), !hideDetails);
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.spacer), !hideDetails);

        // Rebuilt here because durationText may have changed and the description embeds it.
        setContentDescription(getDescription());
    }

    /**
     * Creates a description text describing the currently selected group, including the
     * shortest duration and the position of the selected item among all items.
     */
    public final CharSequence getDescription() {
        String name = getSelectionGroupName();
        if (name == null) {
            // Without a group name the description is null, which clears the content description.
            return null;
        }

        return context.getString(R.string.haf_descr_conn_cluster, name, durationText,
                selectedPosition, selectedCount);
    }

    public ConnectionGroupItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

}
