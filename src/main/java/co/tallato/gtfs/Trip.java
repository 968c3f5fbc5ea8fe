/*
 * Holds one trip row and moves it between a database Cursor, Android Parcels and copies.
 * parseTrips looks up the nine column indices by name once, reads each row into a new Trip, and
 * closes the cursor before returning the list. writeToParcel and the private Parcel constructor
 * follow one field order, and CREATOR is their only link.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Trip implements Parcelable {
    private static final String TAG = "Trip";

    private String route_id;
    private String service_id;
    private String trip_id;
    private String trip_headsign;
    private String trip_short_name;
    /**
     * An int read with getInt, like wheelchair_accessible.
     */
    private int direction_id;
    private String block_id;
    private String shape_id;
    private int wheelchair_accessible;

    /**
     * Stores all nine arguments unchanged, including any nulls.
     */
    public Trip(String route_id, String service_id, String trip_id,
                String trip_headsign, String trip_short_name, int direction_id,
                String block_id, String shape_id, int wheelchair_accessible) {
        this.route_id = route_id;
        this.service_id = service_id;
        this.trip_id = trip_id;
        this.trip_headsign = trip_headsign;
        this.trip_short_name = trip_short_name;
        this.direction_id = direction_id;
        this.block_id = block_id;
        this.shape_id = shape_id;
        this.wheelchair_accessible = wheelchair_accessible;
    }


    /**
     * Copies through the getters and shares the immutable String references.
     */
    public Trip(Trip trip){
        this.route_id = trip.getRouteId();
        this.service_id = trip.getServiceId();
        this.trip_id = trip.getTripId();
        this.trip_headsign = trip.getTripHeadsign();
        this.trip_short_name = trip.getTripShortName();
        this.direction_id = trip.getDirectionId();
        this.block_id = trip.getBlockId();
        this.shape_id = trip.getShapeId();
        this.wheelchair_accessible = trip.getWheelchairAccessible();
    }

    public final String getRouteId() {
        return this.route_id;
    }

    public final  String getServiceId() {
        return this.service_id;
    }

    public final String getTripId() {
        return this.trip_id;
    }

    public final String getTripHeadsign() {
        return this.trip_headsign;
    }

    public final String getTripShortName() {
        return this.trip_short_name;
    }

    public final int getDirectionId() {
        return this.direction_id;
    }

    public final String getBlockId() {
        return this.block_id;
    }

    public final String getShapeId() {
        return this.shape_id;
    }

    public final int getWheelchairAccessible() {
        return this.wheelchair_accessible;
    }

    /**
     * Trip(Parcel) is private, so within this code Trips come back from a Parcel only through this
     * creator.
     */
    public static final Parcelable.Creator<Trip> CREATOR
            = new Parcelable.Creator<Trip>() {
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is five strings, int, two strings, int. The private constructor reads in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(route_id);
        out.writeString(service_id);
        out.writeString(trip_id);
        out.writeString(trip_headsign);
        out.writeString(trip_short_name);
        out.writeInt(direction_id);
        out.writeString(block_id);
        out.writeString(shape_id);
        out.writeInt(wheelchair_accessible);
    }

    /**
     * Must match writeToParcel field for field. Inserting a field in only one of the two methods
     * misaligns every field after it.
     */
    private Trip(Parcel in) {
        route_id = in.readString();
        service_id = in.readString();
        trip_id = in.readString();
        trip_headsign = in.readString();
        trip_short_name = in.readString();
        direction_id = in.readInt();
        block_id = in.readString();
        shape_id = in.readString();
        wheelchair_accessible = in.readInt();
    }

    /**
     * Returns an empty list for a null cursor or a cursor with no rows. Otherwise it yields one
     * Trip per row, in cursor order, and closes the cursor.
     */
    public static ArrayList<Trip> parseTrips(Cursor c) {
        ArrayList<Trip> output = new ArrayList<Trip>();
        if (c == null) {
            return output;
        }

        if (c.moveToFirst()) {
            // Get indices
            int route_id_index = c.getColumnIndex("route_id");
            int service_id_index = c.getColumnIndex("service_id");
            int trip_id_index = c.getColumnIndex("trip_id");
            int trip_headsign_index = c.getColumnIndex("trip_headsign");
            int trip_short_name_index = c.getColumnIndex("trip_short_name");
            int direction_id_index = c.getColumnIndex("direction_id");
            int block_id_index = c.getColumnIndex("block_id");
            int shape_id_index = c.getColumnIndex("shape_id");
            // Like the other lookups, this gives -1 if the query did not select the column.
            int wheelchair_accessible_index =
                    c.getColumnIndex("wheelchair_accessible");
            // Loop through table
            while (!c.isAfterLast()) {
                // Gather details
                String route_id = c.getString(route_id_index);
                String service_id = c.getString(service_id_index);
                String trip_id = c.getString(trip_id_index);
                String trip_headsign = c.getString(trip_headsign_index);
                String trip_short_name = c.getString(trip_short_name_index);
                int direction_id = c.getInt(direction_id_index);
                String block_id = c.getString(block_id_index);
                String shape_id = c.getString(shape_id_index);
                int wheelchair_accessible =
                        c.getInt(wheelchair_accessible_index);
                // Add to the output list
                output.add(new Trip(route_id, service_id, trip_id,
                        trip_headsign, trip_short_name, direction_id,
                        block_id, shape_id, wheelchair_accessible));
                // Advances to the next row so the loop ends once the cursor passes its last row.
                c.moveToNext();
            }
        }
        // Closed even when no rows were read, so callers must not reuse the cursor.
        c.close();
        return output;
    }
}
