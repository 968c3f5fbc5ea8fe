/*
 * Runs a location search through a request built by a subclass and publishes the outcome as
 * LiveData on the provider. SearchTask.search builds a Location and a SearchInput from the query
 * text and position, gets a MultiSearchBase from createRequest, registers a ResultListener and
 * executes the request. The listener turns the found locations into a ResultList posted to
 * suggestions, posts an error or empty hint to messages, and clears loading on error, completion
 * or cancel. Tasks are inner classes, so each one reads its provider's filter settings directly.
 */
package app.locationsearch;

import android.content.Context;

import app.request.RequestResult;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.SearchInput;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.List;

public abstract class BaseSearchProvider extends LocationSearchBase
{

    /**
     * Applied to every query through Location.setFilterAttribute when non-null, always with -1,
     * -1; null means no attribute filter.
     */
    public final String filterAttribute;
    public final String filterType;

    public BaseSearchProvider(Context ctx, int debounce, boolean showOnlyFavorites, boolean filter, String filterAttribute, String filterType) {
        super(ctx, debounce, 1, showOnlyFavorites, filter);
        this.filterAttribute = filterAttribute;
        this.filterType = filterType;
    }

    public abstract class SearchTask extends LocationSearchBase.SearchTask
    {

        public final SearchItem.SourceType type;
        public final int maxDistance;
        public final boolean showEmptyMessage;

        /**
         * Holds the most recent request so cancel can stop its executor; each call to search
         * replaces it.
         */
        public MultiSearchBase request;

        public SearchTask(SearchItem.SourceType type, int maxDistance, boolean showEmptyMessage)
        {
            this.type = type;
            this.maxDistance = maxDistance;
            this.showEmptyMessage = showEmptyMessage;
        }

        public abstract MultiSearchBase createRequest(SearchInput input);

        @Override
        public void search(String constraint, GeoPoint geoPoint) {
            postLoading(true);
            postMessage(null);
            Location location = new Location(constraint);
            // With favorites filtering on, the query asks for stations, and onLocationsFound also
            // drops any result that is not a station.
            if (filterFavorites)
            {
                location.setType(Location.TYP_STATION);
            }
            if (filterAttribute != null)
                location.setFilterAttribute(filterAttribute, -1, -1);
            if (filterType != null)
                location.setFilterType(filterType);

            SearchInput input = new SearchInput();
            input.location = location;
            input.center = geoPoint;
            input.maxDistance = maxDistance;
            request = createRequest(input);
            ResultListener listener = new ResultListener();
            // The listener is added under the request's own lock and before execute, so it is in
            // place when the request starts.
            synchronized (request) {
                request.listeners.add(listener);
            }
            request.execute();
        }

        @Override
        public boolean cancel(){
            // Base cancel runs first, then the executor of the last created request is stopped if
            // there is one; the returned flag comes from the base cancel alone.
            boolean cancelled = super.cancel();
            if (request != null)
                request.getExecutor().cancel();
            return cancelled;
        }

        public class ResultListener implements LocationsListener
        {
            @Override
            public void onLocationsFound(List<Location> locations) {
                ResultList resultList = new ResultList(getProvider().context);
                // order counts only kept items, so positions stay contiguous: with three results
                // and only the second a station under favorites filtering, one item is added with
                // order 0.
                int order = 0;
                for (int i = 0; i < locations.size(); i++) {
                    Location location = locations.get(i);

                    boolean addItemToList = true;
                    if (getProvider().filterFavorites)
                        addItemToList = location.getType() == Location.TYP_STATION;

                    if (addItemToList) {

                        resultList.add(new SearchItem(getProvider().context, location, type, order));
                        order++;

                    }
                }

                // Results that arrive after cancel are not posted, so they do not replace newer
                // suggestions.
                if (!cancelled)
                {
                    getProvider().suggestions.postValue(resultList);
                }

                // The empty hint tests the unfiltered list, so a response whose results were all
                // filtered out clears the message instead of showing it.
                postMessage(showEmptyMessage && locations.isEmpty() ? context.getString(R.string.haf_locationadapter_empty) : null);
            }

            @Override
            public void onData(byte[] bytes) {

            }

            @Override
            public void onError2(RequestResult requestResult) {
                // The error text is built even for a cancelled task, and loading is cleared either
                // way.
                CharSequence error = AppUtils.getErrorText(getProvider().context, requestResult);
                if (!cancelled)
                {
                    getProvider().messages.postValue(error);
                }
                postLoading(false);
            }

            @Override
            public void onComplete() {
                postLoading(false);
            }

            @Override
            public void onCancel() {
                postLoading(false);
            }
        }

        private BaseSearchProvider getProvider() {
            return BaseSearchProvider.this;
        }

    }
}
