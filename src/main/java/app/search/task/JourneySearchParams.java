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
