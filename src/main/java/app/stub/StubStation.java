package app.stub;

import app.data.SectionStore;
import app.data.StopEntry;
import app.data.TrainPart;

import de.talnolor.data.TalnolorDataTypes.IVGisType;

import java.util.Vector;

/**
 * Placeholder train part on top of StubConnection. The sequence and section store are null.
 */
public class StubStation extends StubConnection implements TrainPart
{
	@Override
	public boolean isPassable()
	{
		return false;
	}
	@Override
	public SectionStore getSectionStore()
	{
		return null;
	}
	@Override
	public void setSequence(Vector<StopEntry> vector)
	{
	}
	@Override
	public Vector<StopEntry> getSequence()
	{
		return null;
	}
	@Override
	public boolean hasSections()
	{
		return false;
	}
	@Override
	public boolean isSection()
	{
		return false;
	}
	@Override
	public IVGisType ivGisType()
	{
		// Returns UNKNOWN rather than null.
		return IVGisType.UNKNOWN;
	}
	@Override
	public String getLabel()
	{
		return null;
	}
	@Override
	public boolean isAvailable()
	{
		return false;
	}

}
