/*
 * Forwards an index selection to the overview's selectionListener. The listener is read at call
 * time, so one set after construction is still used; when none is set, the selection is dropped.
 */
package app.stationtable2;

import app.ui.listener.IndexListener;

import de.talnolor.location.stationtable.StationTableOverviewOptions;

public class ForwardingIntListener implements IndexListener {

    private final StationTableOverviewOptions overview;

    public ForwardingIntListener(StationTableOverviewOptions overview) {
        this.overview = overview;
    }

    @Override
    public void onSelected(int value) {
        if (overview.selectionListener != null) {
            overview.selectionListener.onSelected(value);
        }
    }
}
