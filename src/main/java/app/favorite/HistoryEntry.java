/*
 * A mutable HistoryItem. The key and value are fixed at construction, while the favorite mark and
 * the timestamp are public fields that the caches and stores set after creating the entry.
 */
package app.favorite;

public class HistoryEntry<T> implements HistoryItem<T> {
    public final String key;
    public final T value;
    public boolean marked;
    public long timestamp;

    public HistoryEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override public String key() {
        return key;
    }

    @Override public T value() {
        return value;
    }

    @Override public boolean isFavorite() {
        return marked;
    }

    @Override public long timestamp() {
        return timestamp;
    }
}
