/*
 * Holds a parsed push schedule, made of a day mask string and a list of start/end time ranges, and
 * builds PushAboImpl entries from it. LocalPushAbo fills days and timeRanges from its parameter,
 * reads getDays and the range times, and calls createEntry for new entries. SubscriptionList
 * builds TimeRange values back from entries to produce the same text shape.
 */
package app.push.abo;

import app.data.DateTime;
import app.data.PushAboImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class Schedule {

    /**
     * Used for entries that cover every day of the week.
     */
    public static final boolean DEFAULT_DAYS[] = { true, true, true, true, true, true, true };

    public String days = null;
    public List<TimeRange> timeRanges = new ArrayList<Schedule.TimeRange>();

    /**
     * The name argument becomes the entry's intervalName, which SubscriptionList later groups by;
     * with a null range the entry gets no from or to time.
     */
    public final PushAboImpl createEntry(String intervall, boolean[] weekdays, TimeRange timeRange) {

        PushAboImpl abo = new PushAboImpl();
        abo.intervalName = intervall;
        abo.weekdays = weekdays;
        abo.title = "ACTIVE";

        if (timeRange != null) {
            abo.fromTime = timeRange.getStartTime();
            abo.toTime = timeRange.getEndTime();
        }

        return abo;
    }

    public final boolean[] getDays() {
        // Parse days string (e.g. "0101111")
        if (days == null)
            return null;

        // Position i is true only for a '1'; a string shorter than seven leaves the remaining days
        // false.
        boolean[] weekdays = new boolean[7];

        for (int i = 0; i < days.length(); i++) {
            weekdays[i] = days.charAt(i) == '1';
        }

        return weekdays;
    }

    public static class TimeRange {

        public final String start;
        public final String end;

        public TimeRange(String start, String end) {
            // 24:00 is kept as 23:59
            this.start = start.equals("24:00") ? "23:59" : start;
            this.end = end.equals("24:00") ? "23:59" : end;
        }

        public DateTime getStartTime() {

            // The colon is removed and the rest is read as an integer, so 06:30 becomes 630, taken
            // on day offset 0.
            DateTime time = DateTime.fromHhmm(0, Integer.parseInt(start.replace(":", "")));

            // 23:59, which also stands for 24:00, is set to 23:59:59.
            if (start.equals("23:59"))
                time.setField(Calendar.SECOND, 59);

            return time;
        }

        public DateTime getEndTime() {
            int startTime = Integer.parseInt(start.replace(":", ""));
            // The plain integers are compared: 22:00 to 02:00 gives 2200 > 200, so the end lands
            // on day offset 1, while equal times stay on day 0.
            int endTime = Integer.parseInt(end.replace(":", ""));

            // A range ending before it starts ends on the next day
            DateTime time = DateTime.fromHhmm(startTime > endTime ? 1 : 0, endTime);

            if (end.equals("23:59"))
                time.setField(Calendar.SECOND, 59);

            return time;
        }

        @Override
        public boolean equals(Object arg0) {
            if (arg0 == null) {
                return false;
            }
            if (TimeRange.class != arg0.getClass()) {
                return false;
            }
            // Comparing the text form makes two ranges equal when their start and end strings
            // match, with 23:59 shown as 24:00 on both sides.
            return toString().equals(arg0.toString());
        }

        @Override
        public String toString() {
            return ((start.equals("23:59") ? "24:00" : start) + ";" + (end.equals("23:59") ? "24:00" : end));
        }

    }

}
