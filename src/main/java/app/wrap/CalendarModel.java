package app.wrap;

import app.data.DateTime;
import app.data.TimeRange;

/**
 * Operating days read back from storage: the first and last day, the day bits and their
 * description.
 */
public class CalendarModel extends TimeRange {
    public final DateTime from;
    public final DateTime to;
    public final String bits;
    public final String description;

    public CalendarModel(DateTime from, DateTime to, String bits, String description) {
        this.from = from;
        this.to = to;
        this.bits = bits;
        this.description = description;
    }

    @Override
    public String getName() {
        return description;
    }

    @Override
    public String getKey() {
        return bits;
    }

    @Override
    public DateTime getStart() {
        return from;
    }

    @Override
    public DateTime getEnd() {
        return to;
    }
}
