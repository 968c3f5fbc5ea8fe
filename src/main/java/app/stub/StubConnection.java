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

/**
 * Fixed placeholder part. Getters return constants, new default objects or shared StubRegistry
 * instances. It is never deleted, empty or valid.
 */
public class StubConnection extends StubBase implements ConnectionPart
{
	@Override
	public boolean isDeleted()
	{
		return false;
	}
	@Override
	public LineKey createLineStyle()
	{
		return new SimpleLine(null, "", "", TalnolorDataTypes.LineStyle.SOLID);
	}
	@Override
	public boolean isValid(boolean allLocations)
	{
		return false;
	}
	@Override
	public Indexed<Attribute> getAttributes()
	{
		// This is the shared registry instance, not a new list per call.
		return StubRegistry.attributes;
	}
	@Override
	public int getSequenceNumber()
	{
		return 0;
	}
	@Override
	public LineStyleInfo getStyleInfo()
	{
		// A new object is built on every call, unlike the registry-backed getters.
		return new app.core.data.wrap.DefaultLineStyleInfo();
	}
	@Override
	public ChangeRating getChangeRating()
	{
		return null;
	}
	@Override
	public DepartureInfo getDepartureInfo()
	{
		return StubRegistry.line;
	}
	@Override
	public boolean isEmpty()
	{
		return false;
	}
	@Override
	public int getCategory()
	{
		return 0;
	}
	@Override
	public void loadData(TaskFactory factory, RequestListener2 listener)
	{

	}
	@Override
	public int getLimit()
	{
		return 10;
	}
	@Override
	public int getIndex()
	{
		return 0;
	}
	@Override
	public int getDistance()
	{
		return 10;
	}
	@Override
	public int getChanges()
	{
		return 0;
	}
	@Override
	public int getMaxChanges()
	{
		return 5;
	}
	@Override
	public DepartureInfo getArrivalInfo()
	{
		return StubRegistry.line;
	}
	@Override
	public LineStyleInfo getDefaultStyleInfo()
	{
		return new app.core.data.wrap.DefaultLineStyleInfo();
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
