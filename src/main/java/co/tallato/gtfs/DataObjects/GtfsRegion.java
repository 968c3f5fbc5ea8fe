package co.tallato.gtfs.DataObjects;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GtfsRegion extends GtfsLocation implements Parcelable {

	private static final String TAG = GtfsRegion.class.getSimpleName();

	private String regionId;
	private String regionName;
	private String regionType;
	private String stopId;

	public GtfsRegion(String regionId, String regionName, String regionType, String stopId) {

		// GtfsLocation takes (name, identifier), so regionName and regionId go in that order. The
		// constructor also seeds REGIONS_ARRAY_ADDITIONAL with an empty list, which getRegionName
		// reads.
		super(regionName, regionId);
		this.regionId 		= regionId;
		this.regionName 	= regionName;
		this.regionType 	= regionType;
		this.stopId 		= stopId;

		// The Gtfs GtfsLocation base class will contain one additional
		// object in the hash map. "REGIONS_ARRAY". This object should
		// be instantiated here.
		this.getAdditional().put(Gtfs.REGIONS_ARRAY_ADDITIONAL, new ArrayList<GtfsRegion>());
	}

	/**
	 * getIdentifier()
	 * ------------------------------------------------------------------------------------------
	 * This method will return the region id for this region.
	 *
	 */
	public String getIdentifier() {
		// Reads regionId, not the base identifier, so setIdentifier does not change what this
		// returns.
		return regionId;
	}

	/**
	 * getRegionName()
	 * ------------------------------------------------------------------------------------------
	 * This method will return the associated region name, eg.if the stop name is MLK Jr. Way, and
	 * there are stops bellow to this MLK Jr. Way stop, the region name would be Milwaukee, All Stops
	 *
	 */
	public String getRegionName() {

		// Check if the region is City, and has additional stops bellow to it.
		if(((ArrayList<GtfsStop>) this.getAdditional().get(Gtfs.REGIONS_ARRAY_ADDITIONAL)).size() > 0){
			// A non-empty REGIONS_ARRAY_ADDITIONAL list adds the suffix: "Milwaukee" with two
			// entries becomes "Milwaukee, All Stops". A fresh region has an empty list and returns
			// the plain name.
			return  this.regionName + ", All Stops";
		}

		return this.regionName;
	}

	/**
	 * getRegionId()
	 * ------------------------------------------------------------------------------------------
	 * This method will return the region id for this region.
	 *
	 */
	public String getRegionId() {
		return regionId;
	}
	/**
	 * getRegionType()
	 * ------------------------------------------------------------------------------------------
	 * This method will return the region type of this.
	 *
	 */
	public String getRegionType() {
		return regionType;
	}
	/**
	 * getStopId()
	 * ------------------------------------------------------------------------------------------
	 * This method will return the stop id for this region.
	 *
	 */
	public String getStopId() {
		return stopId;
	}
	/**
	 * parseRegions()
	 * ---------------------------------------------------------------------------------------
	 * This method will parse the database and return a array of regions for this stop.
	 */
	public final static ArrayList<GtfsRegion> parseRegions (Cursor cursor) {

		int regionIdColumnIndex, stopIdColumnIndex, regionNameColumnIndex, regionTypeColumnIndex;
		String regionId, regionName, regionType, stopId;

		ArrayList<GtfsRegion> regions = new ArrayList<GtfsRegion>();

		// A null cursor gives an empty list. Any other cursor is closed before returning, even
		// when it has no rows.
		if(cursor == null){
			return regions;
		}

		if (cursor.moveToFirst()) {

			// Get the columns indexes
			stopIdColumnIndex 			= cursor.getColumnIndex("stop_id");
			regionIdColumnIndex 		= cursor.getColumnIndex("region_id");
			regionNameColumnIndex 		= cursor.getColumnIndex("region_name");
			regionTypeColumnIndex 		= cursor.getColumnIndex("region_type");
			
			// Column indexes are resolved once and reused for every row.
			while (!cursor.isAfterLast()) {

				// Get the data
				regionId = cursor.getString(regionIdColumnIndex);
				regionName =  cursor.getString(regionNameColumnIndex);
				regionType =  cursor.getString(regionTypeColumnIndex);
				stopId =  cursor.getString(stopIdColumnIndex);

				// One region per row; rows sharing a region_id are not merged.
				regions.add(new GtfsRegion(regionId, regionName, regionType, stopId));
				cursor.moveToNext();
			}
		}
		// Close the cursor
		cursor.close();

		return regions;
	}

	protected GtfsRegion(Parcel in) {
		// Reads after the GtfsLocation fields, in the order writeToParcel writes them.
		super(in);
		this.regionId = in.readString();
		this.regionName = in.readString();
		this.regionType = in.readString();
		this.stopId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.regionId);
		dest.writeString(this.regionName);
		dest.writeString(this.regionType);
		dest.writeString(this.stopId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GtfsRegion> CREATOR = new Creator<GtfsRegion>() {
		@Override
		public GtfsRegion createFromParcel(Parcel in) {
			return new GtfsRegion(in);
		}

		@Override
		public GtfsRegion[] newArray(int size) {
			return new GtfsRegion[size];
		}
	};

}
