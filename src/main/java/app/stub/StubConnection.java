/*
 * Placeholder connection section with fixed values: no messages from StubBase, zero platform and
 * track indexes, duration and distance of 10, and an index range from 0 to 5. Departure and
 * arrival both return the shared StubStopInfo from StubRegistry, and attributes return the shared
 * empty StubList. load and setStopSequence do nothing, so getStopSequence stays null. StubStation
 * and StubRoute extend it, and StubRoute overrides the index range and isComplete.
 */
package app.stub;

import app.data.Attribute;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.SimpleLine;
import app.data.StopSequence;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;

public class StubConnection extends StubBase implements ConnectionPart
{
	@Override
	public boolean isCancelled()
	{
		return false;
	}
	@Override
	public LineKey getLineKey()
	{
		// Builds a new SimpleLine with empty strings on each call, so two calls never return the
		// same instance.
		return new SimpleLine(null, "", "", TalnolorDataTypes.LineStyle.SOLID);
	}
	@Override
	public boolean matches(boolean allLocations)
	{
		return false;
	}
	@Override
	public Indexed<Attribute> getAttributes()
	{
		return StubRegistry.attributes;
	}
	@Override
	public int getPlatformIndex()
	{
		return 0;
	}
	@Override
	public LineStyleInfo getLineStyle()
	{
		return new app.wrap.DefaultLineStyleInfo();
	}
	@Override
	public ChangeRating getChangeRating()
	{
		return null;
	}
	@Override
	public DepartureInfo getDeparture()
	{
		return StubRegistry.line;
	}
	@Override
	public boolean isComplete()
	{
		return false;
	}
	@Override
	public int getTrackIndex()
	{
		return 0;
	}
	@Override
	public void load(TaskFactory factory, RequestListener2 listener)
	{

	}
	@Override
	public int getDuration()
	{
		return 10;
	}
	@Override
	public int getFirstIndex()
	{
		return 0;
	}
	@Override
	public int getDistance()
	{
		return 10;
	}
	@Override
	public int getChangeCount()
	{
		return 0;
	}
	@Override
	public int getLastIndex()
	{
		return 5;
	}
	@Override
	public DepartureInfo getArrival()
	{
		return StubRegistry.line;
	}
	@Override
	public LineStyleInfo getSecondaryLineStyle()
	{
		return new app.wrap.DefaultLineStyleInfo();
	}
	@Override
	public StopSequence getStopSequence()
	{
		return null;
	}
	@Override
	public void setStopSequence(StopSequence sequence)
	{
	}
	@Override
	public String getName()
	{
		return "-";
	}

}
