/*
 * Replaces the expanded content with a single message row: the adapter's empty view carrying the
 * given text, with the hidden loading view placed before it. It rebuilds the ExpandView directly
 * instead of posting, because it already runs on the main thread.
 */
package app.ui.expand;

import android.view.View;

import java.util.ArrayList;

public class ShowMessageRunnable
implements Runnable {
    public final CharSequence message;
    public final ConnectionExpandController.ConnectionListener listener;

    public ShowMessageRunnable(ConnectionExpandController.ConnectionListener listener, CharSequence message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        this.listener.controller.connectionListAdapter.setFilterText(this.message);
        this.listener.controller.expandContent.setLoadingVisible(false);
        // The capacity of 1 is only a starting size; the list holds two views once loadingView is
        // inserted at index 0.
        ArrayList<View> items = new ArrayList<View>(1);
        items.add(this.listener.controller.connectionListAdapter.emptyView);
        this.listener.controller.expandContent.items = items;
        items.add(0, this.listener.controller.expandContent.loadingView);
        this.listener.controller.expandView.rebuild();
    }
}
