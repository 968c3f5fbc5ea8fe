package app.ui.screens;

import app.util2.ViewUtilsKt;

/**
 * The list header shows while nothing is loading. The progress view shows only while the view
 * model reports loading.
 */
public class ListToggleUpdater implements Runnable {

    public final LocationSearchFragment owner;

    public ListToggleUpdater(LocationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.showHeader = !owner.loading;
        owner.adapter.notifyDataSetChanged();
        ViewUtilsKt.setVisibleOrGoneCompat(owner.progressView, owner.loading);
    }
}
