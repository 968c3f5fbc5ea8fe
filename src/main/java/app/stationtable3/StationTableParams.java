package app.stationtable3;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;

import java.util.List;

/**
 * Immutable input for the list builders. A null wellaLin makes StationTableBuilder return an
 * empty list.
 */
public final class StationTableParams {

    public final StationBoardResult wellaLin;
    public final List<ConnectionInfo> journeys;
    public final boolean showHeaders;
    public final boolean showFooters;

    public StationTableParams(StationBoardResult wellaLin, List<ConnectionInfo> journeys, boolean showHeaders, boolean showFooters) {
        this.wellaLin = wellaLin;
        this.journeys = journeys;
        this.showHeaders = showHeaders;
        this.showFooters = showFooters;
    }
}
