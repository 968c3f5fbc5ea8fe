package app.favorite;

/**
 * Persistent storage behind a HistoryCache: entries are saved, loaded and deleted by key.
 */
public interface KeyedStore<T> {
    Iterable<String> keys();

    Item2<T> load(String key);

    void save(Item2<T> item);

    void delete(String key);
}
