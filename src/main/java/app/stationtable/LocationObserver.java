/*
 * Re-emits the presenter's stationInfo into boardData whenever the observed location changes; the
 * location value itself is not read, and setValue must run on the main thread.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import de.talnolor.data.Location;

public class LocationObserver implements Observer<Location> {
    public final WellaLinViewModel refresher;

    public LocationObserver(WellaLinViewModel refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onChanged(Location location) {
        WellaLinViewModel board = refresher;
        board.boardData.setValue(board.stationInfo);
    }
}
