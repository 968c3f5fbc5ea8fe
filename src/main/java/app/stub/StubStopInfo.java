/*
 * Shared sample stop that StubConnection, StubTrip and StubVehicle return as both departure and
 * arrival. It has scheduled departure 2 and arrival 5, departure realtime 2 and arrival realtime
 * 0, and zero timezone offsets and platform index. Platforms are null, there are no messages, and
 * every boolean getter returns false.
 */
package app.stub;

import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;

import de.talnolor.data.Location;
import de.talnolor.data.Platform;

public class StubStopInfo implements DepartureInfo
{
	@Override
	public int getCount()
	{
		return 0;
	}
	@Override
	public int getArrivalTimezoneOffset()
	{
		return 0;
	}
	@Override
	public boolean isArrivalApproxDelay()
	{
		return false;
	}
	@Override
	public Location getLocation()
	{
		// A new Location named "-" per call, so repeated calls return different instances.
		return new Location("-");
	}
	@Override
	public Indexed<Attribute> getAttributes()
	{
		return StubRegistry.attributes;
	}
	@Override
	public boolean isDepartureTimeHidden()
	{
		return false;
	}
	@Override
	public int getPlannedPlatformIndex()
	{
		return 0;
	}
	@Override
	public Platform getArrivalPlatform()
	{
		return null;
	}
	@Override
	public int getDepartureTime()
	{
		return 2;
	}
	@Override
	public int getDepartureTimezoneOffset()
	{
		return 0;
	}
	@Override
	public boolean isArrivalCancelled()
	{
		return false;
	}
	@Override
	public int getArrivalTime()
	{
		// Scheduled arrival is 5 against departure 2. Unlike getDepartureRealtime, which repeats
		// its scheduled 2, the arrival realtime is 0.
		return 5;
	}
	@Override
	public int getArrivalRealtime()
	{
		return 0;
	}
	@Override
	public boolean isAdditionalStop()
	{
		return false;
	}
	@Override
	public MessageInfo getMessage(int index)
	{
		return null;
	}
	@Override
	public int getMessageCount()
	{
		return 0;
	}
	@Override
	public boolean isDeparturePlatformChanged()
	{
		return false;
	}
	@Override
	public boolean isDepartureCancelled()
	{
		return false;
	}
	@Override
	public boolean isFirst()
	{
		return false;
	}
	@Override
	public boolean isDepartureApproxDelay()
	{
		return false;
	}
	@Override
	public int getDepartureRealtime()
	{
		return 2;
	}
	@Override
	public boolean isArrivalTimeHidden()
	{
		return false;
	}
	@Override
	public Platform getDeparturePlatform()
	{
		return null;
	}
	@Override
	public boolean isArrivalPlatformChanged()
	{
		return false;
	}
}
