/*
 * Builds connection entries from a BinaryPlanReader and searches them for dated trips around a
 * given time. The constructor loads every entry except the one named by getFirstIndex(), and in
 * backward modes (3 and 4) sorts them by arrival clock time. search walks the entries in time
 * order from a starting entry, wrapping to the next or previous day at the end of the list. It
 * keeps an entry for a date only if that entry's day bit is set in the reader. Results go to
 * connections and resultCount; the method is synchronized, and each call replaces those fields.
 */
package app.connection.raw;

import app.data.DateTime;
import app.util2.IconKeyProvider;

import java.util.Vector;

public final class ConnectionScanner {
    public BinaryPlanReader reader;
    public RawConnection[] entries;
    public RawConnection[] connections;
    /**
     * -1 until the first search, then the length of connections.
     */
    public int resultCount = -1;
    /**
     * A day number in the same unit as DateTime.getDosDays(); day bit k of an entry refers to day
     * dateBase+k.
     */
    public int dateBase;
    /**
     * Used only as timeBase - dateBase, the highest day bit scanned in modes 1 and 3.
     */
    public int timeBase;
    public boolean forward = true;
    /**
     * Number of entries held: getDayCount(), minus one when a first index exists.
     */
    public int count;
    /**
     * Modes 3 and 4 search backward; modes 1 and 3 work out their own bounds from the day bits.
     */
    public int mode = 0;
    public boolean extendedSearch = false;
    public final IconKeyProvider options;

    public ConnectionScanner(BinaryPlanReader r, int searchMode, IconKeyProvider coloring) {
        mode = searchMode;

        reader = r;
        dateBase = reader.getDateBase() ;
        timeBase = reader.getTimeBase();
        count = reader.getDayCount();


        this.options = coloring;

        if (r.isRealtime()) {
            extendedSearch = true;
        }

        int first = reader.getFirstIndex();
        if (first != -1) {
            new RawConnection(reader, first,coloring);
            count -= 1;
        }


        entries = new RawConnection[count];
        int i = 0;
        for (int j = 0; j < count; j++) {
            // Skips the excluded index, so entries holds the file indices in order with first left
            // out; for example, first=2 with count 4 gives 0, 1, 3, 4.
            if (i == first) {
                i++;
            }
            entries[j] = new RawConnection(r, i,coloring);
            i++;
        }

        if (mode == 3 || mode == 4) {
            forward = false;
        }
        if (!forward) {
            // Bubble sort on arrival time modulo 2400, so an arrival stored as 2615 sorts as 215;
            // it stops after a pass with no swaps.
            for (int j = 0, sorted = 0; j < count - 1 && sorted == 0; j++) {
                sorted = 1;
                for (int k = 0; k < count - 1 - j; k++) {
                    int departure = ((StopLocation) entries[k].getArrivalStop()).getArrivalTime();
                    departure %= 2400;
                    if (departure > ((StopLocation) entries[k + 1].getArrivalStop()).getArrivalTime() % 2400) {
                        RawConnection tmp = entries[k];
                        entries[k] = entries[k + 1];
                        entries[k + 1] = tmp;
                        sorted = 0;
                    }
                }
            }
        }
    }

    public boolean search(DateTime dt) {
        // This local shadows the count field and is only the result cap.
        int count = extendedSearch ? 50 : 3;

        if (forward) {
            return search(dt, null, count);
        }
        return search(null, dt, count);
    }


    public final synchronized boolean search(DateTime from, DateTime at, int maxCount) {
        // With no entries the result is an empty array and the method returns false.
        if (count == 0) {
            connections = new RawConnection[0];
            resultCount = 0;
            return false;
        }
        DateTime lower = from, upper = at;
        int limit = maxCount;

        if (mode != 3 && mode != 1) {
            lower = from;
            upper = at;
            limit = maxCount;
        } else {
            // Modes 1 and 3 ignore the given bounds and cap: lower becomes the earliest
            // first-valid-day time over all entries, upper the latest last-valid-day time, and the
            // cap is removed.
            limit = -1;
            long bound = 0;
            for (int i = 0; i < entries.length; i++) {
                int k = 0;

                // Finds the first set day bit, stopping at timeBase - dateBase if none is set.
                while (!reader.isBitSet(entries[i].index, k) && k < timeBase - dateBase) {
                    k++;
                }


                DateTime dt;
                if (forward) {
                    dt = DateTime.fromHhmm(dateBase + k, ((StopLocation) entries[i].getDepartureStop()).getDepartureTime());
                } else {
                    dt = DateTime.fromHhmm(dateBase + k, ((StopLocation) entries[i].getArrivalStop()).getArrivalTime());
                }
                if (bound == 0 || dt.getMillis() < bound) {
                    bound = dt.getMillis();
                }
            }
            lower = new DateTime().setMillis(bound);


            bound = 0;
            for (int i = 0; i < entries.length; i++) {
                int k = timeBase - dateBase;

                // Scans down from the last day bit; an entry with no bits set ends at day 0.
                while (!reader.isBitSet(entries[i].index, k) && k != 0) {
                    k--;
                }


                DateTime dt;
                if (forward) {
                    dt = DateTime.fromHhmm(dateBase + k, ((StopLocation) entries[i].getDepartureStop()).getDepartureTime());
                } else {
                    dt = DateTime.fromHhmm(dateBase + k, ((StopLocation) entries[i].getArrivalStop()).getArrivalTime());
                }
                if (dt.getMillis() > bound) {
                    bound = dt.getMillis();
                }
            }
            upper = new DateTime().setMillis(bound);
        }


        // missing bounds default to now, but only when searching forward
        DateTime lowerOrNow = lower != null ? lower : new DateTime();
        DateTime upperOrNow = upper != null ? upper : new DateTime();

        if (forward) {
            // After this swap, upper holds the search start (the from bound, or now) and lower
            // holds the at bound, or now.
            upper = lowerOrNow;
            lower = upperOrNow;
        }

        int time = upper.getHhmm();
        int date = upper.getDosDays();

        int entryIndex = -1;
        if (forward) {
            for (int i = 0; i < count; i++) {
                // Picks the first entry departing at or after the start time; if there is none,
                // the search begins with entry 0 on the next day.
                if (((StopLocation) entries[i].getDepartureStop()).getDepartureTime() >= time) {
                    entryIndex = i;
                    break;
                }
            }
            if (entryIndex == -1) {
                date++;
                entryIndex = 0;
            }

            time = ((StopLocation) entries[entryIndex].getDepartureStop()).getDepartureTime();
        } else {
            entryIndex = count;
            for (int i = entryIndex - 1; i >= 0; i--) {
                // Picks the last entry arriving at or before the start time; if there is none, it
                // begins with the last entry on the previous day.
                if (((StopLocation) entries[i].getArrivalStop()).getArrivalTime() % 2400 <= time) {
                    entryIndex = i;
                    break;
                }
            }
            if (entryIndex == count) {
                date--;
                entryIndex = count - 1;
            }

            time = ((StopLocation) entries[entryIndex].getArrivalStop()).getArrivalTime() % 2400;
        }

        DateTime offset = DateTime.fromHhmm(date, time);
        // Insert into vector at correct position
        Vector<RawConnection> v = new Vector<RawConnection>();


        if (forward) {
            int lastD = -1;
            int lastT = -1;
            // Continues while under the cap (a negative cap means no cap) and either within 2880
            // of the start on the getMinutes() scale, not past lower, or at the same date and time
            // as the step before, so every entry sharing the boundary time is taken.
            while ((limit < 0 || v.size() < limit) &&
                    (offset.getMinutes() <= upper.getMinutes() + 2880 ||
                            (lower != null && offset.getMinutes() <= lower.getMinutes()) ||
                            (lastD == date && lastT == time)
                    )) {

                if (reader.isBitSet(entries[entryIndex].index, date - dateBase)) {
                    RawConnection conn =
                            new RawConnection(reader, entries[entryIndex].index,options);
                    // Each result is a fresh object carrying its own travel day; the entry in
                    // entries is left without one.
                    conn.setSelectedIndex(date);
                    v.addElement(conn);
                }

                entryIndex++;
                int nextDate = date;
                // After the last entry, the walk wraps to entry 0 on the next day.
                if (entryIndex == count) {
                    nextDate++;
                    entryIndex = 0;
                }

                lastD = date;
                lastT = time;
                date = nextDate;
                time = ((StopLocation) entries[entryIndex].getDepartureStop()).getDepartureTime();
                offset = DateTime.fromHhmm(date, time);
            }
        } else {
            int lastD = -1;
            int lastT = -1;
            while ((v.size() < limit &&
                    offset.getMinutes() >= upper.getMinutes() - 2880) ||
                    (lower != null && offset.getMinutes() >= lower.getMinutes()) ||
                    (lastD == date && lastT == time)) {

                // An arrival hhmm can exceed 2400 for trips that end on a later day: 2615 gives
                // lengthDays 1, so the day bit and the selected day refer to the day before the
                // arrival date.
                int lengthDays = ((StopLocation) entries[entryIndex].getArrivalStop()).getArrivalTime() / 2400;
                if (reader.isBitSet(entries[entryIndex].index, date - lengthDays - dateBase)) {
                    RawConnection conn =
                            new RawConnection(reader, entries[entryIndex].index,options);
                    conn.setSelectedIndex(date - lengthDays);
                    // Inserting at the front keeps the backward results in chronological order.
                    v.insertElementAt(conn, 0);
                }

                entryIndex--;
                int nextDate = date;
                if (entryIndex == -1) {
                    nextDate--;
                    entryIndex = count - 1;
                }

                lastD = date;
                lastT = time;
                date = nextDate;
                time = ((StopLocation) entries[entryIndex].getArrivalStop()).getArrivalTime() % 2400;
                offset = DateTime.fromHhmm(date, time);
            }
        }

        // copy to array
        connections = new RawConnection[v.size()];
        v.copyInto(connections);
        resultCount = connections.length;

        // True when at least one connection was found.
        return (v.size() != 0);
    }
}
