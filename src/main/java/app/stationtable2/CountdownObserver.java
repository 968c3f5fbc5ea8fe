/*
 * Applies each Boolean from an observed LiveData to the station table as its countdown mode,
 * treating null as false, and then reports the overview as displayed.
 */
package app.stationtable2;

import androidx.lifecycle.Observer;

public class CountdownObserver implements Observer {

    private final StationTableFragment stationTable;

    public CountdownObserver(StationTableFragment stationTable) {
        this.stationTable = stationTable;
    }

    @Override
    public void onChanged(Object o) {
        Boolean value = (Boolean) o;
        stationTable.setCountdownMode(value != null ? value : false);
        stationTable.trackOverviewDisplayed();
    }
}
