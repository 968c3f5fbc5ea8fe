/*
 * Presents the first section of a RawConnection as one station board entry. The date is taken from
 * the connection itself. Names, line, operator, stops and problem state are delegated to the
 * wrapped Departure, while messages and attributes are reported as absent and subscription as
 * unavailable.
 */
package app.connection.raw;

import app.data.Attribute;
import app.data.ConnectionInfo;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Indexed;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.SimpleLine;
import app.data.Stops;
import app.http.TaskFactory;
import app.listener2.RequestListener2;
import app.wrap.ObservableList;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.ArrayList;
import java.util.List;

public class DepartureItem implements ConnectionInfo {
  public final DateTime dateTime;
  public final Departure departure;

  public DepartureItem(BinaryPlanReader reader, RawConnection conn) {
    conn.getIndex();
    // The date is the connection's own and does not come from Departure.getDepartureDate.
    this.dateTime = conn.getDepartureDate();
    // getSection(0) must return a Departure, or this cast throws.
    this.departure = (Departure) conn.getSection(0);
  }

  @Override
  public JourneyStops getConnectionList() {
    return this.departure.connectionList;
  }

  @Override
  public String getServiceNote() {
    return this.departure.getServiceNote();
  }

  @Override
  public List<String> getNotes() {
    return new ArrayList<>();
  }

  @Override
  public String getAdmin() {
    return this.departure.getAdmin();
  }

  @Override
  public int getProductClass() {
    return this.departure.getProductClass();
  }

  @Override
  public String getCategory() {
    return this.departure.getProperty("Category");
  }

  @Override
  public Identity getIdentity() {
    return this.departure.getIdentity();
  }

  @Override
  public boolean isCancelled() {
    // Reads the flag that Departure.LoadingCallback maintains.
    return this.departure.cancelled;
  }

  @Override
  public String getLine() {
    return this.departure.getProperty("Line");
  }
  
  @Override
  public String getShortName() {
    return this.departure.getName();
  }

  public LineStyleInfo getLineAttributes() {
    return (SimpleLine) this.departure.getLineKey();
  }

  @Override
  public String getLineId() {
    return this.departure.getProperty("Line");
  }

  public String getLocationName() {
    // The cast holds because getDepartureStop returns the StopLocation built by
    // StopLocation.buildDeparture.
    return ((StopLocation) this.departure.getDepartureStop()).location.getName();
  }

  @Override
  public DepartureInfo getDepartureInfo() {
    return this.departure.getDepartureStop();
  }

  @Override
  public void loadDetails(TaskFactory requestFactory, RequestListener2 listener) {
    // The listener goes straight to the task without a LoadingCallback, so requests started here
    // leave the cancelled flag unchanged.
    requestFactory.createTask(true, this.departure, listener).execute(new Void[0]);
  }

  @Override
  public String getNumber() {
    return this.departure.getProperty("Number");
  }

  @Override
  public LineKey getStyle() {
    return departure.getLineKey();
  }

  public Indexed<Attribute> getAttributes() {
    // An empty list, unlike the reader-backed attributes that Departure returns.
    return new ObservableList<>();
  }

  @Override
  public String getName() {
    return this.departure.getName();
  }

  /** The trip is known by its number. */
  @Override
  public String getId() {
    return this.departure.getId();
  }

  @Override
  public String getOperator() {
    return this.departure.getOperator();
  }

  @Override
  public DateTime getDepartureDate() {
    return this.dateTime;
  }

  @Override
  public LineStyleInfo getLineStyle() {
    return (SimpleLine) this.departure.getLineKey();
  }

  @Override
  public String getDestination() {
    // Falls back to the arrival stop's name when there is no direction. Example: a "---" direction
    // becomes null in getDirection, so the arrival stop's name is shown.
    String result = this.departure.getDirection();
    if (result == null || result.isEmpty()) {
      result = ((StopLocation) this.departure.getArrivalStop()).location.getName();
    }
    return result;
  }

  @Override
  public TalnolorDataTypes.ProblemState getProblemState() {
    return this.departure.getProblemState();
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  public boolean isSubscribable() {
    // Always false here, whatever the Departure's ABO entry says.
    return false;
  }

  public boolean isVisible() {
    return true;
  }

  @Override
  public MessageInfo getMessage(int idx) {
    // This entry reports no messages, even though the wrapped Departure reads its own.
    return null;
  }

  @Override
  public int getMessageCount() {
    return 0;
  }

  @Override
  public Stops getStops() {
    return null;
  }

  @Override
  public SeatInfo getStats() {
    return null;
  }
}
