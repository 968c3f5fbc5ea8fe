/*
 * Sample connection made of two sections: section 0 is the shared StubStation and every other
 * index the shared StubRoute. Its departure and arrival stops are both the shared StubStopInfo,
 * its tariff is the shared StubTariffs, and its duration is 5. Transfers, distance and hint are 0,
 * and most other getters return null. setTariff discards its argument, so getTariff never changes.
 */
package app.stub;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Measure;
import app.data.Sot;
import app.data.TariffInfo;
import app.data.TimeRange;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.Alternatives;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes.ReservationState;
import de.talnolor.data.TalnolorDataTypes.SubscriptionState;

public class StubTrip extends StubBase implements Connection
{
	@Override
	public int getUsableTime()
	{
		return 0;
	}
	@Override
	public ConnectionPart getSection(int index)
	{
		// There is no range check: index 1 and index 7 both return the route, as does any negative
		// index. Only index 0 gives the station.
		return index == 0 ? StubRegistry.station : StubRegistry.route;
	}
	@Override
	public int getSectionCount()
	{
		return 2;
	}
	@Override
	public Sot getSot()
	{
		return null;
	}
	@Override
	public int getDistance()
	{
		return 0;
	}
	@Override
	public TalnolorDataTypes.ConnectionErrorType getError()
	{
		return null;
	}
	@Override
	public void setTariff(TariffInfo object)
	{
	}
	@Override
	public boolean isImpAttrAvailable()
	{
		return false;
	}
	@Override
	public boolean isSotAllowed()
	{
		return false;
	}
	@Override
	public String getChecksum()
	{
		return null;
	}
	@Override
	public ReservationState getReservationState()
	{
		// UNKNOWN rather than null, unlike the other state getters here, which all return null.
		return ReservationState.UNKNOWN;
	}
	@Override
	public ConnectionGisType getGisType()
	{
		return null;
	}
	@Override
	public ChangeRating getChangeRating()
	{
		return null;
	}
	@Override
	public int getTransferCount()
	{
		return 0;
	}
	@Override
	public int getBadElementIndex()
	{
		return -1;
	}
	@Override
	public Alternatives getAlternativesState()
	{
		return null;
	}
	@Override
	public TalnolorDataTypes.ProblemState getProblemState()
	{
		return null;
	}
	@Override
	public Measure getEcoInfo()
	{
		// A fresh rating built from 0 and 0.0 on every call.
		return new app.wrap.EcoRating(Integer.valueOf(0), 0.0);
	}
	@Override
	public String getChecksumAnyDay()
	{
		return null;
	}
	@Override
	public int getDuration()
	{
		return 5;
	}
	@Override
	public TimeRange getOperatingDays()
	{
		return null;
	}
	@Override
	public TariffInfo getTariff()
	{
		return StubRegistry.tariff;
	}
	@Override
	public String getId()
	{
		return null;
	}
	@Override
	public DateTime getDepartureDate()
	{
		// A new DateTime on each call, built with its no-argument constructor.
		return new DateTime();
	}
	@Override
	public DepartureInfo getDepartureStop()
	{
		return StubRegistry.line;
	}
	@Override
	public boolean isCancelled()
	{
		return false;
	}
	@Override
	public DepartureInfo getArrivalStop()
	{
		return StubRegistry.line;
	}
	@Override
	public int getHint()
	{
		return 0;
	}
	@Override
	public String getReconstructionKey()
	{
		return null;
	}
	@Override
	public SubscriptionState getSubscriptionState()
	{
		return null;
	}
}
