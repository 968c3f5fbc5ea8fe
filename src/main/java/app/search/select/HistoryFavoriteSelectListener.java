/*
 * Opens the departure board for a history or favorite entry that holds a WellaLinRequest. The
 * stored request is copied, its time is cleared, and the copy is passed to HciUtils together with
 * the screen's activity, navigation and search host.
 */
package app.search.select;

import android.view.View;

import app.config.MainScreenHost;
import app.data.DateTime;
import app.favorite.HistoryItem;
import app.hci.HciUtils;
import app.history.adapter.HistoryAdapter;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;

import de.talnolor.tracking.Webbug;

public class HistoryFavoriteSelectListener implements HistoryAdapter.ItemClickListener<RequestParams> {

    public MainScreenHost screen;

    public HistoryFavoriteSelectListener(MainScreenHost screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, HistoryItem<RequestParams> item) {
        // Entries holding any other request type do nothing.
        if (!(item.value() instanceof WellaLinRequest)) {
            return;
        }

        // Only favorites are tracked; plain history taps send no event.
        if (item.isFavorite()) {
            Webbug.trackEvent("use-favorite");
        }

        WellaLinRequest request = new WellaLinRequest((WellaLinRequest) item.value());
        // Clears the time on the copy before the board is opened.
        request.setRequestTime((DateTime)null, false);
        HciUtils.openDepartureBoard(screen.getActivity(), screen.getNavigation(), screen.getSearchHost(), request, true, false, false);
    }
}
