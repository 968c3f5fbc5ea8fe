package app;

import android.content.Context;

import app.connection.request.JourneyRequest;
import app.connection.request.SearchRequestService;
import app.connection.request.SwitchingRequestService;
import app.connection.request.TalnolorConnectionService;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the search sources of connection requests.
 */
public class ServiceFactory {

    /**
     * A listener may leave the source while it hears an event (PushTargetLoader, once it has the
     * alert's connection), so the source's listeners are a list that its broadcasts read as a copy.
     *
     * @return the source for the request: the server's search, switchable to the connections of
     *         a stored offline download of the same request
     */
    public static SwitchingRequestService createLocationService(Context context, JourneyRequest request) {
        SwitchingRequestService source = new SwitchingRequestService(new SearchRequestService(context, request), new TalnolorConnectionService(context, request));
        source.listeners = new CopyOnWriteArrayList<>();
        return source;
    }
}
