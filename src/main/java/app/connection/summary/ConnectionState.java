/*
 * Wraps a connection with a time formatter and caches, at construction, where its first journey
 * departs and where it arrives.
 */
package app.connection.summary;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Journey;
import app.hci.TimeFormatter;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ProblemState;

public class ConnectionState {
    public final Connection connection;

    public final TimeFormatter settings;

    public final DepartureInfo firstSection;

    public final DepartureInfo lastSection;

    public ConnectionState(TimeFormatter settings, Connection connection) {
        this.connection = connection;
        this.settings = settings;
        // The getters are final, so a subclass cannot change what is cached here; the fields do
        // not track later changes to the connection.
        this.firstSection = getFirstSection();
        this.lastSection = getLastSection();
    }

    public final DepartureInfo getLastSection() {
        return connection.getArrival();
    }

    public final DepartureInfo getFirstSection() {
        // Takes the departure of the first Journey section, skipping leading parts of other kinds;
        // with no sections or no Journey it falls back to the connection's own departure.
        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConnectionPart part = connection.getSection(i);
            if (part instanceof Journey) {
                return part.getDeparture();
            }
        }

        return connection.getDeparture();
    }

    public final boolean isCancelled() {
        return connection.getProblemState() == TalnolorDataTypes.ProblemState.CANCEL;
    }

    public final boolean hasCoordinates(DepartureInfo section, boolean getDeparture) {
        int lat = getDeparture ? section.getDepartureTime() : section.getArrivalTime();
        int lon = getDeparture ? section.getDepartureRealtime() : section.getArrivalRealtime();
        return lat >= 0 && lon >= 0;
    }
}
