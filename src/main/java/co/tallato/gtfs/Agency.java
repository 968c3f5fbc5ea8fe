/*
 * Holds one GTFS agency as six strings and builds a list of them from a database cursor.
 * parseAgencies walks the cursor, reads each column by name through read, and then closes the
 * cursor.
 */
package co.tallato.gtfs;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One row of the GTFS agency table.
 */
public class Agency {

    private final String agency_id;
    private final String agency_name;
    private final String agency_url;
    private final String agency_timezone;
    private final String agency_lang;
    private final String agency_phone;

    public Agency(String agency_id, String agency_name, String agency_url, String agency_timezone,
                  String agency_lang, String agency_phone) {
        this.agency_id = agency_id;
        this.agency_name = agency_name;
        this.agency_url = agency_url;
        this.agency_timezone = agency_timezone;
        this.agency_lang = agency_lang;
        this.agency_phone = agency_phone;
    }

    /**
     * Reads every row of the cursor and closes it. A column the query lacks gives null.
     */
    public static ArrayList<Agency> parseAgencies(Cursor cursor) {
        ArrayList<Agency> agencies = new ArrayList<>();
        // A null cursor yields an empty list instead of failing.
        if (cursor == null) {
            return agencies;
        }
        // The close sits in finally, so the cursor is released even if reading a row throws.
        try {
            // A new cursor sits before its first row, so this loop reads all rows; a cursor that
            // has already moved starts from its next row.
            while (cursor.moveToNext()) {
                agencies.add(new Agency(read(cursor, "agency_id"), read(cursor, "agency_name"),
                        read(cursor, "agency_url"), read(cursor, "agency_timezone"),
                        read(cursor, "agency_lang"), read(cursor, "agency_phone")));
            }
        } finally {
            cursor.close();
        }
        return agencies;
    }

    private static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 for a name the cursor lacks, and that index is never passed to
        // getString.
        return index < 0 ? null : cursor.getString(index);
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getAgency_url() {
        return agency_url;
    }

    public String getAgency_timezone() {
        return agency_timezone;
    }

    public String getAgency_lang() {
        return agency_lang;
    }

    public String getAgency_phone() {
        return agency_phone;
    }
}
