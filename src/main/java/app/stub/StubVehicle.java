/*
 * Sample station-board entry on top of StubLineInfo. It returns the shared StubStopInfo as
 * departure info, a new DateTime per call, and null attributes.
 */
package app.stub;

import app.data.Attribute;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.ConnectionInfo;

public class StubVehicle extends StubLineInfo implements ConnectionInfo
{
	@Override
	public Indexed<Attribute> getAttributes()
	{
		return null;
	}
	@Override
	public DepartureInfo getDepartureInfo()
	{
		return StubRegistry.line;
	}
	@Override
	public DateTime getDepartureDate()
	{
		return new DateTime();
	}
}
