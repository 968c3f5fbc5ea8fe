/*
 * Search task that sends each query as a NearbyLocationLoader built from a single SearchInput.
 */
package app.locationsearch;

import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;

public class OnlineSearchTask extends BaseSearchProvider.SearchTask {

    public final OnlineSearchProvider provider;

    public OnlineSearchTask(OnlineSearchProvider provider, SearchItem.SourceType type, int maxDistance, boolean showEmptyMessage) {
        // The qualified super call binds this inner-class task to the given provider, so filters,
        // loading and messages are those of that provider.
        provider.super(type, maxDistance, showEmptyMessage);
        this.provider = provider;
    }

    @Override
    public MultiSearchBase createRequest(SearchInput input) {
        return new NearbyLocationLoader(provider.context, new SearchInput[]{input});
    }
}
