/*
 * Holds one calendar_dates exception as a service id, a date string and an integer type, built row
 * by row from a cursor with CalendarClass.read for each column.
 */
package co.tallato.gtfs;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One row of the GTFS calendar_dates table: a service added (1) or removed (2) on a date.
 */
public class CalendarDates {

    private final String service_id;
    private final String date;
    private final int exception_type;

    public CalendarDates(String service_id, String date, int exception_type) {
        this.service_id = service_id;
        this.date = date;
        this.exception_type = exception_type;
    }

    /**
     * Reads every row of the cursor and closes it.
     */
    public static ArrayList<CalendarDates> parseCalendars(Cursor cursor) {
        ArrayList<CalendarDates> dates = new ArrayList<>();
        // A null cursor gives an empty list.
        if (cursor == null) {
            return dates;
        }
        try {
            while (cursor.moveToNext()) {
                String type = CalendarClass.read(cursor, "exception_type");
                dates.add(new CalendarDates(CalendarClass.read(cursor, "service_id"),
                        CalendarClass.read(cursor, "date"), type == null ? 0 : Integer.parseInt(type)));
            }
        } finally {
            cursor.close();
        }
        return dates;
    }

    public String getService_id() {
        return service_id;
    }

    public String getDate() {
        return date;
    }

    public int getException_type() {
        return exception_type;
    }
}
