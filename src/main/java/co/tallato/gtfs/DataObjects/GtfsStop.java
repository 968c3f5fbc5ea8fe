package co.tallato.gtfs.DataObjects;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.gtfs.Stop;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The GtfsStop class is the base class for all stop-based objects. A stop can have multiple
 * regions attached to it, which are kept in the regions array and in the additional map.
 *
 * ---------------------------------------------------------------------------
 */
public class GtfsStop extends GtfsLocation {

	private static final String TAG = GtfsStop.class.getSimpleName();

	private Stop 					stop;
	private ArrayList<GtfsRegion> 	regions;

	public GtfsStop(String identifier, HashMap<String, Object> additional, String name, ArrayList<GtfsRegion> regions,
					Stop stop) {
		// stop must be non-null, since its agency is read first. The given additional map is used
		// directly, so the caller's map gains the regions entry.
		super(identifier, additional, name, stop.getAgenctId());
		this.regions = regions;
		this.stop = stop;

		// The Gtfs GtfsLocation base class will contain a series of regions objects in the additional hash map.
		// The child GtfsStop add the new data to the hash map.
		this.getAdditional().put(Gtfs.REGIONS_ARRAY_ADDITIONAL, this.regions);
	}

	/**
	 * Custom constructor that will instantiate the GTFS
	 * stop object with the "name and identifier". The
	 * Name is the stop_name from the Stops table, while the
	 * identifier is the stop_id from the Stops table.
	 */
	public GtfsStop(Stop stop) {

		// Name, identifier and agency all come from stop. The stop starts with an empty regions
		// list, as does every stop built by parseGtfsStops.
		super(stop.getStopName(), stop.getIdentifier(), stop.getAgenctId());

		// Instantiate the stop
		this.stop = stop;

		// Instantiate the regions array
		this.regions = new ArrayList<GtfsRegion>();

		// Add the regions array to the internal hash map.
		this.getAdditional().put(Gtfs.REGIONS_ARRAY_ADDITIONAL, this.regions);
	}
	
	public GtfsStop(Stop stop, ArrayList<GtfsRegion> regions) {

		super(stop.getStopName(), stop.getIdentifier(), stop.getAgenctId());

		// Instantiate the stop
		this.stop 		= stop;
		// The list is kept by reference, and the same object goes into the additional map, so
		// changes made through getRegions show in the map too.
		this.regions 	= regions;

		// The Gtfs GtfsLocation base class will contain a series of regions objects in the additional hash map.
		this.getAdditional().put(Gtfs.REGIONS_ARRAY_ADDITIONAL, this.regions);
	}
	
	public GtfsStop(GtfsStop gtfsStop) {
		super(gtfsStop);
		// Shares the regions list, the Stop and, through the Gtfs copy constructor, the additional
		// map with the source.
		this.regions = gtfsStop.getRegions();
		this.stop = gtfsStop.getStop();

		// Add the regions array to the internal hash map.
		this.getAdditional().put(Gtfs.REGIONS_ARRAY_ADDITIONAL, this.regions);
	}
	
	/** 
	 * getRegions
	 * example: getRegions() 
	 * ----------------------------------------------------------------------------
	 * This will return the array of regions cached for this stop.
	 * 
	 */
	public ArrayList<GtfsRegion> getRegions (){
		return regions;
	}
	/** 
	 * getIdentifier
	 * example: getIdentifier() 
	 * ----------------------------------------------------------------------------
	 * This method is meant to provide a string unique identifier. Instead of reading
	 * the internally defined value, the stop object is accessed directly.
	 * 
	 */
	public String getIdentifier() {
		// Identity comes from the Stop, so the base identifier and setIdentifier are ignored here.
		return stop.getIdentifier();
	}
	
	public String getRegionName() {

		if (this.regions == null || this.regions.size() == 0) {
			// Without regions, the stop's own name is the fallback.
			return super.getName();
		}
		for (GtfsRegion region : this.regions) {

			// The first region whose type equals "city", ignoring case, wins, and its name may
			// carry the ", All Stops" suffix. Every region's type must be non-null here.
			if(region.getRegionType().equalsIgnoreCase(Gtfs.REGION_TYPE_CITY)) {
				return region.getRegionName();
			}
		}
		return super.getName();
	}
	/**
	 * getStopDesc
	 * Example: getStopDesc()
	 * ----------------------------------------------------------------------------
	 * This function will return the stops descriptor.
	 *
	 */
	public String getStopDesc() {
		return stop.getStopDesc();
	}
	/**
	 * getStopLon
	 * example: getStopLon()
	 * ----------------------------------------------------------------------------
	 * This will return the stops longitude (corresponding to stop_lon).
	 * ---------------------------------------------------------------------------
	 */
	@Override
	public float getStopLon() {
		return stop.getStopLon();
	}

	/**
	 * getStopLat
	 * example: getStopLat()
	 * ----------------------------------------------------------------------------
	 * This will return the stops latitude (corresponding to stop_lat).
	 * ---------------------------------------------------------------------------
	 */

	public float getStopLat() {
		return stop.getStopLat();
	}

	public String getAgenctId () {
		// Agency comes from the Stop, not from the base agency_id field.
		return stop.getAgenctId();
	}

	public final Stop getStop() {
		return stop;
	}

	@Override
	public boolean equals(Object o) {

		if(o == null){
			return false;
		}

		if(!(o instanceof GtfsStop)){
			return false;
		}

		// Equality rests only on the Stop. Name, regions and the additional map are not compared.
		return (((GtfsStop) o).getStop() != null && ((GtfsStop) o).getStop().equals(this.stop));
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Regions and then the Stop follow the base fields; the Parcel constructor reads them in
		// this order.
		super.writeToParcel(out, flags);
		out.writeTypedList(regions);
		out.writeParcelable(stop, flags);
	}

	public static final Creator<GtfsStop> CREATOR = new Creator<GtfsStop>() {
		@Override
		public GtfsStop createFromParcel(Parcel in) {
			return new GtfsStop(in);
		}
		@Override
		public GtfsStop[] newArray(int size) {
			return new GtfsStop[size];
		}
	};

	public GtfsStop (Parcel in) {
		super(in);
		// readTypedList fills an existing list, so the list is created first. It is not put into
		// the additional map, so after unparceling, getRegions and the map entry are separate
		// lists.
		this.regions = new ArrayList<GtfsRegion>();
		in.readTypedList(this.regions, GtfsRegion.CREATOR);
		this.stop = in.readParcelable(Stop.class.getClassLoader());
	}

	/**
	 * parseGtfsStops()
	 * ---------------------------------------------------------------------------------------
	 * This method will parse GTFS stops from the database, and return an array of such objects.
	 */
	public static ArrayList<GtfsStop> parseGtfsStops (Cursor cursor) {

		int stopIdColumnIndex, stopCodeColumnIndex, stopNameColumnIndex, stopDescColumnIndex;
		int stopLatColumnIndex, stopLonColumnIndex, zoneIdColumnIndex, stopUrlColumnIndex;
		int locationTypeColumnIndex, parentStationColumnIndex, stopTimezoneColumnIndex;
		int wheelchairBoardingColumnIndex, agencyIdColumnIndex;

		String stopId, stopCode, stopName, stopDesc, lon, lat, zoneId, stopUrl;
		String locationType, parentStation, stopTimezone, agencyId;
		int wheelchairBoarding;

		ArrayList<GtfsStop> gtfsStops = new ArrayList<GtfsStop>();

		// A null cursor gives an empty list. Any other cursor is closed before returning.
		if(cursor == null){
			return gtfsStops;
		}

		// Move the cursor to the first position
		if (cursor.moveToFirst()) {

			// Get the columns indexes
			stopIdColumnIndex 			= cursor.getColumnIndex("stop_id");
			stopCodeColumnIndex 		= cursor.getColumnIndex("stop_code");
			stopNameColumnIndex 		= cursor.getColumnIndex("stop_name");
			stopDescColumnIndex 		= cursor.getColumnIndex("stop_desc");
			stopLatColumnIndex 			= cursor.getColumnIndex("stop_lat");
			stopLonColumnIndex 			= cursor.getColumnIndex("stop_lon");
			zoneIdColumnIndex 			= cursor.getColumnIndex("zone_id");
			stopUrlColumnIndex 			= cursor.getColumnIndex("stop_url");
			locationTypeColumnIndex 	= cursor.getColumnIndex("location_type");
			parentStationColumnIndex 	= cursor.getColumnIndex("parent_station");
			stopTimezoneColumnIndex		= cursor.getColumnIndex("stop_timezone");
			wheelchairBoardingColumnIndex = cursor.getColumnIndex("wheelchair_boarding");
			agencyIdColumnIndex			= cursor.getColumnIndex("agency_id");
			while (!cursor.isAfterLast()) {

				// Get the data
				stopId =  cursor.getString(stopIdColumnIndex);
				stopCode =  cursor.getString(stopCodeColumnIndex);
				stopName =  cursor.getString(stopNameColumnIndex);
				stopDesc =  cursor.getString(stopDescColumnIndex);

				// Latitude and longitude
				lat = String.valueOf(cursor.getFloat(stopLatColumnIndex));
				lon = String.valueOf(cursor.getFloat(stopLonColumnIndex));

				zoneId =  cursor.getString(zoneIdColumnIndex);
				stopUrl =  cursor.getString(stopUrlColumnIndex);
				locationType =  cursor.getString(locationTypeColumnIndex);
				parentStation = cursor.getString(parentStationColumnIndex);
				stopTimezone = cursor.getString(stopTimezoneColumnIndex);
				wheelchairBoarding = cursor.getInt(wheelchairBoardingColumnIndex);
				agencyId = cursor.getString(agencyIdColumnIndex);

				// Instantiate the stop
				Stop stop = new
						Stop(stopId,
						stopCode,
						stopName,
						stopDesc,
						Float.valueOf(lat),
						Float.valueOf(lon),
						zoneId,
						stopUrl,
						locationType,
						parentStation,
						stopTimezone,
						wheelchairBoarding,
						agencyId);

				gtfsStops.add(new GtfsStop(stop));
				cursor.moveToNext();
			}
		}
		// Close the cursor
		cursor.close();

		return gtfsStops;
	}
	
	@Override
	public String toString() {
		return "GtfsStop{" +
				"regions=" + regions +
				", stop=" + stop +
				'}';
	}
}
