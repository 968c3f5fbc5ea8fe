/*
 * Combines several location search sources into one result list, one loading flag and one hint.
 * Each provider's suggestions, messages and loading LiveData feed the three MediatorLiveData
 * fields through observers that first store the value in the SourceState for that source type. The
 * merged list is rebuilt from the latest list of every source whenever any one changes.
 * searchText, searchNearby and cancel are forwarded to every registered provider.
 */
package app.locationsearch;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import de.talnolor.data.GeoPoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SearchAggregator implements SearchProvider {

    /**
     * Last values received from one provider; the aggregator rebuilds its outputs from these.
     */
    public static class SourceState
    {
        public CharSequence hint;
        public boolean loading;
        public ResultList items;
        public final SearchProvider provider;

        public SourceState(SearchProvider provider)
        {
            this.provider = provider;
        }
    }

    public final Context context;

    public final MediatorLiveData<ResultList> items = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    public final MediatorLiveData<CharSequence> hint = new MediatorLiveData<>();
    public final Map<SearchItem.SourceType, SourceState> sources = new HashMap<>();

    public SearchAggregator(Context context, boolean online, boolean kernel, boolean contactsFavorites, String category, String filter, boolean useCategories)
    {
        this.context = context;
        // History and contacts are left out when categories are used, contacts also when contact
        // favorites are requested; online and kernel follow their own flags.
        if (!useCategories)
            addProvider(SearchItem.SourceType.HISTORY, new HistorySearch(context, contactsFavorites));
        if (online)
            addProvider(SearchItem.SourceType.ONLINE, new OnlineSearchProvider(context, contactsFavorites, category, filter));
        if (kernel)
            addProvider(SearchItem.SourceType.KERNEL, new KernelSearch(context));
        if (!contactsFavorites && !useCategories)
            addProvider(SearchItem.SourceType.CONTACTS, new ContactSearch(context));
    }

    public final void addProvider(SearchItem.SourceType type, SearchProvider provider)
    {
        SourceState state = new SourceState(provider);
        sources.put(type, state);
        // The cast requires every provider to be a LocationSearchBase, otherwise addProvider
        // throws ClassCastException.
        items.addSource(((LocationSearchBase) provider).suggestions, new Observer<ResultList>() {
            @Override
            public void onChanged(ResultList resultList) {
                sources.get(type).items = resultList;
                ResultList items = new ResultList(context);

                // Local sources are merged first: history is copied into the empty list unchecked,
                // while contacts and kernel items merge into matching entries, setting flags on
                // SearchItem objects held in the sources' own lists.
                if (hasResults(SearchItem.SourceType.HISTORY))
                    items.addAll(sources.get(SearchItem.SourceType.HISTORY).items);
                if (hasResults(SearchItem.SourceType.CONTACTS))
                    items.addAll(sources.get(SearchItem.SourceType.CONTACTS).items);
                if (hasResults(SearchItem.SourceType.KERNEL))
                    items.addAll(sources.get(SearchItem.SourceType.KERNEL).items);
                Collections.sort(items, new ItemComparator(items));

                // After sorting, only the four best local items are kept before online items are
                // merged in and all are sorted again; with six local results, the top four by
                // priority stay.
                if (hasResults(SearchItem.SourceType.ONLINE))
                {
                    /* only the first local results are kept before the online results are added */
                    items.truncate(4);
                    items.addAll(sources.get(SearchItem.SourceType.ONLINE).items);
                    Collections.sort(items, new ItemComparator(items));
                }
                // updateHint runs after setValue so it reads the new list.
                SearchAggregator.this.items.setValue(items);
                updateHint();
            }
        });
        hint.addSource(((LocationSearchBase) provider).messages, new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence newHint) {
                sources.get(type).hint = newHint;
                updateHint();
            }
        });
        loading.addSource(((LocationSearchBase) provider).loading, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // A null value counts as not loading.
                sources.get(type).loading = isLoading != null && isLoading;
                boolean anyLoading = false;
                for (SourceState source : sources.values())
                    if (source.loading) anyLoading = true;
                // loading turns true while any source is loading and is set only when that state
                // changes.
                if (loading.getValue() == null || loading.getValue() != anyLoading)
                    loading.setValue(anyLoading);
            }
        });
    }

    public final boolean hasResults(SearchItem.SourceType source)
    {
        return (sources.get(source) != null && sources.get(source).items != null && !sources.get(source).items.isEmpty());
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    public LiveData<CharSequence> getHint() {
        return hint;
    }

    public final void updateHint() {
        ResultList resultList = items.getValue();
        CharSequence newHint = null;
        // A hint appears only when the merged list exists and is empty; the first non-empty source
        // hint is taken in HashMap iteration order, which is not fixed.
        if (resultList != null && resultList.isEmpty())
        {
            for (SourceState source : sources.values())
            {
                if (source.hint != null && source.hint.length() > 0)
                {
                    newHint = source.hint;
                    break;
                }
            }
        }
        // Sets the value only when it differs, with null handled on either side.
        if ((hint.getValue() == null && newHint != null) || (hint.getValue() != null && !hint.getValue().equals(newHint)))
            hint.setValue(newHint);
    }

    @Override
    public void cancel() {
        for (SourceState source : sources.values())
            source.provider.cancel();
    }

    @Override
    public void searchText(String text) {
        for (SourceState source : sources.values())
            source.provider.searchText(text);
    }

    @Override
    public void searchNearby(GeoPoint location) {
        for (SourceState source : sources.values())
            source.provider.searchNearby(location);
    }
}
