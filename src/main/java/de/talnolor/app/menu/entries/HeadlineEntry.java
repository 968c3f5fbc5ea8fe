package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

/**
 * A entry in the drawer.
 * This entry holds a headline that explains the following items
 */
public class HeadlineEntry extends NonExpandableEntry implements TextualMenuEntry {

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

    //endregion

    //region Lifecycle

    public HeadlineEntry(String tag,
                         int priority,
                         @DrawableRes int backgroundRes,
                         @StringRes int titleRes,
                         @ColorRes int titleTextColorRes) {
        // Not a ClickableMenuEntry, so the adapter always marks headline rows non-clickable.
        super(tag, priority, backgroundRes);
        this.titleRes = titleRes;
        this.titleTextColorRes = titleTextColorRes;
    }

    //endregion

    //region Inherited methods

    @Override
    public CharSequence getTitle(Context context) {
        // titleRes must be valid; the parser passes 0 when the titles array is empty.
        return context.getText(titleRes);
    }

    @Override
    public ColorStateList getTitleTextColor(Context context) {
        // The fallback is haf_draweritem_title, not the haf_drawer_text used by item entries.
        return ContextCompat.getColorStateList(context, titleTextColorRes == 0 ? R.color.haf_draweritem_title : titleTextColorRes);
    }

    //endregion

}
