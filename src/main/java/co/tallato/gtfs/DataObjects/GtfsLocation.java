package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The GtfsLocation class is the base class for all the objects that contains a 
 * location (lon, lat), and location string information (name, location type, etc).
 * ---------------------------------------------------------------------------
 */
public class GtfsLocation extends Gtfs {
	
	/**
	 * Not static, so it holds the runtime class name, e.g. "GtfsStop" for a stop; toString prints
	 * it.
	 */
	private final String TAG = getClass().getSimpleName();

	private String name;
	private String agency_id;

	public GtfsLocation(Parcel in) {
		// Base fields come first, then name and agency_id, mirroring writeToParcel.
		super(in);
		this.name = in.readString();
		this.agency_id = in.readString();
	}
	
	public GtfsLocation(GtfsLocation gtfsLocation) {
		super(gtfsLocation);
		this.name = gtfsLocation.getName();
		// Goes through the getter, so copying a GtfsStop takes the agency from its Stop rather
		// than from this field.
		this.agency_id = gtfsLocation.getAgenctId();
	}

	public GtfsLocation(String name, String identifier) {
		super(identifier);
		this.name = name;
		// Agency defaults to an empty string, not null.
		this.agency_id = "";
	}

	public GtfsLocation(String name, String identifier, String agencyId) {
		super(identifier);
		this.name = name;
		this.agency_id = agencyId;
	}

	public GtfsLocation(String identifier, HashMap<String, Object> additional, String name, String agencyId) {
		super(identifier, additional);
		this.name = name;
		this.agency_id = agencyId;
	}

	/** 
	 * getStopLon
	 * example: getStopLon() 
	 * ----------------------------------------------------------------------------
	 * This will return the stops longitude (corresponding to stop_lon).
	 * ---------------------------------------------------------------------------
	 */	
	public float getStopLon() {
		// There is no position at this level; GtfsStop overrides both coordinates with its Stop's
		// values.
		return 0.0f;
	}
	/** 
	 * getStopLat
	 * example: getStopLat()
	 * ----------------------------------------------------------------------------
	 * This will return the stops latitude (corresponding to stop_lat).
	 * ---------------------------------------------------------------------------
	 */	
	public float getStopLat() {
		return 0.0f;
	}

	/**
	 * getName
	 * Example: getName()
	 * ---------------------------------------------------------------------------
	 * This will return the location name (for stops, the stop_name).
	 *
	 */
	public String getName() {
		return this.name;
	}

	public String getAgenctId() {
		return agency_id;
	}

	/**
	 * getRegionName
	 * example: getRegionName()
	 * ----------------------------------------------------------------------------
	 * This function will be overridden by subclasses. It is used for instance to get the
	 * region name associated with a stop parsed at the local database level.
	 *
	 */
	public String getRegionName() {
		// Returns an empty string, never null, when a subclass does not override it.
		return "";
	}

	/**
	 * getStopDesc
	 * example: getStopDesc()
	 * ----------------------------------------------------------------------------
	 * This function will be overridden by subclasses. It is used for instance to get the
	 * description of a stop parsed at the local database level.
	 *
	 */
	public String getStopDesc() {
		return "";
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(name);
		out.writeString(agency_id);
	}
	
	@Override
	public String toString() {
		return "GtfsLocation{" +
				"TAG='" + TAG + '\'' +
				", name='" + name + '\'' +
				", agency_id='" + agency_id + '\'' +
				'}';
	}

	/**
	 * Subclasses declare their own CREATOR; without one, unparceling would rebuild the object as a
	 * plain GtfsLocation.
	 */
	public static final Creator<GtfsLocation> CREATOR = new Creator<GtfsLocation>() {
		@Override
		public GtfsLocation createFromParcel(Parcel in) {
			return new GtfsLocation(in);
		}
		@Override
		public GtfsLocation[] newArray(int size) {
			return new GtfsLocation[size];
		}
	};
}
