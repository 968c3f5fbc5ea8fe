package app.favorite;

/**
 * One entry of a history store: its key, its value, the favorite mark and the time it was last
 * used.
 */
public interface HistoryItem<T> {
    String key();

    T value();

    boolean isFavorite();

    long timestamp();
}
