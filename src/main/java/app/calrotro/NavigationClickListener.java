/*
 * Handles taps on the details screen's navigation button. When a connection is loaded, it hands
 * that connection to the navigation header model and pushes a NavigateFragment through the
 * controller's navigation. Without a connection the tap does nothing.
 */
package app.calrotro;

import android.view.View;

import app.data.Connection;
import app.kids.request.SearchResultViewModel;
import app.kids.navigate.NavigateFragment;

public class NavigationClickListener implements View.OnClickListener {
    public final DetailsScreen screen;

    public NavigationClickListener(DetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // activeFlag also disables the button for cancelled connections, but this check only
        // requires a non-null value.
        if (screen.viewModel.getConnectionLoadState().connectionData.getValue() != null) {
            SearchResultViewModel controller = screen.controller;
            Connection connection = screen.viewModel.getConnectionLoadState().connectionData.getValue();
            // The connection is set on the navigation component before NavigateFragment is
            // pushed: its view needs it when it is created.
            controller.dependencies.getNavigationHeaderViewModel().connection.setValue(connection);
            NavigateFragment navigateFragment = new NavigateFragment(screen, controller.dependencies, controller);
            controller.viewNavigation.navigate(navigateFragment, screen, 7);
        }
    }
}
