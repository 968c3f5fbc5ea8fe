/*
 * Mirrors loadingFlag onto the swipe-refresh spinner. A null value counts as not loading, and a
 * screen without the layout is skipped.
 */
package app.calrotro;

import androidx.lifecycle.Observer;

public class RefreshObserver implements Observer {
    public final DetailsScreen screen;

    public RefreshObserver(DetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onChanged(Object value) {
        if (null != screen.refreshLayout) {
            screen.refreshLayout.setRefreshing(value == null ? false : ((Boolean) value));
        }
    }
}
