package app.stub;

import app.data.ConnectionList2;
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

/**
 * Placeholder trip whose getters return null, false or 0. The exceptions are getName, which
 * returns "-", and the style getters, which build new objects on every call.
 */
public class StubLineInfo implements Trip
{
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
	public LineKey createLineStyle()
	{
		// Unlike StubConnection, the name fields here are null, not empty strings.
		return new SimpleLine(null, null, null, TalnolorDataTypes.LineStyle.SOLID);
	}
	@Override
	public LineStyleInfo getStyleInfo()
	{
		return new app.core.data.wrap.DefaultLineStyleInfo();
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
	public String getNote()
	{
		return null;
	}
	@Override
	public String getAddress()
	{
		return null;
	}
	@Override
	public List<String> getNames()
	{
		return null;
	}
	@Override
	public boolean isEmpty()
	{
		return false;
	}
	/**
	 * Count is 0 while isEmpty is false, so callers cannot infer one from the other.
	 */
	@Override
	public int getCount()
	{
		return 0;
	}
	@Override
	public LineStyleInfo getDefaultStyleInfo()
	{
		return new app.core.data.wrap.DefaultLineStyleInfo();
	}
	@Override
	public boolean isHidden()
	{
		return false;
	}
	@Override
	public String getCode()
	{
		return null;
	}
	@Override
	public void requestData(TaskFactory factory, RequestListener2 listener)
	{
	}
	@Override
	public String getDetails()
	{
		return null;
	}
	@Override
	public String getPrefix()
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
	public String getFullName()
	{
		return null;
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
