package app.connection.raw;

import app.connection.request.JourneyRequest;
import app.core.data.wrap.ConnectionWrapper;
import app.data.Connection;
import app.data.DateTime;
import app.util2.IconKeyProvider;

/**
 * The connections of a downloaded offline plan for one request: those the plan's scan finds from
 * the request time on (forward) or up to it, and more on each scroll past the first or last one.
 * The list keeps its own copy of the request.
 */
public class RemoteConnection extends ConnectionWrapper {

    public final BinaryPlanReader reader;
    public final IconKeyProvider iconKeys;

    public RemoteConnection(JourneyRequest request, BinaryPlanReader reader, boolean forward, IconKeyProvider iconKeys) {
        super(new JourneyRequest(request));
        this.reader = reader;
        this.iconKeys = iconKeys;
        this.hasEarlier = true;
        this.hasLater = true;
        add(scan(forward, this.request.requestTime, 0), false);
    }

    /**
     * @param maxCount at most this many connections; 0 for the scanner's own count
     */
    public final RawConnection[] scan(boolean forward, DateTime time, int maxCount) {
        ConnectionScanner scanner = new ConnectionScanner(reader, forward ? 2 : 4, iconKeys);
        if (maxCount <= 0) {
            scanner.search(time);
        } else if (forward) {
            scanner.search(time, null, maxCount);
        } else {
            scanner.search(null, time, maxCount);
        }
        return scanner.connections;
    }

    /**
     * Adds up to count connections after the last one (forward) or before the first one, a minute
     * past its departure or before its arrival.
     */
    public void scroll(boolean forward, int count) {
        if (connections.isEmpty()) {
            return;
        }
        Connection edge = forward ? connections.get(connections.size() - 1) : connections.get(0);
        DateTime day = edge.getDepartureDate();
        if (day == null) {
            return;
        }
        int hhmm = forward ? edge.getDepartureStop().getDepartureTime() : edge.getArrivalStop().getArrivalTime();
        DateTime time = DateTime.fromHhmm(day.getDosDays(), hhmm);
        time.setMillis(time.getMillis() + (forward ? 60000L : -60000L));
        add(scan(forward, time, count), !forward);
    }

    /**
     * Connections already in the list (by checksum) are skipped; new ones go before the first
     * (atStart) or after the last one, in the scan's order.
     */
    public final void add(RawConnection[] found, boolean atStart) {
        if (found == null) {
            return;
        }
        int insertAt = 0;
        for (RawConnection connection : found) {
            if (connection == null || contains(connection)) {
                continue;
            }
            if (atStart) {
                connections.add(insertAt++, connection);
            } else {
                connections.add(connection);
            }
        }
    }
}
