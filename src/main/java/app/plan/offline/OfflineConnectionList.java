/*
 * Wraps an already computed list of offline results as a StationBoardResult that is always loaded,
 * offline and complete. items and details are public fields the caller must set. get and size
 * delegate to items, the direction and the request come from details, and the result, date and
 * messages are empty.
 */
package app.plan.offline;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.MessageInfo;
import app.request.RequestResult;
import app.search.online.WellaLinRequest;

import java.util.List;

public class OfflineConnectionList implements StationBoardResult {
    public List<ConnectionInfo> items;
    public WellaLinRequest details;

    @Override
    public ConnectionInfo get(int i) {
        return items.get(i);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean hasOfflineResults() {
        return true;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public RequestResult getResult() {
        return null;
    }

    @Override
    public DateTime getDate() {
        return null;
    }

    @Override
    public boolean isDeparture() {
        // Reads the direction from details, which must be set before this is called.
        return details.departure;
    }

    @Override
    public WellaLinRequest getRequest() {
        return details;
    }

    @Override
    public MessageInfo getMessage(int i) {
        return null;
    }

    @Override
    public int getMessageCount() {
        return 0;
    }

}
