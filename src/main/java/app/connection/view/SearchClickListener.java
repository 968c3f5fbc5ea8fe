/*
 * Starts an offline download of the overview fragment's current request. When the result store has
 * an entry with result info, the service starts the connection from that info. Otherwise a
 * P2wRequestTask sends the request on a new background thread. Both paths report to a new
 * OfflineDownloadCallback of the fragment.
 */
package app.connection.view;

import android.view.View;

import app.connection.request.JourneyRequest;
import app.search.p2w.P2wRequestTask;
import app.search.p2w.P2wService;
import app.favorite.ResultEntry;
import app.favorite.StoreHolder;
import app.request.RequestParams;

public class SearchClickListener implements View.OnClickListener {
    public final ConnectionOverviewFragment host;

    public SearchClickListener(ConnectionOverviewFragment connectionOverviewFragment) {
        this.host = connectionOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ConnectionOverviewFragment connectionOverviewFragment = this.host;
        P2wService p2wService = new P2wService(connectionOverviewFragment.getContext());
        ResultEntry<RequestParams> resultEntry = StoreHolder.getStore().findResult(connectionOverviewFragment.request);
        // A stored entry without result info is handled like no entry at all, so the request is
        // sent anew instead of reusing the entry.
        if (resultEntry == null || resultEntry.getResultInfo() == null) {
            JourneyRequest journeyRequest = connectionOverviewFragment.request;
            ConnectionOverviewFragment.OfflineDownloadCallback connectionLoadCallback = connectionOverviewFragment.new OfflineDownloadCallback();
            // The task runs on its own thread, so onClick returns at once on this path; no
            // reference to the thread is kept.
            new Thread(new P2wRequestTask(p2wService, p2wService.context, journeyRequest, connectionLoadCallback)).start();
        } else {
            p2wService.startConnection(resultEntry.getResultInfo(), connectionOverviewFragment.new OfflineDownloadCallback());
        }
        // Both offline buttons are disabled on both paths as soon as the request is started.
        connectionOverviewFragment.downloadP2wButton.setEnabled(false);
        connectionOverviewFragment.updateP2wButton.setEnabled(false);
    }
}
