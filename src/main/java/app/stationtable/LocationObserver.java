package app.stationtable;

import androidx.lifecycle.Observer;

import de.talnolor.data.Location;

public class LocationObserver implements Observer<Location> {
    public final WellaLinViewModel.BoardRefresher refresher;

    public LocationObserver(WellaLinViewModel.BoardRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onChanged(Location location) {
        // The new location itself is ignored. The stored stationInfo is republished, and setValue
        // must run on the main thread.
        WellaLinViewModel board = refresher.outer;
        board.boardData.setValue(board.stationInfo);
    }
}
