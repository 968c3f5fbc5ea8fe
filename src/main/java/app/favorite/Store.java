package app.favorite;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * A list of history entries that can be observed, edited and restored after a removal.
 */
public interface Store<T> {
    void replaceAll(List<T> data);

    void remove(T value);

    void clear();

    void clearAll();

    List<HistoryItem<T>> entries();

    LiveData<List<HistoryItem<T>>> liveEntries();

    LiveData<HistoryItem<T>> liveSelected();

    HistoryItem<T> find(T value);

    default List<HistoryItem<T>> getItems() {
        return entries();
    }

    default List<HistoryItem<T>> getEntries() {
        return entries();
    }
}
