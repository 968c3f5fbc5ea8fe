package app.search.task;

import app.config.ConfigStore;
import app.data.Connection;
import app.data.Journey;
import app.request.RequestParams;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.GeoRect;
import de.talnolor.data.TalnolorDataTypes.ZugPosMode;
import de.talnolor.data.Location;

import java.util.HashMap;
import java.util.Map;

public class JourneySearchParams extends RequestParams
{
	public int minTransferTime;
	public int maxTransferTime;
	public int maxChanges;
	public boolean directOnly;
	public String uicFilter;
	public String trainNumber;
	public Connection connection;
	public Journey journey;
	public String inputOverride;
	public GeoRect searchArea;
	public boolean noDate, noTime;
	public TalnolorDataTypes.ZugPosMode zugPosMode = TalnolorDataTypes.ZugPosMode.CALC_ONLY;
	/** Of a geo search (JourneyGeoRequestClient): at most this many journeys, 0 for no limit. */
	public int maxJourneys;
	/** Of a geo search: the stations (filter value) and journey attributes to match, or null. */
	public String stations;
	public String attributes;
	/** Of a geo search: the period of positions to send and its step, both positive to be sent. */
	public int perSize;
	public int perStep;
	/** Of a geo search: only journeys with real-time data. */
	public boolean onlyRealtime;
	
	public JourneySearchParams()
	{
	}

	/**
	 * Returns the product bits held in ConfigStore.instance, not any value stored in this object.
	 */
	@Override
	public int onComplete()
	{
		return ConfigStore.instance.trainSearchProductBits;
	}

	@Override
	public Map<String, Location> getLocations() {
		
		// add the start location to the inherited location table
		Map< String, Location > m = super.getLocations();
		// The cast assumes the inherited table is a HashMap; any other Map type throws
		// ClassCastException here.
		if ( startLocation != null )
			((HashMap< String, Location >) m).put( "start" , startLocation );

		return m;
	}

	/**
	 * A set inputOverride wins over the inherited name; JourneyMatchTask sends this value as the
	 * search input.
	 */
	@Override
	public String getReferenceStopName() {
		return inputOverride != null ? inputOverride : super.getReferenceStopName();
	}
}
