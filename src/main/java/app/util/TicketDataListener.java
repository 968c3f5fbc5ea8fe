package app.util;

import de.talnolor.ticketing.web.TicketErrorInfo;

import java.util.List;

/**
 * Receives customer data that the ticketing backend reads.
 */
public interface TicketDataListener {
    void onReceived(byte[] data);

    void onFailure(String requestId, String errorCode, List<TicketErrorInfo> errorInfos);

    void onSuccess(String requestId);
}
