/*
 * Answers broadcasts whose sid extra matches its own by running the search again for the
 * navigation manager's current route. refreshConnection builds a search service from the manager's
 * settings, attaches a ConnectionRefreshCallback, and runs executeSearch on a new thread. The
 * callback posts a ConnectionRefreshTask that replaces the route. A missing route, an empty
 * reconstruction key or a null service raises RefreshException, which onReceive only logs, and
 * only in debug builds.
 */
package app.navigation.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.ConnectionList;
import app.request.RequestResult;
import app.connection.request.SwitchingRequestService;
import app.connection.request.NoOpSearchListener;
import app.navigation.base.NavigationManager;
import app.util2.AppUtils;

public class NavigationPushReceiver extends BroadcastReceiver {

    public String sid;
    public Context context;
    public NavigationManager navigationHolder;

    public NavigationPushReceiver(Context context, NavigationManager navigationHolder, String sid) {
        this.context = context;
        this.navigationHolder = navigationHolder;
        this.sid = sid;
    }

    public final void refreshConnection() throws RefreshException {
        // The search needs the route's reconstruction key, so a null route or an empty key ends
        // the refresh before any request is made.
        if (navigationHolder.route == null || TextUtils.isEmpty(navigationHolder.route.getReconstructionKey())) {
            throw new RefreshException();
        }

        final SwitchingRequestService locationService = HciUtils.createLocationService(context, navigationHolder.settings);

        if (locationService == null) {
            throw new RefreshException();
        }

        ConnectionRefreshCallback callback = new ConnectionRefreshCallback();

        // The callback is added under the service's lock and before the search thread starts, so
        // it is in place when results arrive.
        synchronized (locationService) {
            locationService.listeners.add(callback);
        }

        // The search runs on its own thread, so onReceive returns without waiting; results arrive
        // only through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                locationService.executeSearch(navigationHolder.route);
            }
        }).start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing sid extra is null, and sid.equals(null) is false, so such intents are ignored
        // as well.
        if (!sid.equals(intent.getStringExtra("sid"))) {
            if (AppUtils.isDebugBuild()) {
                Log.e("NavigationPushReceiver", "NavigationPushReceiver ignored intent with invalid sid: "
                        + intent.getStringExtra("sid"));
            }
            return;
        }

        try {
            refreshConnection();
        } catch (RefreshException e) {
            if (AppUtils.isDebugBuild()) {
                Log.e("NavigationPushReceiver", "NavigationPushReceiver cannot update connection");
            }
        }
    }

    public class ConnectionRefreshCallback extends NoOpSearchListener {

        @Override
        public void onSearchDone(Connection connection, ConnectionList details) {
            // The found connection is handed to the main thread rather than applied from the
            // search callback.
            AppUtils.runOnMainThread(new ConnectionRefreshTask(NavigationPushReceiver.this, connection));
        }

        @Override
        public void onError2(RequestResult error) {
            if (AppUtils.isDebugBuild()) {
                Log.e("NavigationPushReceiver", "NavigationPushReceiver could not refresh connection. " +
                        "RequestError: " + error.details + "(" + error.code + ")");
            }
        }

    }

    /**
     * A checked marker exception with no message, caught in onReceive.
     */
    public static class RefreshException extends Exception {

    }

}
