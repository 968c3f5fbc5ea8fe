/*
 * Presents the delegate store through a filter. Reads go through select or the filter, while
 * writes go to the delegate unchanged, so replaceAll, remove and clear also reach entries that the
 * filter hides. liveEntries maps the delegate's LiveData through select and filters each new list,
 * while liveSelected passes the delegate's selection through unfiltered.
 */
package app.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of another store that a filter accepts. Changes go to the other store.
 */
public class FilteredStore<T> implements Store<T> {
    public final Store<T> delegate;
    public final Filter<T> filter;

    public FilteredStore(Store<T> delegate, Filter<T> filter) {
        this.delegate = delegate;
        this.filter = filter;
    }

    public interface Filter<T> {
        boolean accept(HistoryItem<T> item);
    }

    /**
     * A null list gives an empty list; null items are skipped and the rest keep their order.
     */
    public List<HistoryItem<T>> select(List<HistoryItem<T>> items) {
        List<HistoryItem<T>> result = new ArrayList<>();
        if (items != null) {
            for (HistoryItem<T> item : items) {
                if (item != null && filter.accept(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override public void replaceAll(List<T> data) {
        delegate.replaceAll(data);
    }

    @Override public void remove(T value) {
        delegate.remove(value);
    }

    @Override public void clear() {
        delegate.clear();
    }

    @Override public void clearAll() {
        delegate.clearAll();
    }

    @Override public List<HistoryItem<T>> entries() {
        return select(delegate.entries());
    }

    /**
     * Returns a new filtered list on each call, not a LiveData.
     */
    public List<HistoryItem<T>> getLiveList() {
        return entries();
    }

    @Override public LiveData<List<HistoryItem<T>>> liveEntries() {
        return Transformations.map(delegate.liveEntries(), this::select);
    }

    @Override public LiveData<HistoryItem<T>> liveSelected() {
        return delegate.liveSelected();
    }

    /**
     * Returns null both when the delegate has no entry and when the filter rejects the entry.
     */
    @Override public HistoryItem<T> find(T value) {
        HistoryItem<T> item = delegate.find(value);
        return item != null && filter.accept(item) ? item : null;
    }
}
