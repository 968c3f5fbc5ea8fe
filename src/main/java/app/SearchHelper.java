package app;

import android.content.Context;

import app.config.AppConfig;
import app.connection.request.ConnectionSearchService;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.connection.request.SearchRequestService;
import app.connection.request.SwitchingRequestService;
import app.connection.request.TalnolorConnectionService;
import de.talnolor.app.MainConfig;

/**
 * Builds the search service of a connection overview for the configured search method.
 */
public class SearchHelper {

    protected SearchHelper() {
    }

    /**
     * Online searches go to the server; offline ones to the on-device service that MainConfig
     * picks (as ConnectionWidget picks it). A hybrid method, or an online one with P2W, switches
     * between the server (first) and the offline data (second).
     */
    public static SearchEventSource createSearchSource(Context context, JourneyRequest request) {
        MainConfig.SearchMethod method = MainConfig.instance.getSearchMethod();
        if (method == MainConfig.SearchMethod.OFFLINE) {
            return createOfflineSource(context, request);
        }
        SearchEventSource online = new SearchRequestService(context, request);
        if (method == MainConfig.SearchMethod.HYBRID) {
            return new SwitchingRequestService(online, createOfflineSource(context, request));
        }
        if (AppConfig.current.isP2wEnabled()) {
            return new SwitchingRequestService(online, new TalnolorConnectionService(context, request));
        }
        return online;
    }

    private static SearchEventSource createOfflineSource(Context context, JourneyRequest request) {
        if (MainConfig.instance.useConnectionSearchService()) {
            return new ConnectionSearchService(context, request);
        }
        return new TalnolorConnectionService(context, request);
    }
}
