/*
 * Search provider backed by the kernel through BaseSearchProvider. Each new task is a
 * KernelSearchRequest that tags its results as KERNEL and runs without rate limiting.
 */
package app.locationsearch;

import android.content.Context;

import app.config.HomeSettings;

import de.talnolor.app.MainConfig;

/**
 * Provide search results coming from the kernel
 */
public class KernelSearch extends BaseSearchProvider {

    public final int maxResults = MainConfig.getInstance().getInt("LOCATION_SEARCH_MAX_KERNEL_RESULTS", 2);

    public KernelSearch(Context context) {
        super(context, 100, true, true, null, null);
    }

    @Override
    public LocationSearchBase.SearchTask createTask() {
        // Offline mode passes -1 instead of maxResults, which is read from config with a default
        // of 2.
        int requestLimit = HomeSettings.getInstance().isOfflineMode() ? -1 : maxResults;
        return new KernelSearchRequest(this, SearchItem.SourceType.KERNEL, requestLimit, false);
    }

}
