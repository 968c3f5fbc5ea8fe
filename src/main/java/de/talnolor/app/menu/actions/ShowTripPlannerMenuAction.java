/*
 * Stack menu entry for the "connection" key with priority 20, using the planner icon and title.
 */
package de.talnolor.app.menu.actions;

import de.talnolor.android.R;

/**
 * This {@link MenuItemModel} represents the action for switching to the "Trip planner" stack.
 */
public final class ShowTripPlannerMenuAction extends ShowStackMenuAction {

    public ShowTripPlannerMenuAction(ViewNavigationProvider viewNavigationProvider) {
        // The fixed integer is passed to the base class as this item's id.
        super(viewNavigationProvider, -775651618);
    }

    @Override
    public int getIconResId() {
        return R.drawable.haf_action_planner;
    }

    @Override
    public int getTitleResId() {
        return R.string.haf_nav_title_planner;
    }

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public boolean getShowAsActionIfRoom() {
        return true;
    }

    @Override
    public String getStackKey() {
        return "connection";
    }
}
