package app.ui;

import app.binding.PageFragment;

/**
 * One tab of a tabbed screen: the tag that names it, its title and icon (resource ids, 0 for
 * none) and the screen that it shows.
 */
public class TabDefinition {
    public final String tag;
    public final int titleResId;
    public final int iconResId;
    public final PageFragment screen;

    public TabDefinition(String tag, int titleResId, int iconResId, PageFragment screen) {
        this.tag = tag;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.screen = screen;
    }
}
