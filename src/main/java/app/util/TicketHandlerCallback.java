package app.util;

import de.talnolor.ticketing.web.TicketErrorInfo;

import java.util.List;

/**
 * Told when the ticketing backend fails to read from customer storage.
 */
public interface TicketHandlerCallback {
    void onFailure(String requestId, String errorCode, List<TicketErrorInfo> errorInfos);
}
