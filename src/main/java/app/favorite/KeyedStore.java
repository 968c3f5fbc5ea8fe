package app.favorite;

/**
 * Persistent storage behind a HistoryCache: entries are saved, loaded and deleted by key.
 */
public interface KeyedStore<T> {
    Iterable<String> keys();

    HistoryItem<T> load(String key);

    void save(HistoryItem<T> item);

    void delete(String key);
}
