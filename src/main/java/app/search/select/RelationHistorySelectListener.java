/*
 * Handles taps on relation history rows. If the row's entry has relation info, a copy of its
 * connection or departure request is reset, adjusted to the configured history select action, and
 * shown through the navigation screen provider or the departure board, and the entry is touched in
 * the store. If the row only has result info, a P2wService connection is started, with the row's
 * loading flag guarding against repeated taps; RelationLoadCallback clears that flag on the main
 * thread when the request ends. The listener's screen is shared by both paths and by the callback.
 */
package app.search.select;

import android.view.View;
import android.widget.Toast;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.data.DateTime;
import app.favorite.HistoryItem;
import app.favorite.ResultEntry;
import app.favorite.StoreHolder;
import app.hci.HciUtils;
import app.history.adapter.HistoryAdapter;
import app.kids.request.NavigationScreenProvider;
import app.request.RequestParams;
import app.request.RequestResult;
import app.search.online.WellaLinRequest;
import app.search.p2w.P2wService;
import app.search.p2w.ToastP2wCallback;
import app.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.ui.history.view.RelationHistoryItemView;

public class RelationHistorySelectListener implements HistoryAdapter.ItemClickListener<RequestParams> {

    public MainScreenHost screen;

    public RelationHistorySelectListener(MainScreenHost screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, HistoryItem<RequestParams> item) {
        // The row view supplies the result entry, so taps from other view types are ignored.
        if (!(view instanceof RelationHistoryItemView)) {
            return;
        }

        RelationHistoryItemView historyItemView = (RelationHistoryItemView) view;

        // Unchecked cast of the entry held by the row view.
        ResultEntry<RequestParams> historyItem = (ResultEntry<RequestParams>) historyItemView.historyItem;
        // Relation info takes precedence; result info is used only when relation info is null.
        if (historyItem.getRelationInfo() != null) {
            if (item.value() instanceof JourneyRequest) {
                JourneyRequest request = new JourneyRequest((JourneyRequest) item.value());
                // Resets the copy to a departure search with no time and clears the flag and extra
                // data before any config-driven override.
                request.departure = true;
                request.setRequestTime((DateTime) null, false);
                request.bvnEnabled = false;
                request.extraData = null;
                // For any action other than SEARCH, time and direction come from the stored
                // request, so the earlier reset applies only to SEARCH.
                if (AppConfig.AppSettings.getOnHistoryItemSelected() != MainConfig.HistorySelectAction.SEARCH) {
                    // take time and direction from the last stored connection request
                    RequestParams lastRequest = ConnectionRequestStore.load();
                    request.setRequestTime(lastRequest.requestTime, false);
                    request.departure = lastRequest.departure;
                }
                // The adjusted request is stored before the screen is shown.
                ConnectionRequestStore.save(request);

                NavigationScreenProvider.ScreenRequest screenRequest = new NavigationScreenProvider.ScreenRequest(screen);
                screenRequest.setRequestParams(request);
                screenRequest.setIgnoresFlags(true);
                screenRequest.setUsesMapPlanner(true);
                screenRequest.show(screen.getNavigation());
            } else if (item.value() instanceof WellaLinRequest) {
                WellaLinRequest request = new WellaLinRequest((WellaLinRequest) item.value());
                request.departure = true;
                request.setRequestTime((DateTime) null, false);
                // The last argument is true exactly when the action is not SEARCH, matching the
                // override in the journey branch.
                HciUtils.openDepartureBoard(screen.getActivity(), screen.getNavigation(), screen.getSearchHost(), request, true, true, AppConfig.AppSettings.getOnHistoryItemSelected() != MainConfig.HistorySelectAction.SEARCH);
            }

            // Runs whenever relation info exists, even if the value is neither request type.
            StoreHolder.getStore().touch(item.value());
        } else if (historyItem.getResultInfo() != null) {
            boolean loading;
            // Reads the flag under the view's lock; a row already loading ignores the tap.
            synchronized (historyItemView) {
                loading = historyItemView.loading;
            }
            if (!loading) {
                // Marked loading before the service call so a second tap during the request is
                // ignored.
                historyItemView.setLoading(true);

                new P2wService(screen.getContext()).startConnection(historyItem.getResultInfo(), new RelationLoadCallback(historyItemView));
            }
        }
    }

    /**
     * Toast callback for the P2w request that clears the row's loading flag on error, completion
     * and cancellation alike, so the row can be tapped again.
     */
    public class RelationLoadCallback extends ToastP2wCallback {

        public final RelationHistoryItemView historyItemView;

        public RelationLoadCallback(RelationHistoryItemView historyItemView) {
            // The toast context comes from the enclosing listener's screen.
            super(screenOf(RelationHistorySelectListener.this).getContext());
            this.historyItemView = historyItemView;
        }

        @Override
        public void onError2(RequestResult requestResult) {
            // Shows the error text before clearing the flag.
            Toast.makeText(context, AppUtils.getErrorText(context, requestResult), Toast.LENGTH_SHORT).show();
            resetLoading();
        }

        @Override
        public void onComplete() {
            resetLoading();
        }

        @Override
        public void onCancel() {
            resetLoading();
        }

        /**
         * The flag is cleared on the main thread, whichever thread delivers the callback.
         */
        public final void resetLoading() {
            app.util2.AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    historyItemView.setLoading(false);
                }
            });
        }
    }

    /**
     * Static accessor returning the listener's screen, used by RelationLoadCallback's constructor.
     */
    public static MainScreenHost
    screenOf(RelationHistorySelectListener listener) {
        return listener.screen;
    }
}
