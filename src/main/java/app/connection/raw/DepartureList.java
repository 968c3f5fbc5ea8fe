/*
 * Answers a station board request from the offline plan. The constructor runs a ConnectionScanner
 * over the plan once, and get wraps each result connection in a DepartureItem.
 */
package app.connection.raw;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.MessageInfo;
import app.request.RequestResult;
import app.search.online.WellaLinRequest;
import app.util2.IconKeyProvider;

public class DepartureList implements StationBoardResult {
  public WellaLinRequest request;
  public BinaryPlanReader reader;
  public ConnectionScanner scanner;

  public DepartureList(WellaLinRequest request, BinaryPlanReader reader, IconKeyProvider iconKeyProvider) {
    this.request = request;
    this.reader = reader;
    // The scanner gets mode 2 for a departure board and mode 4 for an arrival board.
    if(request.departure) {
      this.scanner = new ConnectionScanner(this.reader, 2, iconKeyProvider);
    } else {
      this.scanner = new ConnectionScanner(this.reader, 4, iconKeyProvider);
    }
    // The search runs here, so size and get reflect the request time as it was at construction.
    this.scanner.search(this.request.getDateTime());
  }

  @Override
  public MessageInfo getMessage(int idx) {
    return null;
  }

  @Override
  public int getMessageCount() {
    return 0;
  }

  @Override
  public RequestResult getResult() {
    return null;
  }
  
  @Override
  public boolean isDeparture() {
    return request.departure;
  }
  
  @Override
  public ConnectionInfo get(int idx) {
    ConnectionScanner scanner = this.scanner;
    // Builds a new DepartureItem on each call; idx should lie below size().
    return new DepartureItem(scanner.reader, scanner.connections[idx]);
  }

  @Override
  public DateTime getDate() {
    // The ushort at plan offset 44 is read as a day number for DateTime.fromDosDays.
    return DateTime.fromDosDays(this.reader.readUShort(44));
  }

  @Override
  public WellaLinRequest getRequest() {
    return this.request;
  }

  @Override
  public boolean isLoaded() {
    return true;
  }

  @Override
  public boolean hasOfflineResults() {
    return true;
  }

  /** The plan's scan finds all departures at once. */
  @Override
  public boolean hasMore() {
    return false;
  }

  @Override
  public int size() {
    return this.scanner.resultCount;
  }
}
