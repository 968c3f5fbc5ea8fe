/*
 * Carries a lookup result, its location fix and the target view. When run, it posts a
 * FavoriteLoader built from these fields to the main thread, so a background thread started by the
 * view hands the pager rebuild back to the UI thread.
 */
package de.talnolor.home.view;

import app.home.module.ConnectionLookupCallback;
import app.location2.LocationFix;
import app.util2.AppUtils;

public class FavoriteSearchTask implements Runnable {
    public final HomeModuleFavoriteConnectionsView view;
    public final ConnectionLookupCallback.LookupResult result;
    public final LocationFix location;

    public FavoriteSearchTask(HomeModuleFavoriteConnectionsView view, ConnectionLookupCallback.LookupResult result, LocationFix location) {
        this.view = view;
        this.result = result;
        this.location = location;
    }

    @Override
    public void run() {
        AppUtils.runOnMainThread(new FavoriteLoader(this));
    }
}
