/*
 * Stack menu entry for the "my_train" key with priority 20. The base class does the navigation on
 * execute; this class supplies only the key, icon and title.
 */
package de.talnolor.app.menu.actions;

import de.talnolor.android.R;

/**
 * This {@link MenuItemModel} represents the action for switching to the "My train" stack.
 */
public final class ShowMyTrainMenuAction extends ShowStackMenuAction {

    public ShowMyTrainMenuAction(ViewNavigationProvider viewNavigationProvider) {
        // The fixed integer is passed to the base class as this item's id.
        super(viewNavigationProvider, -463048267);
    }

    @Override
    public int getIconResId() {
        return R.drawable.haf_action_mytrain;
    }

    @Override
    public int getTitleResId() {
        return R.string.haf_nav_title_mytrain;
    }

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public String getStackKey() {
        return "my_train";
    }
}
