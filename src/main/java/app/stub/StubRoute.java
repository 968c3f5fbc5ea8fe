/*
 * Serves as the second section of the sample StubTrip. It inherits the shared departure, arrival,
 * attributes and line key from StubConnection. It reports itself complete and invalid, with zero
 * stops. Since setLabeled stores nothing, getLabeled stays null after any call, and getStopCount
 * of 0 with getStop returning null keeps stop loops empty.
 */
package app.stub;

import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Indexed;
import app.data.Journey;
import app.data.Labeled;
import app.data.LineKey;
import app.data.SeatInfo;
import app.data.Stops;
import app.data.TimeRange;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.List;

/**
 * Placeholder journey on top of StubConnection. Most getters return null, and loadDetails and
 * setLabeled do nothing.
 */
public class StubRoute extends StubConnection implements Journey
{
	@Override
	public boolean isIncomplete()
	{
		return false;
	}
	@Override
	public JourneyStops getConnections()
	{
		return null;
	}
	@Override
	public String getShortName()
	{
		return null;
	}
	@Override
	public Trip getTrip(int index)
	{
		return null;
	}
	@Override
	public Indexed<String> getNames()
	{
		return null;
	}
	@Override
	public Indexed<String> getDirections()
	{
		return null;
	}
	@Override
	public Indexed<TimeRange> getOperatingDays()
	{
		return null;
	}
	@Override
	public int getFirstIndex()
	{
		// Both indexes are -1 here instead of StubConnection's 0 and 5, so first and last name no
		// stop, consistent with getStopCount returning 0.
		return -1;
	}
	@Override
	public int getLastIndex()
	{
		return -1;
	}
	@Override
	public SeatInfo getStats()
	{
		return null;
	}
	@Override
	public String getLineId()
	{
		return null;
	}
	@Override
	public DateTime getDepartureDate()
	{
		return null;
	}
	@Override
	public int getPreviousStop()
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
	public boolean isValid()
	{
		return false;
	}
	@Override
	public String getNumber()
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
		// True, the opposite of StubConnection.isComplete, while isIncomplete is false, so both
		// completeness checks agree for this journey.
		return true;
	}
	@Override
	public Labeled getLabeled()
	{
		return null;
	}
	@Override
	public String getOperator()
	{
		return null;
	}
	@Override
	public String getServiceNote()
	{
		return null;
	}
	@Override
	public boolean isCancelled()
	{
		return false;
	}
	@Override
	public List<String> getNotes()
	{
		return null;
	}
	@Override
	public String getCategory()
	{
		// Empty string, not null as in StubStation, so string methods on this category do not fail
		// here.
		return "";
	}
	@Override
	public int getProgress()
	{
		return 0;
	}
	@Override
	public Indexed<String> getNumbers()
	{
		return null;
	}
	@Override
	public ProblemState getProblemState()
	{
		return null;
	}
	@Override
	public String getId()
	{
		return null;
	}
	@Override
	public String getTitle()
	{
		return null;
	}
	@Override
	public int getStopCount()
	{
		return 0;
	}
	@Override
	public DepartureInfo getStop(int index)
	{
		return null;
	}
	@Override
	public String getLine()
	{
		return null;
	}
	@Override
	public void loadDetails(TaskFactory factory, RequestListener2 listener)
	{
	}
	@Override
	public String getCode()
	{
		return null;
	}
	@Override
	public String getAdmin()
	{
		return null;
	}
	@Override
	public LineKey getStyle()
	{
		// Delegates to the inherited getLineKey, so the style is a new SimpleLine with empty
		// strings on each call.
		return getLineKey();
	}
	@Override
	public int getProductClass()
	{
		return 0;
	}
}
