/*
 * Timer task that walks the owner's stored entries in order and keeps those whose name matches the
 * query. Matches are posted to the owner's suggestions unless the task was cancelled.
 */
package app.locationsearch;

import app.favorite.HistoryItem;
import app.util2.LocationIconProvider;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.List;

public class HistorySearchTask extends LocationSearchBase.SearchTask {

    public final HistorySearch historySearch;

    public HistorySearchTask(HistorySearch historySearch) {
        historySearch.super();
        this.historySearch = historySearch;
    }

    @Override
    public void search(String query, GeoPoint location) {
        postLoading(true);

        ResultList results = new ResultList(historySearch.context);

        List<HistoryItem<Location>> history = historySearch.historyProvider.entries();

        // The index i goes into each SearchItem as the entry's position in the history list, where
        // the contact search passes -1.
        for (int i = 0; i < history.size(); i++) {
            Location loc = history.get(i).value();
            // Favorites mode keeps only station-type locations.
            if (historySearch.filterFavorites && loc.getType() != Location.TYP_STATION) {
                continue;
            }

            // An empty query matches every name, because its single empty part prefixes any word.
            if (LocationSearchBase.matchesQuery(query, loc.getName())) {
                SearchItem.SourceType sourceType = SearchItem.SourceType.HISTORY;

                // add history item to result list
                SearchItem item = new SearchItem(loc.getName(), loc.getDescription(), new LocationIconProvider(historySearch.context, loc).getIcon(), loc, sourceType, i);
                results.add(item);

                // The cap applies only to a non-empty query, so an empty query lists the whole
                // history.
                if (!query.isEmpty() && results.size() == historySearch.maxResults) {
                    break;
                }
            }
        }

        postLoading(false);

        if (cancelled) {
            return;
        }

        historySearch.suggestions.postValue(results);
    }
}
