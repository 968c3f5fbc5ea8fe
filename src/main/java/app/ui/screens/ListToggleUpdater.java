package app.ui.screens;

import app.util2.ViewUtilsKt;

/**
 * The list header shows while permission is missing. The progress view shows only once it is
 * granted.
 */
public class ListToggleUpdater implements Runnable {

    public final LocationSearchFragment owner;

    public ListToggleUpdater(LocationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.showHeader = !owner.permissionGranted;
        owner.adapter.notifyDataSetChanged();
        ViewUtilsKt.setVisibleOrGoneCompat(owner.progressView, owner.permissionGranted);
    }
}
