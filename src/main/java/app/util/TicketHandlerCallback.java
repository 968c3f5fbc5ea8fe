package app.util;

import de.talnolor.ticketing.web.TicketErrorInfo;

import java.util.List;

/**
 * Told whether the ticketing backend read a value from customer storage.
 */
public interface TicketHandlerCallback {
    void onFailure(String requestId, String errorCode, List<TicketErrorInfo> errorInfos);
    void onSuccess(String requestId, String value);
}
