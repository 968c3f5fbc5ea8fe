package app.menu.drawer;

import androidx.annotation.LayoutRes;

import de.talnolor.android.R;

/**
 * Represents the type of a navigation drawer item view. Each type stores the layout id used when inflating
 * the views of that type.
 */
public enum DrawerItemType {

    LAYOUT_ID_HEADLINE(R.layout.haf_nav_draweritem_title),
    LAYOUT_ID_ITEM(R.layout.haf_nav_draweritem),
    LAYOUT_ID_DIVIDER(R.layout.haf_nav_draweritem_divider),
    LAYOUT_ID_EXPANDABLE(R.layout.haf_nav_draweritem_expandable);

    /**
     * Must name a layout resource; the annotation lets lint reject other int values, such as view
     * ids.
     */
    @LayoutRes
    public final int layoutId;

    DrawerItemType(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

}
