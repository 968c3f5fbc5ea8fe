package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

/**
 * A simple entry for the drawer, that does not react to clicks
 */
public class SimpleEntry extends NonExpandableEntry implements TextualMenuEntry, IconizedMenuEntry {

    //region Member fields

    /**
     * The title for this entry
     */
    public final CharSequence title;

    /**
     * The color of the {@link #title}
     */
    public final @ColorRes
    int textColorRes;

    /**
     * The icon to be shown in front of the {@link #title}
     */
    public final Drawable icon;

    //endregion

    //region Lifecycle

    public SimpleEntry(String tag,
                       int priority,
                       @DrawableRes int backgroundRes,
                       CharSequence title,
                       @ColorRes int textColorRes,
                       Drawable icon) {
        // Not a ClickableMenuEntry, so the adapter always marks these rows non-clickable.
        super(tag, priority, backgroundRes);
        this.title = title;
        this.textColorRes = textColorRes;
        this.icon = icon;
    }

    //endregion

    //region Inherited methods

    @Override
    public Drawable getIcon(Context context) {
        // Returns the same Drawable instance on every call; the adapter binds a copy made from its
        // constant state when one exists.
        return icon;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // The title is held directly, so the context is not used.
        return title;
    }

    @Override
    public ColorStateList getTitleTextColor(Context context) {
        // 0 falls back to haf_tab_text.
        return ContextCompat.getColorStateList(context, textColorRes == 0 ? R.color.haf_tab_text : textColorRes);
    }

    public final int getTextColorRes() {
        return textColorRes;
    }

    //endregion

}
