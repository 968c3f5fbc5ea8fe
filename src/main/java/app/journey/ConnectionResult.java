/*
 * Collects the frames of a journey search response into a connection list, scored connection
 * groups and messages, and supports paging. parseResult is the single entry point for frames: the
 * constructor runs it on the first response with trip and group storage on, and it can be called
 * again for later pages. Stored trip search results supply the scroll contexts that decide whether
 * earlier or later results can be requested, and a reconstruction frame turns paging off.
 * addConnection keeps group entries pointing at the same connection objects as the main list.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.ConnectionGroupsResult;
import app.data.DateTime;
import app.data.ProductGroup;
import app.data.ResultData;
import app.data.MessageContainer;
import app.data.Sot;
import app.data.SortedConnections;
import app.data.TimedConnection;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.core.data.wrap.ConnectionWrapper;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIConnection;
import de.talnolor.hci.model.HCIConnectionScoreGroup;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCISOTContext;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_GenericTripSearch;
import de.talnolor.hci.model.HCIServiceResult_Reconstruction;
import de.talnolor.hci.model.HCIServiceResult_SearchOnTrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConnectionResult extends ConnectionWrapper implements ResultData, ConnectionGroupsResult {
    /**
     * Overwritten by every frame parsed, so after parseResult it holds the last frame's error.
     */
    public HCIServiceError error = HCIServiceError.OK;
    public List<ConnectionGroup> groups;
    public HCIResult result;
    public boolean reconstructed;
    /**
     * Kept in arrival order; the first and last entries provide the backward and forward scroll
     * contexts.
     */
    public List<HCIServiceResult_GenericTripSearch> tripResults;

    public ConnectionResult(JourneyRequest request, HCIResult firstFrame) {
        super(request);
        this.cancelled = false;
        this.result = firstFrame;
        this.reconstructed = false;
        this.tripResults = new LinkedList();
        this.groups = new ArrayList();
        parseResult(this.result, true, true, this.connections);
    }

    @Override
    public Iterable<ProductGroup> getConnectionGroups() {
        if (this.groups != null) {
            // Returns a copy, so callers cannot change the stored group list; the result is empty
            // when no list exists.
            return new ArrayList(this.groups);
        }
        return Collections.emptyList();
    }

    /**
     * Returns true when at least one frame held a trip search or reconstruction result, and false
     * for a null response or when none did; other frame types count only for their error.
     */
    public final boolean parseResult(HCIResult res, boolean storeTrips, boolean storeGroups, List<Connection> connectionList) {
        if (res == null) {
            return false;
        }
        boolean hasResults = false;
        for (HCIServiceResultFrame frame : res.getSvcResL()) {
            this.error = frame.getErr();
            if (frame.getRes() instanceof HCIServiceResult_GenericTripSearch) {
                HCIServiceResult_GenericTripSearch genTripResult = (HCIServiceResult_GenericTripSearch) frame.getRes();
                HCISOTContext corrCtx = genTripResult.getSotCtxt();
                if (corrCtx != null) {
                    // The server's calculation date and time become the reference time; a later
                    // frame with a context overrides an earlier one.
                    this.referenceTime = DateTime.fromHhmm(HciUtils.parseHciDate(corrCtx.getCalcDate()).getDosDays(), HciUtils.hciTimeToMinutes(corrCtx.getCalcTime()));
                }
                if (storeGroups && genTripResult.getOutConGrpSettings() != null) {
                    List<HCIConnectionScoreGroup> groupsL = genTripResult.getOutConGrpSettings().getConGrpL();
                    for (int i = 0; i < groupsL.size(); i++) {
                        // A new group whose id is already known is merged into the existing group
                        // rather than added, so repeated pages keep one group per id.
                        ConnectionGroup newGroup = new ConnectionGroup(genTripResult, i);
                        String grpid = newGroup.scoreGroup.getGrpid();
                        ConnectionGroup oldGroup = null;
                        Iterator<ConnectionGroup> it = this.groups.iterator();
                        while (it.hasNext()) {
                            ConnectionGroup grp = it.next();
                            if (grp.scoreGroup.getGrpid().equals(grpid)) {
                                oldGroup = grp;
                                break;
                            }
                        }
                        if (oldGroup == null) {
                            this.groups.add(newGroup);
                        } else {
                            oldGroup.mergeScores(newGroup);
                        }
                    }
                }
                if (storeTrips) {
                    this.tripResults.add(genTripResult);
                }
                for (int i2 = 0; i2 < genTripResult.getOutConL().size(); i2++) {
                    HciConnection conn = new HciConnection(genTripResult.getFpB(), genTripResult.getFpE(), (HCIConnection) genTripResult.getOutConL().get(i2), genTripResult.getCommon(), genTripResult.getOutGlobMsgL());
                    // Duplicates are found with HciUtils.indexOfItem; a new connection is appended
                    // at the end, before the final sort.
                    int index = HciUtils.indexOfItem(connectionList, conn);
                    if (index == -1) {
                        connectionList.add(conn);
                    } else if ("MASTERCON-0".equals(conn.getId())) {
                        // The master connection replaces an already known duplicate
                        connectionList.remove(index);
                        // Reinserting at the same index keeps the duplicate's position in the
                        // list.
                        connectionList.add(index, conn);
                    }
                }
                HCICommon common = genTripResult.getCommon();
                // Both outward and return global messages go into the shared message list.
                HciUtils.addMessages(this.messages, genTripResult.getOutGlobMsgL(), common, true, null);
                HciUtils.addMessages(this.messages, genTripResult.getRetGlobMsgL(), common, true, null);
                hasResults = true;
            } else if (frame.getRes() instanceof HCIServiceResult_Reconstruction) {
                this.reconstructed = true;
                HCIServiceResult_Reconstruction reconstruction = (HCIServiceResult_Reconstruction) frame.getRes();
                HCISOTContext corrCtx2 = reconstruction.getSotCtxt();
                if (corrCtx2 != null) {
                    this.referenceTime = DateTime.fromHhmm(HciUtils.parseHciDate(corrCtx2.getCalcDate()).getDosDays(), HciUtils.hciTimeToMinutes(corrCtx2.getCalcTime()));
                }
                // Only the first outward connection is taken, and it is appended without a
                // duplicate check; the list must hold at least one entry or get throws.
                connectionList.add(new HciConnection(reconstruction.getFpB(), reconstruction.getFpE(), (HCIConnection) reconstruction.getOutConL().get(0), reconstruction.getCommon(), reconstruction.getOutGlobMsgL()));
                hasResults = true;
            }
        }
        // Sorts the result's own connection list, the one the constructor passes in, with the
        // comparator for TIME_AUTO.
        Collections.sort(this.connections, comparatorFor(TalnolorDataTypes.ConnectionSortType.TIME_AUTO));
        return hasResults;
    }

    @Override
    public boolean hasLaterResults() {
        // Later pages need a forward scroll context on the last stored trip result, and a
        // reconstructed result never pages.
        if (getContext(true) == null || this.reconstructed) {
            return false;
        }
        return true;
    }

    @Override
    public Sot getSotInfo() {
        // Reads only the first frame, so a response without frames makes get(0) throw; when that
        // result is not a search on trip, null common data and a null context go to
        // HciUtils.toSotInfo.
        HCIServiceResult firstResult = ((HCIServiceResultFrame) this.result.getSvcResL().get(0)).getRes();
        HCICommon common = null;
        HCISOTContext sotCtxt = null;
        if (firstResult instanceof HCIServiceResult_SearchOnTrip) {
            HCIServiceResult_SearchOnTrip sot = (HCIServiceResult_SearchOnTrip) firstResult;
            common = sot.getCommon();
            sotCtxt = sot.getSotCtxt();
        }
        return HciUtils.toSotInfo(common, sotCtxt);
    }

    @Override
    public RequestResult getInfo() {
        // Combines the response with the last frame's error.
        return HciUtils.toServiceError(this.result, this.error);
    }

    public String getContext(boolean next) {
        if (this.tripResults.size() == 0) {
            return null;
        }
        // Forward paging continues from the newest stored page and backward paging from the
        // oldest; null when no trip result has been stored.
        if (next) {
            return ((HCIServiceResult_GenericTripSearch) this.tripResults.get(this.tripResults.size() - 1)).getOutCtxScrF();
        }
        return ((HCIServiceResult_GenericTripSearch) this.tripResults.get(0)).getOutCtxScrB();
    }

    @Override
    public boolean hasEarlierResults() {
        // Mirrors hasLaterResults, using the backward context of the first stored trip result.
        if (getContext(false) == null || this.reconstructed) {
            return false;
        }
        return true;
    }

    @Override
    public List<? extends MessageContainer> getItems() {
        return this.connections;
    }

    @Override
    public boolean addConnection(Connection connection) {
        // An incoming connection that matches a stored master connection is refused and false
        // returned, so the master entry is never replaced.
        int index = HciUtils.indexOfItem(this.connections, connection);
        if (index >= 0) {
            Connection existing = (Connection) this.connections.get(index);
            if ("MASTERCON-0".equals(existing.getId())) {
                return false;
            }
        }
        boolean bRet = super.addConnection(connection);
        if (bRet) {
            // Every timed entry in every group whose checksum equals the new connection's now
            // points to the new object, so groups and the main list share it; entries without a
            // checksum are left alone.
            for (ConnectionGroup group : this.groups) {
                Iterator<SortedConnections> it = group.groupsByType.values().iterator();
                while (it.hasNext()) {
                    for (TimedConnection tconn : it.next().getConnections()) {
                        if (tconn.connection.getChecksum() != null && tconn.connection.getChecksum().equals(connection.getChecksum())) {
                            tconn.connection = connection;
                        }
                    }
                }
            }
        }
        return bRet;
    }
}
