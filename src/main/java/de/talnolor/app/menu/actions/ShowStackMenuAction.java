/*
 * Base for menu entries tied to a named stack. Subclasses supply the key through getStackKey, and
 * execute hands it to the navigation controller.
 */
package de.talnolor.app.menu.actions;

import app.config.NavigationController;
import app.binding.MenuItemModel;

/**
 * This abstract {@link MenuItemModel} represents an action for switching to a certain stack.
 */
public abstract class ShowStackMenuAction extends MenuItemModel {

    public ViewNavigationProvider viewNavigationProvider;

    public ShowStackMenuAction(ViewNavigationProvider viewNavigationProvider, int id) {
        super(id);
        this.viewNavigationProvider = viewNavigationProvider;
    }

    @Override
    public final void execute() {
        // The controller is fetched from the provider on every execution, not cached, so the
        // provider decides which controller is current.
        viewNavigationProvider.getViewNavigation().removeByName(getStackKey());
    }

    public abstract String getStackKey();

    public interface ViewNavigationProvider {
        NavigationController getViewNavigation();
    }
}
