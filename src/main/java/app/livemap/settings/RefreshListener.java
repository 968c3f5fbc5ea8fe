/*
 * Ends the owner's SwipeRefreshLayout spinner when a request finishes or is cancelled, posting to
 * the main looper so the layout is only touched on the UI thread.
 */
package app.livemap.settings;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener2.RequestListener2;
import app.request.RequestResult;

public class RefreshListener implements RequestListener2 {

    public final NetworkMapOverviewFragment owner;

    public RefreshListener(NetworkMapOverviewFragment owner) {
        this.owner = owner;
    }

    private void stopRefreshing() {
        SwipeRefreshLayout layout = owner.refreshLayout;
        // The owner's layout can be null, and then there is nothing to stop.
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public void onRequest(RequestResult result) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::stopRefreshing);
    }

    @Override
    public void cancel() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::hideRefreshSpinner);
    }

    private void hideRefreshSpinner() {
        SwipeRefreshLayout layout = owner.refreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
