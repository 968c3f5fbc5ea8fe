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

    List<Item2<T>> entries();

    LiveData<List<Item2<T>>> liveEntries();

    LiveData<Item2<T>> liveSelected();

    Item2<T> find(T value);

    default List<Item2<T>> getItems() {
        return entries();
    }

    default List<Item2<T>> getEntries() {
        return entries();
    }
}
