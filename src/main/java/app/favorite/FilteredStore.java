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
        boolean accept(Item2<T> item);
    }

    public List<Item2<T>> select(List<Item2<T>> items) {
        List<Item2<T>> result = new ArrayList<>();
        if (items != null) {
            for (Item2<T> item : items) {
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

    @Override public List<Item2<T>> entries() {
        return select(delegate.entries());
    }

    public List<Item2<T>> getLiveList() {
        return entries();
    }

    @Override public LiveData<List<Item2<T>>> liveEntries() {
        return Transformations.map(delegate.liveEntries(), this::select);
    }

    @Override public LiveData<Item2<T>> liveSelected() {
        return delegate.liveSelected();
    }

    @Override public Item2<T> find(T value) {
        Item2<T> item = delegate.find(value);
        return item != null && filter.accept(item) ? item : null;
    }
}
