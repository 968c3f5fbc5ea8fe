/*
 * Builds one scored group of trip-search connections from a generic trip search result. The
 * constructor picks a score group by index, and initScores fills a map from sort type to
 * connections ranked by score. mergeScores can later fold another group's scorings into the same
 * map, which is how pages with one group id are combined. Connection wrappers are created lazily
 * per outward connection index and cached, so every scoring that refers to the same index reuses
 * one object.
 */
package app.journey;

import android.util.SparseArray;

import app.hci.HciUtils;
import app.data.ProductGroup;
import app.data.SortedConnections;
import app.data.TimedConnection;
import app.data.wrap.SortedConnectionMap;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;
import de.talnolor.hci.model.HCIConnection;
import de.talnolor.hci.model.HCIConnectionScore;
import de.talnolor.hci.model.HCIConnectionScoreGroup;
import de.talnolor.hci.model.HCIConnectionScoring;
import de.talnolor.hci.model.HCIServiceResult_GenericTripSearch;

import java.util.HashMap;
import java.util.Map;

public class ConnectionGroup implements ProductGroup {
    /**
     * Holds only sort types that received at least one connection; its values are
     * SortedConnectionMap instances, which mergeScores casts back.
     */
    public Map<TalnolorDataTypes.ConnectionSortType, SortedConnections> groupsByType;
    public HCIConnectionScoreGroup scoreGroup;
    /**
     * Keyed by index into the result's outward connection list.
     */
    public SparseArray<HciConnection> connectionCache = new SparseArray<>();
    public HCIServiceResult_GenericTripSearch serviceResult;

    public ConnectionGroup(HCIServiceResult_GenericTripSearch res, int index) {
        this.serviceResult = res;
        // A null settings object, or an index at or past the end of the group list, is rejected;
        // e.g. with 3 groups, index 3 throws.
        if (this.serviceResult.getOutConGrpSettings() == null || this.serviceResult.getOutConGrpSettings().getConGrpL().size() <= index) {
            throw new IllegalArgumentException("Invalid group index: " + index);
        }
        this.scoreGroup = (HCIConnectionScoreGroup) this.serviceResult.getOutConGrpSettings().getConGrpL().get(index);
        initScores();
    }

    @Override
    public String getName() {
        return this.scoreGroup.getGrpid();
    }

    @Override
    public Iterable<SortedConnections> getConnectionGroups() {
        // Returns the map's live values view, and a HashMap gives no fixed order of sort types.
        return this.groupsByType.values();
    }

    public final void initScores() {
        this.groupsByType = new HashMap();
        mergeScores(this);
    }

    public final void mergeScores(ConnectionGroup grp) {
        for (HCIConnectionScoring scoring : grp.scoreGroup.getConScoringL()) {
            TalnolorDataTypes.ConnectionSortType type = HciUtils.toConnectionSortType(scoring.getType());
            // An existing map for the type is reused, so merged scorings extend it instead of
            // replacing it.
            SortedConnectionMap sortedData = (SortedConnectionMap) this.groupsByType.get(type);
            if (sortedData == null) {
                sortedData = new SortedConnectionMap(type);
            }
            for (HCIConnectionScore score : scoring.getConScoreL()) {
                long scoreValue = score.getScore();
                for (Integer item : score.getConRefL()) {
                    // Connections are created once per index and shared between scorings
                    if (grp.connectionCache.get(item) == null) {
                        grp.connectionCache.put(item, new HciConnection(grp.serviceResult.getFpB(), grp.serviceResult.getFpE(), (HCIConnection) grp.serviceResult.getOutConL().get(item), grp.serviceResult.getCommon(), grp.serviceResult.getOutGlobMsgL()));
                    }
                    TimedConnection timedConnection = new TimedConnection(grp.connectionCache.get(item), scoreValue);
                    // Keyed by checksum, so a connection listed twice under one type keeps the
                    // last score seen.
                    sortedData.entries.put(timedConnection.connection.getChecksum(), timedConnection);
                }
            }
            if (sortedData.entries.size() > 0) {
                this.groupsByType.put(sortedData.sortType, sortedData);
            }
        }
    }
}
