/*
 * Single-entry station board result. size is 1 and get returns the shared StubVehicle for every
 * index, even out of range. It reports not loaded and no more pages, with null result, request and
 * date.
 */
package app.stub;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.search.online.WellaLinRequest;
import app.request.RequestResult;

public class StubSection extends StubBase implements StationBoardResult
{
	@Override
	public int size()
	{
		return 1;
	}
	@Override
	public RequestResult getResult()
	{
		return null;
	}
	@Override
	public WellaLinRequest getRequest()
	{
		return null;
	}
	@Override
	public boolean hasMore()
	{
		return false;
	}
	@Override
	public ConnectionInfo get(int index)
	{
		return StubRegistry.journey;
	}
	@Override
	public boolean isLoaded()
	{
		return false;
	}
	@Override
	public DateTime getDate()
	{
		return null;
	}
}
