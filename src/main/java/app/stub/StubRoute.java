package app.stub;

import app.data.ConnectionList2;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Indexed;
import app.data.Journey;
import app.data.Labeled;
import app.data.SeatInfo;
import app.data.Stops;
import app.data.TimeRange;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.List;

/**
 * Placeholder journey on top of StubConnection. Most getters return null, and requestData and
 * setLabeled do nothing.
 */
public class StubRoute extends StubConnection implements Journey
{
	@Override
	public boolean isPreferred()
	{
		return false;
	}
	@Override
	public ConnectionList2 getConnections()
	{
		return null;
	}
	@Override
	public String getShortName()
	{
		return null;
	}
	@Override
	public Trip getTripAt(int index)
	{
		return null;
	}
	@Override
	public Indexed<String> getNameList()
	{
		return null;
	}
	@Override
	public Indexed<String> getPlaceNames()
	{
		return null;
	}
	@Override
	public Indexed<TimeRange> getTimeRanges()
	{
		return null;
	}
	@Override
	public int getStartIndex()
	{
		// Start and end are both -1, while getCount is 0 and getRouteIndex and getPartIndex are 0.
		return -1;
	}
	@Override
	public int getEndIndex()
	{
		return -1;
	}
	@Override
	public SeatInfo getSeatInfo()
	{
		return null;
	}
	@Override
	public String getLongName()
	{
		return null;
	}
	@Override
	public DateTime getDepartureTime()
	{
		return null;
	}
	@Override
	public int getRouteIndex()
	{
		return 0;
	}
	@Override
	public String getName()
	{
		return "-";
	}
	@Override
	public Stops getStops()
	{
		return null;
	}
	@Override
	public Identity getIdentity()
	{
		return null;
	}
	@Override
	public boolean isPublic()
	{
		return false;
	}
	@Override
	public String getSuffix()
	{
		return null;
	}
	@Override
	public void setLabeled(Labeled labeled)
	{
	}
	@Override
	public boolean isComplete()
	{
		return true;
	}
	@Override
	public Labeled getLabeled()
	{
		return null;
	}
	@Override
	public String getAddress()
	{
		return null;
	}
	@Override
	public String getNote()
	{
		return null;
	}
	@Override
	public boolean isHidden()
	{
		return false;
	}
	@Override
	public List<String> getNames()
	{
		return null;
	}
	/**
	 * Returns an empty string here, while the other text getters return null.
	 */
	@Override
	public String getPrefix()
	{
		return "";
	}
	@Override
	public int getPartIndex()
	{
		return 0;
	}
	@Override
	public Indexed<String> getValues()
	{
		return null;
	}
	@Override
	public ProblemState getProblemState()
	{
		return null;
	}
	@Override
	public String getKey()
	{
		return null;
	}
	@Override
	public String getTitle()
	{
		return null;
	}
	@Override
	public int getCount()
	{
		return 0;
	}
	@Override
	public DepartureInfo getDepartureAt(int index)
	{
		return null;
	}
	@Override
	public String getFullName()
	{
		return null;
	}
	@Override
	public void requestData(TaskFactory factory, RequestListener2 listener)
	{
	}
	@Override
	public String getCode()
	{
		return null;
	}
	@Override
	public String getDetails()
	{
		return null;
	}

}
