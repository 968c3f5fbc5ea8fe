/*
 * Turns the entries of a Store into the list of keys that a history list displays, optionally
 * filtered by a product bit mask. listResult, a MediatorLiveData, observes both the store's live
 * entries and productFilter, and a change to either calls rebuildEntries. That method combines the
 * last delivered items with the current filter and publishes a new list. Builder carries the
 * options, and some of them are merged with app configuration here.
 */
package app.history.model;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.AppConfig;
import app.favorite.FilteredStore;
import app.favorite.HistoryItem;
import app.favorite.ResultEntry;
import app.favorite.Store;
import app.history.key.BaseKey;
import app.history.key.FixedKey;
import app.history.key.IntKey;
import app.history.key.ModelKey;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for Keys
 */
public class HistoryViewModel<T> extends ViewModel {
    public final Store<T> source;
    public final boolean allowFavorites;
    public final boolean showRalneVik;
    public final boolean ralneVikScrolling;
    public final int emptyTitleRes;
    public final int emptySubtitleRes;
    public final MediatorLiveData<List<BaseKey>> listResult;

    // the items last delivered by the source store
    public List<HistoryItem<T>> items;
    public MutableLiveData<Integer> productFilter = new MutableLiveData<>();

    public HistoryViewModel(Builder<T> builder) {

        this.source = builder.source;
        this.allowFavorites = builder.allowFavorites;
        // The bar counts as shown only if the builder asks for it and the configuration both
        // places it under the list and enables it.
        this.showRalneVik = builder.showRalneVik
                && AppConfig.getInstance().getRalneVikBarPosition() == MainConfig.RalneVikBarPosition.UNDER
                && AppConfig.getInstance().isRalneVikEnabled();
        this.ralneVikScrolling = AppConfig.getInstance().getBoolean("RALNEVIK_SCROLLING", true);
        // A builder value of 0 means unset and selects the default no-favorites title.
        this.emptyTitleRes = builder.emptyTitleRes == 0 ? R.string.haf_history_no_favorites : builder.emptyTitleRes;
        this.emptySubtitleRes = builder.emptySubtitleRes;
        this.listResult = new MediatorLiveData<>();

        this.listResult.addSource(source.liveEntries(), this::onSourceLoaded);
        this.listResult.addSource(productFilter, this::onFilterChanged);
    }

    private void onSourceLoaded(List<HistoryItem<T>> items) {
        this.items = items;
        rebuildEntries();
    }

    /** Removes all entries of the source store that are not marked as favorite. */
    public void removeUnavailable() {
        // Each entry that is not marked favorite is removed through the filtered store's delegate.
        FilteredStore<T> unavailable = new FilteredStore<>(this.source, i -> !i.isFavorite());
        for (HistoryItem<T> item: unavailable.entries()) {
            unavailable.delegate.remove(item.value());
        }
    }

    public boolean isPlaceholderOnly() {
        List<HistoryItem<T>> items = this.source.entries();
        // True when the first stored entry is a ResultEntry; an empty store gives false.
        return items.size() > 0 && items.get(0) instanceof ResultEntry;
    }

    private void onFilterChanged(Integer productFilter) {
        rebuildEntries();
    }

    // rebuild the list entries that fit the product filter
    public final void rebuildEntries() {
        ArrayList<BaseKey> keys = new ArrayList<>();

        if (this.items != null && this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                HistoryItem<T> item = items.get(i);
                // Only Location values are filtered; other values are kept, and so is everything
                // while the filter is null.
                if (item.value() instanceof Location && productFilter.getValue() != null) {
                    Location l = (Location) item.value();
                    // A filter of 0 keeps all locations. Otherwise a location is dropped when its
                    // mask shares no bit with the filter or equals -1: filter 4 keeps mask 6 (6 &
                    // 4 = 4) but drops mask 8 (8 & 4 = 0).
                    if (productFilter.getValue() != 0 && ((l.getProductMask() & productFilter.getValue()) == 0 || l.getProductMask() == -1)) {
                        continue;
                    }
                }
                keys.add(new ModelKey(items.get(i)));
            }
        }

        // No items, or all of them filtered out, yields a single IntKey carrying the empty-state
        // texts.
        if (keys.size() == 0) {
            keys.add(new IntKey(this.emptyTitleRes, this.emptySubtitleRes));
        }

        if (this.ralneVikScrolling && showRalneVik) {
            // The FixedKey is inserted first, before the entries or the empty key.
            keys.add(0, new FixedKey());
        }

        this.listResult.setValue(keys);
    }

    public static class Builder<T> {
        public final Store<T> source;
        public boolean allowFavorites;
        public boolean showRalneVik;
        public int emptyTitleRes;
        public int emptySubtitleRes;

        public Builder(Store<T> source) {
            this.source = source;
        }

    }
}
