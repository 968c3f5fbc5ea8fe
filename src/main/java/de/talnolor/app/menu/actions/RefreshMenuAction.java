/*
 * Menu entry that runs a Runnable passed in by the caller when it is chosen, and shows the refresh
 * title and icon. The caller also sets its sort priority.
 */
package de.talnolor.app.menu.actions;

import app.binding.MenuItemModel;

import de.talnolor.android.R;

/**
 * This {@link MenuItemModel} represents the "Refresh" action.
 */
public final class RefreshMenuAction extends MenuItemModel {

    public Runnable action;

    public RefreshMenuAction(int priority, Runnable action) {
        super(R.string.haf_refresh);
        // Stores the caller's priority in the inherited field rather than overriding getPriority.
        this.priority = priority;
        this.action = action;
    }

    @Override
    public void execute() {
        action.run();
    }

    @Override
    public int getIconResId() {
        return R.drawable.haf_action_refresh;
    }

    @Override
    public int getTitleResId() {
        return R.string.haf_refresh;
    }
}
