package app;

import android.content.Context;

import app.connection.request.JourneyRequest;
import app.connection.request.SearchRequestService;
import app.connection.request.SwitchingRequestService;
import app.connection.request.TalnolorConnectionService;

/**
 * Creates the search sources of connection requests.
 */
public class ServiceFactory {

    /**
     * @return the source for the request: the server's search, switchable to the connections of
     *         a stored offline download of the same request
     */
    public static SwitchingRequestService createLocationService(Context context, JourneyRequest request) {
        return new SwitchingRequestService(new SearchRequestService(context, request), new TalnolorConnectionService(context, request));
    }
}
