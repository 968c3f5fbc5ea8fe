/*
 * Reacts to taps on history or favorite connection entries by re-sending the stored journey
 * request. The entry's request is copied, two fields are reset on the copy, and the copy goes
 * through the default request path with the stored navigation controller and screen.
 */
package app.search.select;

import android.view.View;

import app.config.MainScreenHost;
import app.config.NavigationController;
import app.connection.request.JourneyRequest;
import app.favorite.HistoryItem;
import app.history.adapter.HistoryAdapter;
import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.tracking.Webbug;

public class HistoryConnectionSelectListener implements HistoryAdapter.ItemClickListener<RequestParams> {

    public NavigationController container;
    public MainScreenHost screen;

    public HistoryConnectionSelectListener(NavigationController container, MainScreenHost screen) {
        this.container = container;
        this.screen = screen;
    }

    public HistoryConnectionSelectListener(MainScreenHost screen) {
        // Takes the navigation controller from the screen itself.
        this(screen.getNavigation(), screen);
    }

    @Override
    public void onItemClick(View view, HistoryItem<RequestParams> item) {
        // Entries holding any other request type are silently ignored.
        if (!(item.value() instanceof JourneyRequest)) {
            return;
        }

        Webbug.trackEvent(item.isFavorite() ? "favorite-connection-selected" : "history-connection-selected");
        // The flag changes below apply to this new object, not to the request held by the history
        // entry.
        JourneyRequest request = new JourneyRequest((JourneyRequest) item.value());
        request.bvnEnabled = false;
        request.extraData = null;
        AppUtils.sendRequestDefault(container, screen, request);
    }

}
