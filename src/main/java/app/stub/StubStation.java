/*
 * First section of the sample StubTrip, adding train-part values to StubConnection: no bike,
 * reservation or expansion, an UNKNOWN GIS type, and a null category and section store. setEntries
 * discards its argument, so getEntries stays null.
 */
package app.stub;

import app.data.SectionStore;
import app.data.StopEntry;
import app.data.TrainPart;

import de.talnolor.data.TalnolorDataTypes.IVGisType;

import java.util.Vector;

public class StubStation extends StubConnection implements TrainPart
{
	@Override
	public boolean isBikeAllowed()
	{
		return false;
	}
	@Override
	public SectionStore getSectionStore()
	{
		return null;
	}
	@Override
	public void setEntries(Vector<StopEntry> vector)
	{
	}
	@Override
	public Vector<StopEntry> getEntries()
	{
		return null;
	}
	@Override
	public boolean isExpanded()
	{
		return false;
	}
	@Override
	public boolean isReserved()
	{
		return false;
	}
	@Override
	public IVGisType getIvGisType()
	{
		return IVGisType.UNKNOWN;
	}
	@Override
	public String getCategory()
	{
		return null;
	}
	@Override
	public boolean hasReservation()
	{
		return false;
	}

}
