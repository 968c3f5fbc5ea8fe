package app.rss.sync;

import org.json.JSONException;

import app.data.DateTime;
import app.data.ServiceApi;

import java.util.Vector;

/**
 * Exposes a name and a list of FeedPeriods through the ServiceApi interface. No method reads its
 * key argument. Counts and position lookups go to the period list: getStringAt gives the name,
 * getDateTime the start and getDateTimeAt the end, and with a null list they give 0 or null.
 * getString always returns the name, getKeys null and getInt 0.
 */
public class FeedItemList implements ServiceApi
{

	public String name;
	public Vector<FeedPeriod> periods;

	public FeedItemList( String name, Vector<FeedPeriod> periods )
	{
		this.name = name;
		this.periods = periods;
	}

	@Override
	public int getCount(String key)
	{
		return ( periods != null ) ? periods.size() : 0;
	}

	@Override
	public String getStringAt(String key, int pos) throws JSONException
	{
		return ( periods != null ) ? periods.get( pos ).name : null;
	}

	@Override
	public DateTime getDateTime(String key, int pos) throws JSONException
	{
		return ( periods != null ) ? periods.get( pos ).start : null;
	}

	@Override
	public DateTime getDateTimeAt(String key, int pos)
	{
		return ( periods != null ) ?  periods.get( pos ).end : null;
	}

	@Override
	public String getString(String key)
	{
		return name;
	}

	@Override
	public Vector<String> getKeys()
	{
		return null;
	}

	@Override
	public int getInt(String key)
	{
		return 0;
	}

}
