/*
 * Menu entry that runs a given Runnable under a given title. A null action makes execute do
 * nothing.
 */
package de.talnolor.app.menu.actions;

import app.binding.MenuItemModel;

public final class SimpleMenuAction extends MenuItemModel {

    public Runnable action;

    public SimpleMenuAction(Runnable action, int titleResId) {
        super(titleResId);
        this.action = action;
    }

    @Override
    public final void execute() {
        if (action != null)
            action.run();
    }
}
