/*
 * Keeps an in-memory map of history items keyed by keyOf, mirrors it into a KeyedStore, and
 * publishes an immutable snapshot of it through LiveData. Each mutation updates the map, then
 * calls publish, then saves or deletes in storage, all under the object's lock. remove keeps the
 * last removed item so that clearAll can restore it, while clear forgets it. reload rebuilds the
 * map from storage, normalizes keys, evicts, and trims non-favorites beyond maxHistory. Subclasses
 * supply keyOf and may override createEntry, shouldEvict and createLiveData.
 */
package app.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.LocationResolver;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class HistoryCache<T> implements Store<T> {
    public final Map<String, HistoryItem<T>> entries = new HashMap<>();
    /**
     * createLiveData runs from this field initializer, before any subclass constructor body, so an
     * override must not rely on subclass fields.
     */
    public final MutableLiveData<List<HistoryItem<T>>> entriesLive = createLiveData();
    public final MutableLiveData<HistoryItem<T>> selected = new MutableLiveData<>();
    public final KeyedStore<T> storage;
    public final int maxHistory;
    public List<HistoryItem<T>> snapshot;
    private HistoryItem<T> removed;

    public HistoryCache(KeyedStore<T> storage) {
        this.storage = storage;
        // The default of -1 turns off the size trimming in reload.
        maxHistory = MainConfig.instance.config.getInt("MAX_HISTORY", -1);
        // Runs reload from the constructor, so subclass overrides of keyOf and shouldEvict are
        // called before the subclass's own fields are initialized.
        reload();
    }

    public abstract String keyOf(T value);

    /**
     * Carries the favorite mark and timestamp over from existing, so rebuilding an entry for a new
     * value keeps its mark and position. With a null existing they stay false and 0.
     */
    public HistoryEntry<T> createEntry(T value, HistoryItem<T> existing) {
        HistoryEntry<T> entry = new HistoryEntry<>(keyOf(value), value);
        if (existing != null) {
            entry.marked = existing.isFavorite();
            entry.timestamp = existing.timestamp();
        }
        return entry;
    }

    // Default: keep every entry.
    public boolean shouldEvict(HistoryItem<T> entry) {
        return false;
    }

    public MutableLiveData<List<HistoryItem<T>>> createLiveData() {
        return new MutableLiveData<>();
    }

    @Override public synchronized void replaceAll(List<T> data) {
        long timestamp = 0;
        // Walks the list backwards so that earlier list items get higher timestamps. For example,
        // three new items at indices 0, 1 and 2 get 2, 1 and 0. Keys already present are skipped
        // and use up no number. These small counters sort older than any System.currentTimeMillis
        // stamp.
        for (int i = data.size() - 1; i >= 0; i--) {
            T value = data.get(i);
            String key = keyOf(value);
            if (!entries.containsKey(key)) {
                HistoryEntry<T> entry = createEntry(value, null);
                entry.timestamp = timestamp++;
                entries.put(entry.key, entry);
                storage.save(entry);
            }
        }
        // Publishes only if at least one new entry was added.
        if (timestamp > 0) {
            publish();
        }
    }

    @Override public synchronized void remove(T value) {
        if (value == null) {
            return;
        }
        String key = keyOf(value);
        // The removed entry is kept and posted as selected so clearAll can put it back.
        removed = entries.get(key);
        // Posts null as selected when the key was not present.
        selected.postValue(removed);
        entries.remove(key);
        publish();
        storage.delete(key);
    }

    @Override public synchronized void clear() {
        removed = null;
        selected.postValue(null);
    }

    @Override public synchronized void clearAll() {
        HistoryItem<T> entry = removed;
        if (entry == null) {
            return;
        }
        String key = keyOf(entry.value());
        // If the key has been added back in the meantime, nothing happens and removed is kept.
        if (entries.containsKey(key)) {
            return;
        }

        removed = null;
        selected.postValue(null);
        entries.put(entry.key(), entry);
        publish();
        storage.save(entry);
    }

    /**
     * Returns the list built by the last publish. reload publishes in the constructor, so this
     * list exists after construction.
     */
    @Override public synchronized List<HistoryItem<T>> entries() {
        return snapshot;
    }

    @Override public LiveData<List<HistoryItem<T>>> liveEntries() {
        return entriesLive;
    }

    @Override public LiveData<HistoryItem<T>> liveSelected() {
        return selected;
    }

    @Override public synchronized HistoryItem<T> find(T value) {
        return value != null ? entries.get(keyOf(value)) : null;
    }

    public void setMarked(T value, boolean marked) {
        synchronized (this) {
            if (value == null) {
                return;
            }

            // Nothing to do when unmarking an unknown value or when the mark is unchanged.
            HistoryItem<T> existing = find(value);
            if (existing == null && !marked || existing != null && marked == existing.isFavorite()) {
                return;
            }

            HistoryEntry<T> entry = createEntry(value, existing);
            // Marking an unknown value creates a new entry. Any change of the mark also stamps the
            // entry as newest.
            entry.marked = marked;
            entry.timestamp = System.currentTimeMillis();
            entries.put(entry.key(), entry);
            publish();
            storage.save(entry);
        }
    }

    // Replace the locations of the entries with the resolved ones.
    public synchronized void applyLocations(LocationResolver<T> r, Map<String, Location> locations, boolean force) {
        if (locations.size() == 0) {
            return;
        }

        // Iterates the published snapshot rather than the map, so the puts below do not disturb
        // the loop.
        for (HistoryItem<T> item : entries()) {
            T newValue = r.resolveLocations(item.value(), locations, force);
            // If the location doesn't exist, delete the entry.
            if (newValue == null) {
                // Null is stored as a marker instead of removing the key. normalizeKeys then drops
                // such keys from the map and from storage.
                entries.put(item.key(), null);
            } else if (newValue != item.value()) {
                HistoryEntry<T> entry = createEntry(newValue, item);
                // Stored under the old key. If keyOf now gives a different key, normalizeKeys
                // moves it.
                entries.put(item.key(), entry);
                storage.save(entry);
            }
        }

        // Must run before publish so the snapshot holds no null items and every key matches keyOf
        // of its value.
        normalizeKeys();
        publish();
    }

    public final void normalizeKeys() {
        // Iterates over a copy of the keys because the loop adds keys to the map and removes them.
        for (String k : new HashSet<>(entries.keySet())) {
            HistoryItem<T> entry = entries.get(k);
            if (entry == null) {
                entries.remove(k);
                storage.delete(k);
            } else {
                T value = entry.value();
                // A key that no longer equals keyOf(value) is saved again under the computed key
                // first, and only then is the old key deleted.
                if (!k.equals(keyOf(value))) {
                    HistoryEntry<T> renewed = createEntry(value, entry);
                    entries.put(renewed.key(), renewed);
                    storage.save(renewed);
                    entries.remove(k);
                    storage.delete(k);
                }
            }
        }
    }

    /**
     * Reload the persistent storage into memory.
     */
    public synchronized void reload() {
        entries.clear();
        for (String key : storage.keys()) {
            // load may return null, as LocationStore does for unparsable or nameless data.
            // normalizeKeys then removes such keys from the map and from storage.
            entries.put(key, storage.load(key));
        }

        normalizeKeys();

        // See which entries to throw away.
        List<String> allKeys = new ArrayList<>(entries.keySet());
        for (String key : allKeys) {
            if (shouldEvict(entries.get(key))) {
                entries.remove(key);
                storage.delete(key);
            }
        }

        // Favorites are never counted or removed. After sorting with EntryComparator, the first
        // maxHistory non-favorites are kept and every later one is deleted. For example, with
        // maxHistory 2 and sorted non-favorites A, B, C, D, the entries A and B stay while C and D
        // go.
        if (entries.size() > maxHistory && maxHistory != -1) {
            allKeys = new ArrayList<>(entries.keySet());
            TimestampComparator comparator = new TimestampComparator();
            Collections.sort(allKeys, new EntryComparator(this, comparator));
            int len = 0;
            for (int i = 0; i < allKeys.size(); i++) {
                if (!entries.get(allKeys.get(i)).isFavorite()) {
                    if (len == maxHistory) {
                        entries.remove(allKeys.get(i));
                        storage.delete(allKeys.get(i));
                    } else {
                        len += 1;
                    }
                }
            }
        }
        publish();
    }

    public final void publish() {
        // Copies the values into a new unmodifiable list, so later map changes do not reach
        // readers. postValue delivers on the main thread, and when several posts come before
        // delivery only the last one is seen.
        snapshot = Collections.unmodifiableList(new ArrayList<>(entries.values()));
        entriesLive.postValue(snapshot);
    }

    public void touch(T value) {
        synchronized (this) {
            if (value == null) {
                return;
            }

            HistoryItem<T> existing = find(value);
            HistoryEntry<T> entry = createEntry(value, existing);
            // Touching always refreshes the timestamp, and createEntry keeps the existing favorite
            // mark.
            entry.timestamp = System.currentTimeMillis();
            entries.put(entry.key(), entry);
            publish();
            storage.save(entry);
        }
    }

    public void add(T value) {
        touch(value);
    }

    public void setFavorite(T value, boolean favorite) {
        setMarked(value, favorite);
    }

    public HistoryItem<T> getItem(T value) {
        return find(value);
    }

    /**
     * All items write into one shared map, so a later item overwrites an earlier one under the
     * same location key.
     */
    public synchronized Map<String, Location> collectLocations(LocationResolver<T> r) {
        Map<String, Location> locations = new HashMap<>();
        for (HistoryItem<T> item : entries()) {
            r.storeLocations(item.value(), locations);
        }
        return locations;
    }
}
