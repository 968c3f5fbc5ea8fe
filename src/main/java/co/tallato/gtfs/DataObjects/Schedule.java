/*
 * Holds one record built from stop_times data: a trip at a stop, its departure and arrival times,
 * origin and destination stop ids and agency, plus an availability flag that can be changed.
 * Instances come from the public constructor or are rebuilt through CREATOR, which calls the
 * private Parcel constructor. That constructor must read the fields in the order writeToParcel
 * writes them.
 */
package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Schedule class is the base class for the data obtained from the
 * stop_times.txt file in the GTFS protocol. It contains
 * information about a trip_id, against a stop id, with its
 * departure and arrival times between an origin and a destination stop.
 */
public class Schedule implements Parcelable {

	private String trip_id;
	private String stop_id;
	private String agency_id;
	private String trip_departure_time;
	private String trip_arrival_time;
	private String origin_stop_id;
	private String destination_stop_id;
	/**
	 * Not set by the public constructor, so it starts false until setAvailable is called.
	 */
	private boolean available;

	/**
	 * agency_id is the last parameter, after the stop ids, so callers must pass it there.
	 */
	public Schedule(String trip_id, String stop_id, String trip_departure_time,
	                String trip_arrival_time, String origin_stop_id,
	                String destination_stop_id, String agency_id) {

		this.trip_id            = trip_id;
		this.stop_id            = stop_id;
		this.agency_id          = agency_id;
		this.trip_departure_time= trip_departure_time;
		this.trip_arrival_time  = trip_arrival_time;
		this.origin_stop_id     = origin_stop_id;
		this.destination_stop_id= destination_stop_id;
	}

	public final String getTripId () {
		return trip_id;
	}
	public final String getStopId () {
		return stop_id;
	}
	public final String getTripDepartureTime() {
		return trip_departure_time;
	}

	public String getAgencyId(){
		return this.agency_id;
	}
	public final String getTripArrivalTime() {
		return trip_arrival_time;
	}
	public final String getOriginStopId() {
		return origin_stop_id;
	}
	public final String getDestinationStopId() {
		return destination_stop_id;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(trip_id);
		out.writeString(stop_id);
		// The flag is stored as an int, 1 for true and 0 for false, placed between stop_id and
		// agency_id.
		out.writeInt(available ? 1 : 0);
		out.writeString(agency_id);
		out.writeString(trip_departure_time);
		out.writeString(trip_arrival_time);
		out.writeString(origin_stop_id);
		out.writeString(destination_stop_id);
	}

	public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
		@Override
		public Schedule createFromParcel(Parcel in) {
			return new Schedule(in);
		}

		@Override
		public Schedule[] newArray(int size) {
			return new Schedule[size];
		}
	};

	/**
	 * Reads the values in the same order writeToParcel wrote them; changing the order on one side
	 * shifts every later string. Any int other than 1 reads back as false.
	 */
	private Schedule(Parcel in) {
		this.trip_id = in.readString();
		this.stop_id = in.readString();
		this.available = (in.readInt() == 1);
		this.agency_id = in.readString();
		this.trip_departure_time = in.readString();
		this.trip_arrival_time = in.readString();
		this.origin_stop_id = in.readString();
		this.destination_stop_id = in.readString();
	}
}
