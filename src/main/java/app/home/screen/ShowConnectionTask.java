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
        // The change icon belongs to a search from a trip (sotRequest, or a request holding the trip).
        listener.fragment.connectionView.setConnection(connection.getRequest(),
                connection.getConnection(0), -1, -1,
                connection.getRequest().sotRequest || connection.getRequest().journey != null,
                false, null, "HomeFavoriteJourneysJourneyInfo", null);

        // Empty text, because the error view is hidden when showing a connection.
        FavoriteConnectionFragment.updateOnUiThread(listener.fragment, true, "");
    }
}
