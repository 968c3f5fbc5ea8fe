/*
 * Takes a snapshot of a TripInfo. The constructor reads the line's stats and every message once,
 * and getStats, getMessage and getMessageCount then answer from those copies. Every other getter
 * still asks the wrapped line on each call. Messages added to entries afterwards show through
 * getMessage and getMessageCount.
 */
package app.wrap;

import app.data.LineKey;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.TripInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A line that serves a stop, shown with its status: the line itself (as a TripInfo), its ids for
 * a line details request (lineId, pid: the product's id), its punctuality statistics and
 * HIM/realtime notes (seatInfo), and its messages (entries).
 */
public class LineProductHolder implements TripInfo {

    public final TripInfo line;
    public final String lineId;
    public final String pid;
    public final SeatInfo seatInfo;
    public final List<MessageInfo> entries = new ArrayList<>();

    /**
     * Fails with an exception on a null line, because the line is read at once.
     */
    public LineProductHolder(TripInfo line) {
        this.line = line;
        this.lineId = line.getLineId();
        this.pid = line.getId();
        this.seatInfo = line.getStats();
        // The loop copies the messages in index order, so getMessage(i) returns the line's i-th
        // message as it was at construction.
        for (int i = 0; i < line.getMessageCount(); i++) {
            entries.add(line.getMessage(i));
        }
    }

    @Override
    public String getId() {
        return line.getId();
    }

    @Override
    public String getOperator() {
        return line.getOperator();
    }

    @Override
    public String getName() {
        return line.getName();
    }

    @Override
    public String getShortName() {
        return line.getShortName();
    }

    @Override
    public String getCategory() {
        return line.getCategory();
    }

    @Override
    public String getLine() {
        return line.getLine();
    }

    @Override
    public String getNumber() {
        return line.getNumber();
    }

    @Override
    public String getLineId() {
        // Asks the line again instead of returning the lineId field; the two differ only if the
        // line's value changes after construction.
        return line.getLineId();
    }

    @Override
    public String getAdmin() {
        return line.getAdmin();
    }

    @Override
    public int getProductClass() {
        return line.getProductClass();
    }

    @Override
    public LineKey getStyle() {
        return line.getStyle();
    }

    @Override
    public SeatInfo getStats() {
        return seatInfo;
    }

    @Override
    public MessageInfo getMessage(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getMessageCount() - 1, as
        // ArrayList.get does.
        return entries.get(index);
    }

    @Override
    public int getMessageCount() {
        return entries.size();
    }
}
