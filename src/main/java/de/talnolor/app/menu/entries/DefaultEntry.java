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

/**
 * A default non expandable entry for the drawer
 */
public class DefaultEntry extends NonExpandableEntry implements IconizedMenuEntry, TextualMenuEntry, ClickableMenuEntry {

    //region Member fields

    /**
     * The title string resource id for the entry
     */
    public final @StringRes int titleRes;
    /**
     * Contains the icon resource id
     */
    public final @DrawableRes int iconRes;
    /**
     * Contains the text color resource id for the title
     */
    public final @ColorRes int titleTextColorRes;
    /**
     * Holds the pending intent to be executed, when the entry is clicked
     */
    public final PendingIntent onClickIntent;
    /**
     * Also decides whether the adapter attaches a click listener to the row.
     */
    public final boolean clickable;

    //endregion

    //region Lifecycle

    public DefaultEntry(String tag,
                        int priority,
                        @DrawableRes int backgroundRes,
                        @StringRes int titleRes,
                        @ColorRes int titleTextColorRes,
                        @DrawableRes int iconRes,
                        PendingIntent onClickIntent,
                        boolean clickable) {
        super(tag, priority, backgroundRes);
        this.titleRes = titleRes;
        this.titleTextColorRes = titleTextColorRes;
        this.iconRes = iconRes;
        this.onClickIntent = onClickIntent;
        this.clickable = clickable;
    }

    //endregion

    //region Inherited methods

    @Override
    public Drawable getIcon(Context context) {
        // 0 means no icon; the adapter then hides the icon view.
        return iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
    }

    @Override
    public PendingIntent getOnClickIntent() {
        return onClickIntent;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // titleRes must be a valid string resource; 0 is not mapped to a default here.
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
