/*
 * Orders connections for a list: first the connection whose id is MASTERCON-0, then the rest by
 * sortType, with departure and arrival times as the tie-break. timeFirst decides whether arrival
 * or departure is compared first. Both arguments are cast to Connection, so other objects throw
 * ClassCastException.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;

import java.util.Comparator;

public class ConnectionComparator implements Comparator {
    public final TalnolorDataTypes.ConnectionSortType sortType;
    public final boolean timeFirst;

    public ConnectionComparator(TalnolorDataTypes.ConnectionSortType sortType, boolean timeFirst) {
        this.sortType = sortType;
        this.timeFirst = timeFirst;
    }

    /**
     * Joins each connection's start-date getDosDays value with its arrival stop's arrival time,
     * then subtracts the getMinutes values; a negative result puts first ahead of second.
     */
    public final int compareArrival(Connection first, Connection second) {
        DateTime firstTime = new DateTime(DateTime.combine(first.getStartTime().getDosDays(), first.getArrival().getArrivalTime()));
        DateTime secondTime = new DateTime(DateTime.combine(second.getStartTime().getDosDays(), second.getArrival().getArrivalTime()));
        return firstTime.getMinutes() - secondTime.getMinutes();
    }

    /**
     * With timeFirst the order is arrival, then departure; without it, departure, then arrival.
     * For example, equal departures and arrivals that differ by 30 in getMinutes give plus or
     * minus 30 from the second check.
     */
    public final int compareTime(Connection first, Connection second) {
        int result;
        if (timeFirst) {
            result = compareArrival(first, second);
        } else {
            result = 0;
        }
        if (result == 0) {
            DateTime firstTime = new DateTime(DateTime.combine(first.getStartTime().getDosDays(), first.getDeparture().getDepartureTime()));
            DateTime secondTime = new DateTime(DateTime.combine(second.getStartTime().getDosDays(), second.getDeparture().getDepartureTime()));
            result = firstTime.getMinutes() - secondTime.getMinutes();
        }
        return !timeFirst && result == 0 ? compareArrival(first, second) : result;
    }

    @Override
    public int compare(Object o, Object o1) {
        Connection first = (Connection) o;
        Connection second = (Connection) o1;
        // the master connection always sorts before all others
        boolean firstIsMaster = "MASTERCON-0".equals(first.getId());
        int result = 0;
        if (firstIsMaster) {
            // Two master connections keep result 0 and compare equal.
            if (!"MASTERCON-0".equals(second.getId())) {
                result = -1;
            }
        } else if ("MASTERCON-0".equals(second.getId())) {
            result = 1;
        } else {
            // Ordinal 2 sorts by time, 3 by total time and 5 by sort value; any other ordinal
            // leaves 0 and relies on the tie-break below.
            int ordinal = sortType.ordinal();
            if (ordinal != 2) {
                int firstValue;
                int secondValue;
                if (ordinal != 3) {
                    if (ordinal == 5) {
                        firstValue = first.getSortValue();
                        secondValue = second.getSortValue();
                        result = firstValue - secondValue;
                    }
                } else {
                    firstValue = first.getTotalTime();
                    secondValue = second.getTotalTime();
                    result = firstValue - secondValue;
                }
            } else {
                result = compareTime(first, second);
            }
            // Ties go to compareTime unless the sort type is TIME_AUTO, in which case they stay
            // equal.
            if (result == 0 && sortType != TalnolorDataTypes.ConnectionSortType.TIME_AUTO) {
                result = compareTime(first, second);
            }
        }
        return result;
    }
}
