package de.talnolor.app.menu.entries;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A entry in the drawer.
 * This entry can be expanded to show additional children
 */
public class ExpandableEntry extends NavigationMenuEntry implements IconizedMenuEntry, TextualMenuEntry, ClickableMenuEntry {

    //region Member fields

    /**
     * The title string resource id for the entry
     */
    public final @StringRes
    int titleRes;

    /**
     * Contains the text color resource id for the title
     */
    public final @ColorRes
    int titleTextColorRes;

    /**
     * The icon resource id for the entry
     */
    public final @DrawableRes
    int iconRes;

    /**
     * The icon resource id to be shown between the icon and the title, if this entry is collapsed
     */
    public final @DrawableRes
    int collapsedIndicatorRes;

    /**
     * The icon resource id to be shown between the icon and the title, if this entry is expanded
     */
    public final @DrawableRes
    int expandedIndicatorRes;

    /**
     * The children for this entry.
     * These can be one or more {@link NonExpandableEntry} entries
     */
    public final List<NonExpandableEntry> children;

    /**
     * The intent to be fired when the entry gets clicked
     */
    public final PendingIntent onClickIntent;

    /**
     * True, if the entry is clickable, false otherwise
     */
    public final boolean clickable;

    /**
     * True, if the drawer entry is expanded to show its children
     */
    public final boolean expanded;

    //endregion

    //region Lifecycle

    public ExpandableEntry(String tag,
                           int priority,
                           @DrawableRes int backgroundRes,
                           @StringRes int titleRes,
                           @ColorRes int titleTextColorRes,
                           boolean expanded,
                           @DrawableRes int iconRes,
                           @DrawableRes int collapsedIndicatorRes,
                           @DrawableRes int expandedIndicatorRes,
                           List<NonExpandableEntry> children,
                           PendingIntent onClickIntent,
                           boolean clickable) {
        // Immutable: every change produces a new instance through toggleExpand or updateChildren.
        super(tag, priority, backgroundRes);

        this.titleRes = titleRes;
        this.titleTextColorRes = titleTextColorRes;
        this.expanded = expanded;
        this.iconRes = iconRes;
        this.collapsedIndicatorRes = collapsedIndicatorRes;
        this.expandedIndicatorRes = expandedIndicatorRes;
        // Stored by reference; the list passed in should not be changed afterwards.
        this.children = children;
        this.onClickIntent = onClickIntent;
        this.clickable = clickable;
    }

    //endregion

    //region Public methods

    /**
     * @return true, if the entry is expanded
     */
    public boolean isExpanded() {
        // The adapter inserts the children directly after this entry only while this is true.
        return expanded;
    }

    /**
     * @return a copy of the children of this entry
     */
    public List<NonExpandableEntry> getChildren() {
        return new ArrayList<>(children);
    }

    /**
     * @return the drawable to be shown between the normal icon and the text
     */
    public Drawable getExpandIndicator(Context context) {
        // Both indicator ids must be valid resources; unlike the icon, there is no 0 fallback.
        return ContextCompat.getDrawable(context, expanded ? expandedIndicatorRes : collapsedIndicatorRes);
    }

    /**
     * @return a copy of this entry with the toggled expansion state
     */
    public ExpandableEntry toggleExpand() {
        // The copy has the same tag, so it equals the original. It shares the children list, and
        // it only takes effect once passed back through setEntries.
        return new ExpandableEntry(
                tag,
                priority,
                backgroundRes,
                titleRes,
                titleTextColorRes,
                !expanded,
                iconRes,
                collapsedIndicatorRes,
                expandedIndicatorRes,
                children,
                onClickIntent,
                clickable);
    }

    /**
     * Creates a copy of the entry and overrides the {@link #children}.
     * This method should be used to prevent mutable states
     *
     * @param newChildren the new children for this entry
     * @return a copy of this entry with the new children
     */
    public ExpandableEntry updateChildren(List<NonExpandableEntry> newChildren) {
        return new ExpandableEntry(
                tag,
                priority,
                backgroundRes,
                titleRes,
                titleTextColorRes,
                expanded,
                iconRes,
                collapsedIndicatorRes,
                expandedIndicatorRes,
                newChildren,
                onClickIntent,
                clickable);
    }

    //endregion

    //region Inherited methods

    @Override
    public Drawable getIcon(Context context) {
        // 0 means no icon and returns null.
        return iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
    }

    @Override
    public PendingIntent getOnClickIntent() {
        return onClickIntent;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getText(titleRes);
    }

    @Override
    public ColorStateList getTitleTextColor(Context context) {
        // 0 falls back to haf_drawer_text.
        return ContextCompat.getColorStateList(context, titleTextColorRes == 0 ? R.color.haf_drawer_text : titleTextColorRes);
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    //endregion

}
