/*
 * Main-thread step for LineInfoScreen's loader: true hides the message list and shows the loading
 * view in progress mode, false does the reverse, and each view is skipped while still null.
 */
package app.ui.screens;

import android.view.View;

public class LoadingStateUpdater implements Runnable {

    public final LineInfoScreen screen;
    public final boolean loading;

    public LoadingStateUpdater(LineInfoScreen screen, boolean loading) {
        this.screen = screen;
        this.loading = loading;
    }

    @Override
    public void run() {
        if (screen.listView != null) {

            screen.listView.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        if (screen.loadingView != null) {
            screen.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            screen.loadingView.setProgressMode(loading);
        }
    }
}
