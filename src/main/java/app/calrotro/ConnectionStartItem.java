/*
 * First stop of a connection, always a departure. Type 0 makes ConnectionAdapter use
 * StartTripHolder, which adds a start hint to the stop row.
 */
package app.calrotro;

import app.data.ConnectionPart;
import app.hci.TimeFormatter;

public class ConnectionStartItem extends StopItem {
    public ConnectionStartItem(ConnectionPart connection, boolean highlighted,
                               TimeFormatter formatter) {
        super(connection, true, highlighted, formatter);
    }

    @Override
    public int getType() {
        return 0;
    }
}
