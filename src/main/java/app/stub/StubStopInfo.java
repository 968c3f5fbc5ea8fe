package app.stub;

import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;

import de.talnolor.data.Location;
import de.talnolor.data.Platform;

/**
 * Placeholder departure info, shared as StubRegistry.line, with no messages, platforms, sectors or
 * links.
 */
public class StubStopInfo implements DepartureInfo
{
	@Override
	public int getSectorCount()
	{
		return 0;
	}
	@Override
	public int getDirection()
	{
		return 0;
	}
	@Override
	public boolean isNightService()
	{
		return false;
	}
	@Override
	public Location getLocation()
	{
		// A new Location named "-" on each call, matching the "-" names used by the other stubs.
		return new Location("-");
	}
	@Override
	public Indexed<Attribute> getAttributes()
	{
		// The shared empty list rather than null.
		return StubRegistry.attributes;
	}
	@Override
	public boolean isReachable()
	{
		return false;
	}
	@Override
	public int getPlatformIndex()
	{
		return 0;
	}
	@Override
	public Platform getArrivalPlatform()
	{
		return null;
	}
	@Override
	public int getMode()
	{
		// These three getters return fixed nonzero values, while the other numeric getters return
		// 0.
		return 2;
	}
	@Override
	public int getSortOrder()
	{
		return 0;
	}
	@Override
	public boolean isIncluded()
	{
		return false;
	}
	@Override
	public int getStopType()
	{
		return 5;
	}
	@Override
	public int getLinkCount()
	{
		return 0;
	}
	@Override
	public boolean isExtra()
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
	public boolean isUpdated()
	{
		return false;
	}
	@Override
	public boolean isCancelledStop()
	{
		return false;
	}
	@Override
	public boolean isFirst()
	{
		return false;
	}
	@Override
	public boolean isCritical()
	{
		return false;
	}
	@Override
	public int getPriority()
	{
		return 2;
	}
	@Override
	public boolean isDepartureOnly()
	{
		return false;
	}
	@Override
	public Platform getPlatform()
	{
		return null;
	}


}
