package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The Gtfs class is the base class for all the objects that will contain GTFS static data,
 * eg, stops, routes, trips, etc. It will contain one identifier as well as an additional object map 
 * where this class can add additional objects that it needs to transform the data (sub classes of feeds not
 * directly available in the GTFS bundles).
 * 
 * Please note that the additional fields contains:
 * public static final String REGIONS_ARRAY_ADDITIONAL 	= "regionsArrayAdditional";
 * public static final String GTFS_STOPS_ARRAY_ADDITIONAL 	= "gtfsStopsArrayAdditional";
 * 
 * ---------------------------------------------------------------------------
 */
public class Gtfs implements Parcelable {
	
	private static final String TAG = Gtfs.class.getSimpleName();
	
	// Defined additional objects
	public static final String REGIONS_ARRAY_ADDITIONAL 	= "regionsArrayAdditional";
	public static final String GTFS_STOPS_ARRAY_ADDITIONAL 	= "gtfsStopsArrayAdditional";
	/**
	 * Region type values. GtfsStop.getRegionName matches REGION_TYPE_CITY against a region's type,
	 * ignoring case.
	 */
	public static final String REGION_TYPE_CITY 			= "city";
	public static final String REGION_TYPE_STATE 			= "state";
	public static final String REGION_TYPE_STOP 	        = "gtfsstop";
	
	private String identifier;
	private HashMap<String, Object> additional;
	
	public Gtfs (String identifier, HashMap<String, Object> additional) {
		this.identifier = identifier;
		// The map is kept as given, not copied. Subclass constructors put entries into it, so a
		// null map fails there and a caller's map gains those entries.
		this.additional = additional;
	}
	
	public Gtfs (String identifier) {
		// this() runs first so an identifier-only object still gets an empty map.
		this();
		this.identifier = identifier;
	}

	public Gtfs () {
		this.additional = new HashMap<String, Object>();
	}
	
	public Gtfs (Gtfs src) {
		this.identifier = src.getIdentifier();
		// The source and the copy share one additional map, so a put on either shows in both.
		this.additional = src.getAdditional();
	}
	
	/** 
	 * getIdentifier
	 * example: getIdentifier() 
	 * ----------------------------------------------------------------------------
	 * This will return the string identifier for the location based object.
	 * 
	 */
	public String getIdentifier() {
		return identifier;
	}
	/** 
	 * getAdditional
	 * example: getAdditional() 
	 * ----------------------------------------------------------------------------
	 * This will return the map of additional objects.
	 * 
	 */
	public final HashMap<String, Object> getAdditional() {
		return additional;
	}
	/** 
	 * setIdentifier
	 * example: setIdentifier("100")
	 * ----------------------------------------------------------------------------
	 * This will set the string identifier
	 * 
	 */
	public final void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Subclasses append their fields after these two, and every Parcel constructor must read
		// them in this same order.
		out.writeString(identifier);
		out.writeMap(additional);
	}
	
	public static final Creator<Gtfs> CREATOR
	= new Creator<Gtfs>() {
		public Gtfs createFromParcel(Parcel in) {
			return new Gtfs(in);
		}

		public Gtfs[] newArray(int size) {
			return new Gtfs[size];
		}
	};
	
	public Gtfs(Parcel in) {
		this.identifier = in.readString();
		this.additional = in.readHashMap(Gtfs.class.getClassLoader());
	}

	@Override
	public String toString() {
		return "Gtfs{" +
				"identifier='" + identifier + '\'' +
				", additional=" + additional +
				'}';
	}
}
