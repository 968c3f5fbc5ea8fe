package app.util;

import de.talnolor.ticketing.web.TicketErrorInfo;

import java.util.List;

/**
 * Follows the state of a delete in the ticketing backend's customer storage.
 */
public interface TicketStateObserver {
    void onSync();

    void onSuccess(String requestId);

    void onFailure(String requestId, String errorCode, List<TicketErrorInfo> errorInfos);
}
