package app.home.screen;

import app.data.ConnectionList;

/**
 * Fills the favorite page's connection view, then reveals it through updateOnUiThread.
 */
public class ShowConnectionTask implements Runnable {

    public final FavoriteConnectionFragment.ConnectionSearchListener listener;
    public final ConnectionList connection;

    public ShowConnectionTask(FavoriteConnectionFragment.ConnectionSearchListener listener, ConnectionList connection) {
        this.listener = listener;
        this.connection = connection;
    }

    @Override
    public void run() {
        // Only posted for lists with at least one entry, so index 0 exists.
        listener.fragment.connectionView.setConnection(connection.getConnection(),
                connection.getConnectionAt(0), -1, -1,
                connection.getConnection().flagged || connection.getConnection().flagInfo != null,
                false, null, "HomeFavoriteJourneysJourneyInfo", null);

        // Empty text, because the error view is hidden when showing a connection.
        FavoriteConnectionFragment.updateOnUiThread(listener.fragment, true, "");
    }
}
