/*
 * Holds one scheduled visit of a trip to a stop and moves it between a database Cursor, Android
 * Parcels and copies. parseStopTimes walks the cursor row by row, finding columns by name, builds
 * one StopTime per row, then closes the cursor. writeToParcel and the Parcel constructor share a
 * fixed ten-field order that CREATOR relies on. Arrival and departure times are kept as strings
 * exactly as the cursor returns them, with no parsing.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StopTime implements Parcelable {
    private static final String TAG = "StopTime";

    private String trip_id;
    private String arrival_time;
    private String departure_time;
    private String stop_id;
    /**
     * An int read from the cursor with getInt.
     */
    private int stop_sequence;
    private String stop_headsign;
    private int pickup_type;
    private int drop_off_type;
    /**
     * Stored as a float, so it has the same precision of about seven significant digits as the
     * stop coordinates.
     */
    private float shape_dist_traveled;
    private String agency_id;

    /**
     * Assigns every field from its argument with no validation. agency_id comes last, after
     * shape_dist_traveled.
     */
    public StopTime(String trip_id, String arrival_time,
                    String departure_time, String stop_id,
                    int stop_sequence, String stop_headsign,
                    int pickup_type, int drop_off_type,
                    float shape_dist_traveled,String agency_id) {
        this.trip_id = trip_id;
        this.arrival_time = arrival_time;
        this.departure_time = departure_time;
        this.stop_id = stop_id;
        this.stop_sequence = stop_sequence;
        this.stop_headsign = stop_headsign;
        this.pickup_type = pickup_type;
        this.drop_off_type = drop_off_type;
        this.shape_dist_traveled = shape_dist_traveled;
        this.agency_id=agency_id;
    }

    /**
     * Copies through the getters. The String references are shared, which String's immutability
     * permits.
     */
    public StopTime(StopTime stop){
        this.trip_id = stop.getTripId();
        this.arrival_time = stop.getArrivalTime();
        this.departure_time = stop.getDepartureTime();
        this.stop_id = stop.getStopId();
        this.stop_sequence = stop.getStopSequence();
        this.stop_headsign = stop.getStopHeadsign();
        this.pickup_type = stop.getPickupType();
        this. drop_off_type = stop.getDropOffType();
        this.shape_dist_traveled = stop.getShapeDistTraveled();
        this.agency_id=stop.getAgencyId();
    }

    /**
     * Only trip_id and stop_id receive values. Every other field, agency_id included, keeps its
     * default of null for strings and 0 for numbers.
     */
    public StopTime(String trip, String stop_id){
        this.trip_id=trip;
        this.stop_id=stop_id;
        this.agency_id=agency_id;
    }

    public final String getTripId() {
        return this.trip_id;
    }

    public final String getArrivalTime() {
        return this.arrival_time;
    }

    public final String getDepartureTime() {
        return this.departure_time;
    }

    public final String getStopId() {
        return this.stop_id;
    }

    public final int getStopSequence() {
        return this.stop_sequence;
    }

    public final String getStopHeadsign() {
        return this.stop_headsign;
    }

    public final int getPickupType() {
        return this.pickup_type;
    }

    public final int getDropOffType() {
        return this.drop_off_type;
    }

    public final float getShapeDistTraveled() {
        return this.shape_dist_traveled;
    }

    public final String getAgencyId() {
        return this.agency_id;
    }

    /**
     * Rebuilds StopTimes through the public Parcel constructor and allocates typed arrays for
     * Android.
     */
    public static final Parcelable.Creator<StopTime> CREATOR
            = new Parcelable.Creator<StopTime>() {
        public StopTime createFromParcel(Parcel in) {
            return new StopTime(in);
        }

        public StopTime[] newArray(int size) {
            return new StopTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is four strings, int, string, two ints, float, string. The Parcel
     * constructor reads in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(trip_id);
        out.writeString(arrival_time);
        out.writeString(departure_time);
        out.writeString(stop_id);
        out.writeInt(stop_sequence);
        out.writeString(stop_headsign);
        out.writeInt(pickup_type);
        out.writeInt(drop_off_type);
        out.writeFloat(shape_dist_traveled);
        out.writeString(agency_id);
    }

    /**
     * Must read in the order writeToParcel wrote, or values land in the wrong fields. For example,
     * swapping the two int reads would exchange pickup_type and drop_off_type.
     */
    public StopTime(Parcel in) {
        trip_id = in.readString();
        arrival_time = in.readString();
        departure_time = in.readString();
        stop_id = in.readString();
        stop_sequence = in.readInt();
        stop_headsign = in.readString();
        pickup_type = in.readInt();
        drop_off_type = in.readInt();
        shape_dist_traveled = in.readFloat();
        agency_id = in.readString();
    }

    /**
     * Returns an empty list for a null cursor or a cursor with no rows. In every non-null case it
     * closes the cursor before returning.
     */
    public static ArrayList<StopTime> parseStopTimes(Cursor c) {
        ArrayList<StopTime> output = new ArrayList<StopTime>();
        if (c == null) {
            return output;
        }

        if (c.moveToFirst()) {
            // Get indices
            int arrival_time_index = c.getColumnIndex("arrival_time");
            // These lookups run in a different order from the constructor's parameters. That is
            // harmless because each value is found by column name, not by position.
            int departure_time_index = c.getColumnIndex("departure_time");
            int drop_off_type_index = c.getColumnIndex("drop_off_type");
            int pickup_type_index = c.getColumnIndex("pickup_type");
            int shape_dist_traveled_index = c.getColumnIndex("shape_dist_traveled");
            int stop_headsign_index = c.getColumnIndex("stop_headsign");
            int stop_sequence_index = c.getColumnIndex("stop_sequence");
            int stop_id_index = c.getColumnIndex("stop_id");
            int trip_id_index = c.getColumnIndex("trip_id");
            int agency_id_index =c.getColumnIndex("agency_id");
            // Loop through the table
            while (!c.isAfterLast()) {
                // Gather details
                String arrival_time = c.getString(arrival_time_index);
                String departure_time = c.getString(departure_time_index);
                int drop_off_type = c.getInt(drop_off_type_index);
                int pickup_type = c.getInt(pickup_type_index);
                float shape_dist_traveled = c.getFloat(shape_dist_traveled_index);
                String stop_headsign = c.getString(stop_headsign_index);
                int stop_sequence = c.getInt(stop_sequence_index);
                String stop_id = c.getString(stop_id_index);
                String trip_id = c.getString(trip_id_index);
                // The agency column's value becomes the constructor's last argument.
                String agency=c.getString(agency_id_index);
                // Add to the output list
                output.add(new StopTime(trip_id, arrival_time, departure_time,
                        stop_id, stop_sequence, stop_headsign, pickup_type,
                        drop_off_type, shape_dist_traveled,agency));
                // Without this step isAfterLast would never become true and the loop would not
                // end.
                c.moveToNext();
            }
        }
        // Runs after the loop, and also when the cursor had no rows.
        c.close();
        return output;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not, so a missing value appears as 'null' for strings
        // and 0 or 0.0 for numbers.
        return "StopTime{" +
                "trip_id='" + trip_id + '\'' +
                ", arrival_time='" + arrival_time + '\'' +
                ", departure_time='" + departure_time + '\'' +
                ", stop_id='" + stop_id + '\'' +
                ", stop_sequence=" + stop_sequence +
                ", stop_headsign='" + stop_headsign + '\'' +
                ", pickup_type=" + pickup_type +
                ", drop_off_type=" + drop_off_type +
                ", shape_dist_traveled=" + shape_dist_traveled +
                ", agency_id='" + agency_id + '\'' +
                '}';
    }
}
