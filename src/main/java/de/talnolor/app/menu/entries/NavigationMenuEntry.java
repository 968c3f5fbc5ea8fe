package de.talnolor.app.menu.entries;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

/**
 * A entry in the side drawer
 */
public abstract class NavigationMenuEntry implements Comparable<NavigationMenuEntry> {

    //region Constants

    /**
     * Holds the default step size between entries. If an entry needs to be right after another,
     * the priority should be increased by 1. This is the smallest distance between entries.
     */
    public static final int ENTRY_INDEX_DEFAULT_STEP_SIZE = 1_000;

    //endregion

    //region Member fields

    /**
     * The unique tag of the navigation entry
     */
    public final String tag;

    /**
     * Holds the priority of this entry. The smaller the priority the higher is the entry in the list.
     * To be able to add entries after other entries, the generator of the entries should
     * stick to the {@link #ENTRY_INDEX_DEFAULT_STEP_SIZE}.
     * So an entry, that need to be put after another entry should be
     * {@code otherEntry.getPriority + 1}
     */
    public final int priority;

    /**
     * Contains the resource id of the entry background
     */
    public final @DrawableRes
    int backgroundRes;

    //endregion

    //region Lifecycle

    public NavigationMenuEntry(String tag, int priority, @DrawableRes int backgroundRes) {
        // tag must be non-null, since equals and hashCode dereference it.
        this.tag = tag;
        this.priority = priority;
        this.backgroundRes = backgroundRes;
    }

    //endregion

    //region Public methods

    /**
     * @return the tag of the entry
     */
    public String getTag() {
        return tag;
    }

    /**
     * @return the background resource id
     */
    public final int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * @return the priority of this entry
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the background drawable for this entry
     */
    public Drawable getBackground(Context context) {
        // 0 falls back to haf_draweritem_background.
        return ContextCompat.getDrawable(context, backgroundRes == 0 ? R.drawable.haf_draweritem_background : backgroundRes);
    }

    //endregion

    //region Overridden methods

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        NavigationMenuEntry that = (NavigationMenuEntry) obj;
        // Entries of the same class and tag are equal whatever their other fields, so toggled or
        // updated copies equal their originals.
        return this.tag.equals(that.tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    /**
     * Lower priority sorts first; equal priorities are ordered by tag ignoring case. For example,
     * at priority 2000, maps sorts before News.
     */
    @Override
    public int compareTo(@NonNull NavigationMenuEntry o) {
        // First, sort by priority
        int priorityDiff = this.priority - o.getPriority();

        // If it's the same priority, sort by tag
        return priorityDiff == 0 ? tag.compareToIgnoreCase(o.getTag()) : priorityDiff;
    }

    //endregion

}
