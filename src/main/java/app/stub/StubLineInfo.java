/*
 * Placeholder trip that reports itself as neither valid nor fully loaded. Nearly every text, list
 * and object getter returns null, and counts are zero. loadDetails does nothing, so the trip never
 * becomes loaded. The only non-null results are the name "-", a new SimpleLine key with SOLID
 * style, and new default line styles. StubVehicle extends it to serve as the sample station-board
 * entry.
 */
package app.stub;

import app.data.JourneyStops;
import app.data.Identity;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.SimpleLine;
import app.data.Stops;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.List;

public class StubLineInfo implements Trip
{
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
	public LineKey getStyle()
	{
		// Unlike StubRoute.getStyle, whose key carries empty strings, this key has null in all
		// three text fields, so callers must tolerate null here.
		return new SimpleLine(null, null, null, TalnolorDataTypes.LineStyle.SOLID);
	}
	@Override
	public LineStyleInfo getLineStyle()
	{
		// getLineStyle and getSecondaryLineStyle each build a fresh DefaultLineStyleInfo per call.
		return new app.wrap.DefaultLineStyleInfo();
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
	public String getServiceNote()
	{
		return null;
	}
	@Override
	public String getOperator()
	{
		return null;
	}
	@Override
	public List<String> getNotes()
	{
		return null;
	}
	@Override
	public boolean isFullyLoaded()
	{
		return false;
	}
	/**
	 * The product class is 0 while isFullyLoaded is false, so callers cannot infer one from the other.
	 */
	@Override
	public int getProductClass()
	{
		return 0;
	}
	@Override
	public LineStyleInfo getSecondaryLineStyle()
	{
		return new app.wrap.DefaultLineStyleInfo();
	}
	@Override
	public boolean isCancelled()
	{
		return false;
	}
	@Override
	public String getCode()
	{
		return null;
	}
	@Override
	public void loadDetails(TaskFactory factory, RequestListener2 listener)
	{
	}
	@Override
	public String getAdmin()
	{
		return null;
	}
	@Override
	public String getCategory()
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
	public String getLine()
	{
		return null;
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
	/**
	 * Messages are declared here directly, with the same empty result as StubBase: no messages and
	 * null for every index.
	 */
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
	public ProblemState getProblemState()
	{
		return null;
	}

}
