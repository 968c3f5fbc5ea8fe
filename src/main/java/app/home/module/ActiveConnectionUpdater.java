/*
 * Runnable that applies a lookup result to an active-connection home module view. It always hides
 * the loading bar first. With a connection, it hides the empty layout and shows the connection
 * view. With a null connection, it shows the empty layout and error text and hides both the
 * connection view and the header. Every child view is null-checked, because the view may not have
 * it.
 */
package app.home.module;

import android.view.View;

import app.data.Connection;

import de.talnolor.home.view.HomeModuleActiveConnectionView;

public class ActiveConnectionUpdater implements Runnable {
    public final HomeModuleActiveConnectionView view;
    public final Connection connection;

    public ActiveConnectionUpdater(HomeModuleActiveConnectionView view, Connection connection) {
        this.view = view;
        this.connection = connection;
    }

    @Override
    public void run() {
        if (view.loadingBar != null) {
            view.loadingBar.setVisibility(View.GONE);
        }
        if (connection != null) {
            if (view.noContentLayout != null) {
                view.noContentLayout.setVisibility(View.GONE);
            }
            if (view.connectionView != null) {
                // The request passed to the connection view is rebuilt from the view and
                // connection on each run.
                view.connectionView.setConnection(HomeModuleActiveConnectionView.buildRequest(view, connection), connection, -1, -1, false, false, null, "HomeFavoriteJourneysJourneyInfo", null);
                view.connectionView.setVisibility(View.VISIBLE);
                // Walk info and the travel-info line count are set after the connection, so they
                // apply to the newly bound content.
                view.connectionView.setWalkInfoVisible(false);
                view.connectionView.setTravelInfosFixLinesCount(2);
            }
        } else {
            if (view.noContentLayout != null) {
                view.noContentLayout.setVisibility(View.VISIBLE);
            }
            if (view.errorText != null) {
                view.errorText.setVisibility(View.VISIBLE);
            }
            if (view.connectionView != null) {
                view.connectionView.setVisibility(View.GONE);
            }
            if (view.headerView != null) {
                view.headerView.setVisibility(View.GONE);
            }
        }
        // Invalidated at the end so the whole module redraws once with all visibility changes.
        view.invalidate();
    }

}
