package app.util;

import de.talnolor.ticketing.web.TicketErrorInfo;

import java.util.List;

/**
 * Told whether the ticketing backend saved a value to customer storage.
 */
public interface TicketSyncListener {
    void onFailure(String requestId, String errorCode, List<TicketErrorInfo> errorInfos);

    void onSuccess(String requestId);
}
