package app.map.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Store some time spans for quick access and readability.
 */
public enum TimeSpan {
    /**
     * millis in a second
     */
    SECOND(1000L),
    /**
     * millis in a minute
     */
    MINUTE(SECOND.millis * 60L),
    /**
     * millis in an hour
     */
    HOUR(MINUTE.millis * 60L),
    /**
     * millis in a day
     */
    DAY(HOUR.millis * 24L),
    /**
     * millis in a week
     */
    WEEK(DAY.millis * 7L),
    /**
     * millis in a year of 365 days
     */
    YEAR(DAY.millis * 365L),
    /**
     * Each constant is built from one declared above it, so this order must be kept. YEAR is
     * 31536000000 ms, which needs a long.
     */
    ;

    /**
     * static lookup
     */
    public static Map<Long, TimeSpan> BY_MILLIS = new HashMap<>();

    static {
        for (TimeSpan timeSpan : values()) {
            // Keyed by millisecond value, e.g. 86400000 maps to DAY. All values differ, so no
            // entry overwrites another.
            BY_MILLIS.put(timeSpan.millis, timeSpan);
        }
    }

    /**
     * the millis to represent
     */
    public final long millis;

    TimeSpan(long millis) {
        this.millis = millis;
    }
}
