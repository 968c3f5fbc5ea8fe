/*
 * Holds one calendar row as a service id, a seven-entry weekday flag array and start and end date
 * strings. parseCalender turns a query cursor into a list of these, and read is the column lookup
 * that CalendarDates also uses.
 */
package co.tallato.gtfs;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One row of the GTFS calendar table: the weekdays a service runs on between two dates.
 */
public class CalendarClass {

    private final String service_id;
    private final boolean[] days;
    private final String start_date;
    private final String end_date;

    public CalendarClass(String service_id, boolean[] days, String start_date, String end_date) {
        this.service_id = service_id;
        this.days = days;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    /**
     * Reads every row of the cursor and closes it.
     */
    public static ArrayList<CalendarClass> parseCalender(Cursor cursor) {
        // The order matters: index 0 is Monday and 6 is Sunday, which is the numbering runsOn
        // expects.
        String[] names = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        ArrayList<CalendarClass> calendars = new ArrayList<>();
        // A null cursor gives an empty list, with nothing to close.
        if (cursor == null) {
            return calendars;
        }
        try {
            while (cursor.moveToNext()) {
                boolean[] days = new boolean[names.length];
                for (int i = 0; i < names.length; i++) {
                    int index = cursor.getColumnIndex(names[i]);
                    // A missing column counts as not running, and only the stored value 1 marks a
                    // running day, so 2 or any other number reads as false.
                    days[i] = index >= 0 && cursor.getInt(index) == 1;
                }
                calendars.add(new CalendarClass(read(cursor, "service_id"), days,
                        read(cursor, "start_date"), read(cursor, "end_date")));
            }
        } finally {
            cursor.close();
        }
        return calendars;
    }

    static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Returns null instead of throwing when the cursor has no such column.
        return index < 0 ? null : cursor.getString(index);
    }

    public String getService_id() {
        return service_id;
    }

    /** Whether the service runs on the day, 0 for Monday to 6 for Sunday. */
    public boolean runsOn(int day) {
        // There is no range check, so a day outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return days[day];
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
