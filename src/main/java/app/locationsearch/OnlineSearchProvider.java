/*
 * Online location search: a BaseSearchProvider with debounce 1000 and the boolean filter off,
 * whose category and filter strings become the attribute and type filters.
 */
package app.locationsearch;

import android.content.Context;

import de.talnolor.app.MainConfig;

public class OnlineSearchProvider extends BaseSearchProvider
{

    public OnlineSearchProvider(Context context, boolean showOnlyFavorites, String category, String filter) {
        super(context, 1000, showOnlyFavorites, false, category, filter);
    }

    @Override
    public LocationSearchBase.SearchTask createTask() {
        // The config value LOCATION_SEARCH_MAX_RESULT_COUNT, default 25, is passed as maxDistance,
        // and the empty hint is enabled.
        return new OnlineSearchTask(this, SearchItem.SourceType.ONLINE, MainConfig.instance.configStore.getInt("LOCATION_SEARCH_MAX_RESULT_COUNT", 25), true);
    }
}
