/*
 * Holds one row of a transit stop table and moves it between a database Cursor, Android Parcels
 * and other Stop instances. parseStops starts at the cursor's first row and builds one Stop per
 * row, finding each column by its name. It closes the cursor before returning the list.
 * writeToParcel and the Parcel constructor handle the same thirteen fields in the same order, and
 * CREATOR relies on that to rebuild instances. equals and hashCode depend on stop_id alone, so two
 * stops with the same id count as one even when their other fields differ.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Stop implements Parcelable {
    private static final String TAG = "Stop";

    private String stop_id;
    private String stop_code;
    private String stop_name;
    private String stop_desc;
    /**
     * float keeps about seven significant decimal digits, so a coordinate such as 45.123456 keeps
     * only about five decimal places.
     */
    private float stop_lat;
    private float stop_lon;
    private String zone_id;
    private String stop_url;
    private String location_type;
    private String parent_station;
    private String stop_timezone;
    private int wheelchair_boarding;
    private String agency_id;

    /**
     * Stores each argument as given, with no validation. Null strings are accepted and simply
     * print as "null" in toString.
     */
    public Stop(String stop_id, String stop_code, String stop_name,
                String stop_desc, float stop_lat, float stop_lon,
                String zone_id, String stop_url, String location_type,
                String parent_station, String stop_timezone,
                int wheelchair_boarding, String agency_id) {
        this.stop_id = stop_id;
        this.stop_code = stop_code;
        this.stop_name = stop_name;
        this.stop_desc = stop_desc;
        this.stop_lat = stop_lat;
        this.stop_lon = stop_lon;
        this.zone_id = zone_id;
        this.stop_url = stop_url;
        this.location_type = location_type;
        this.parent_station = parent_station;
        this.stop_timezone = stop_timezone;
        this.wheelchair_boarding = wheelchair_boarding;
        this.agency_id = agency_id;
    }

    /**
     * Copies the other stop field by field through its getters. The String fields share
     * references, which needs no deeper copy because String is immutable.
     */
    public Stop(Stop stop) {
        this.stop_id = stop.getIdentifier();
        this.stop_code = stop.getStopCode();
        this.stop_name = stop.getStopName();
        this.stop_desc = stop.getStopDesc();
        this.stop_lat = stop.getStopLat();
        this.stop_lon = stop.getStopLon();
        this.zone_id = stop.getZoneId();
        this.stop_url = stop.getStopUrl();
        this.location_type = stop.getLocationType();
        this.parent_station = stop.getParentStation();
        this.stop_timezone = stop.getStopTimezone();
        this.wheelchair_boarding = stop.getWheelchairBoarding();
        this.agency_id = stop.getAgenctId();
    }

    /**
     * Leaves every String field null and the numeric fields 0, so equals returns false for this
     * instance until setStop_id supplies an id.
     */
    public Stop() {

    }

    public final String getIdentifier() {
        return this.stop_id;
    }

    public final String getStopCode() {
        return this.stop_code;
    }

    public final String getStopName() {
        return this.stop_name;
    }

    public final String getStopDesc() {
        return this.stop_desc;
    }

    public final float getStopLat() {
        return this.stop_lat;
    }

    public final float getStopLon() {
        return this.stop_lon;
    }

    public final String getZoneId() {
        return this.zone_id;
    }

    public final String getStopUrl() {
        return this.stop_url;
    }

    public final String getLocationType() {
        return this.location_type;
    }

    public final String getParentStation() {
        return this.parent_station;
    }

    public final String getStopTimezone() {
        return this.stop_timezone;
    }

    public final int getWheelchairBoarding() {
        return this.wheelchair_boarding;
    }

    /**
     * Returns agency_id. The copy constructor reads that field through this accessor.
     */
    public final String getAgenctId() {
        return this.agency_id;
    }

    /**
     * This is the only mutator. Because hashCode comes from stop_id, changing the id while the
     * Stop sits in a HashSet or HashMap key leaves it stored under its old hash.
     */
    public void setStop_id(String stop_id) {
        this.stop_id = stop_id;
    }

    /**
     * Final, so subclasses cannot change what counts as the same stop.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof Stop)) {
            return false;
        }
        Stop other = (Stop)o;
        // The other stop's id must be non-null before the comparison. For example, other "S1"
        // against this null gives "S1".equals(null), which is false, and two null ids are never
        // equal.
        return other.getIdentifier() != null && other.getIdentifier().equals(stop_id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. Stops that are equal share a non-null id and therefore share its
        // hash.
        return stop_id == null ? 0 : stop_id.hashCode();
    }

    /**
     * Consumes the cursor. It reads every row from the first to the last, then closes the cursor,
     * so the caller must not use it afterwards.
     */
    public static final ArrayList<Stop> parseStops(Cursor c) {
        ArrayList<Stop> output = new ArrayList<Stop>();
        // A null cursor gives an empty list, and there is nothing to close.
        if (c == null) {
            return output;
        }

        // moveToFirst is false for a cursor with no rows, which skips straight to close and
        // returns an empty list.
        if (c.moveToFirst()) {
            // Gather indices
            int stop_id_index = c.getColumnIndex("stop_id");
            // Column indices are looked up once, before the row loop. getColumnIndex returns -1
            // for a column the query did not select.
            int stop_code_index = c.getColumnIndex("stop_code");
            int stop_name_index = c.getColumnIndex("stop_name");
            int stop_desc_index = c.getColumnIndex("stop_desc");
            int stop_lat_index = c.getColumnIndex("stop_lat");
            int stop_lon_index = c.getColumnIndex("stop_lon");
            int zone_id_index = c.getColumnIndex("zone_id");
            int stop_url_index = c.getColumnIndex("stop_url");
            int location_type_index = c.getColumnIndex("location_type");
            int parent_station_index = c.getColumnIndex("parent_station");
            int stop_timezone_index = c.getColumnIndex("stop_timezone");
            int wheelchair_boarding_index = c.getColumnIndex("wheelchair_boarding");
            int agency_id_index = c.getColumnIndex("agency_id");
            // Loop through each stop row
            while (!c.isAfterLast()) {
                // Gather details
                String stop_id = c.getString(stop_id_index);
                String stop_code = c.getString(stop_code_index);
                String stop_name = c.getString(stop_name_index);
                String stop_desc = c.getString(stop_desc_index);
                // Coordinates are read as floats, matching the field type.
                float stop_lat = c.getFloat(stop_lat_index);
                float stop_lon = c.getFloat(stop_lon_index);
                String zone_id = c.getString(zone_id_index);
                String stop_url = c.getString(stop_url_index);
                String location_type = c.getString(location_type_index);
                String parent_station = c.getString(parent_station_index);
                String stop_timezone = c.getString(stop_timezone_index);
                int wheelchair_boarding = c.getInt(wheelchair_boarding_index);
                String agency_id = c.getString(agency_id_index);
                // Add to the output list
                output.add(new Stop(stop_id, stop_code, stop_name, stop_desc,
                        stop_lat, stop_lon, zone_id, stop_url, location_type,
                        parent_station, stop_timezone, wheelchair_boarding,
                        agency_id));
                // Move to the next row
                c.moveToNext();
            }
        }
        // Reached whether or not any rows were read, so the cursor is closed in both cases.
        c.close();
        return output;
    }

    /**
     * Android uses this to rebuild Stops from a Parcel and to size arrays of them. It delegates to
     * the Parcel constructor below.
     */
    public static final Parcelable.Creator<Stop> CREATOR
            = new Parcelable.Creator<Stop>() {
        public Stop createFromParcel(Parcel in) {
            return new Stop(in);
        }

        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either method
     * alone shifts every later value into the wrong field.
     */
    protected Stop(Parcel in) {
        stop_id = in.readString();
        stop_code = in.readString();
        stop_name = in.readString();
        stop_desc = in.readString();
        stop_lat = in.readFloat();
        stop_lon = in.readFloat();
        zone_id = in.readString();
        stop_url = in.readString();
        location_type = in.readString();
        parent_station = in.readString();
        stop_timezone = in.readString();
        wheelchair_boarding = in.readInt();
        agency_id = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is string, four strings, two floats, four strings, int, string. The Parcel
     * constructor must mirror this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stop_id);
        dest.writeString(stop_code);
        dest.writeString(stop_name);
        dest.writeString(stop_desc);
        dest.writeFloat(stop_lat);
        dest.writeFloat(stop_lon);
        dest.writeString(zone_id);
        dest.writeString(stop_url);
        dest.writeString(location_type);
        dest.writeString(parent_station);
        dest.writeString(stop_timezone);
        dest.writeInt(wheelchair_boarding);
        dest.writeString(agency_id);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. For example, a stop
        // built by the no-argument constructor shows stop_id='null' and stop_lat=0.0.
        return "Stop{" +
                "stop_id='" + stop_id + '\'' +
                ", stop_code='" + stop_code + '\'' +
                ", stop_name='" + stop_name + '\'' +
                ", stop_desc='" + stop_desc + '\'' +
                ", stop_lat=" + stop_lat +
                ", stop_lon=" + stop_lon +
                ", zone_id='" + zone_id + '\'' +
                ", stop_url='" + stop_url + '\'' +
                ", location_type='" + location_type + '\'' +
                ", parent_station='" + parent_station + '\'' +
                ", stop_timezone='" + stop_timezone + '\'' +
                ", wheelchair_boarding=" + wheelchair_boarding +
                ", agency_id='" + agency_id + '\'' +
                '}';
    }
}
