/*
 * Persists Location history items in three preference stores that share each key: the serialized
 * location, its timestamp as a string, and a marker whose presence alone means favorite. Loads
 * read on the caller's thread, while saves and deletes are posted as tasks to
 * StorageHandler.handler, so a load right after a save may not yet see it. Temporary locations
 * rotate through MAX_TMPLOC slots, and on wear builds changes are also sent to the watch.
 */
package app.favorite;

import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;
import app.wear.WearSender;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

public class LocationStore implements KeyedStore<Location> {
    public final KeyValueStore mapStorage = Storage.openPreferences("mapStorage");
    public final KeyValueStore stationStore = Storage.openPreferences("bhflist");
    public final KeyValueStore timeStore = Storage.openPreferences("bhftime");

    public LocationStore() {
    }

    @Override public Iterable<String> keys() {
        return stationStore.keys();
    }

    @Override public HistoryItem<Location> load(String key) {
        Location location = Location.createLocation(stationStore.getString(key));
        // Returns null for data that cannot be parsed or that has an empty name, and HistoryCache
        // then drops the key.
        if (location == null || location.getName().isEmpty()) {
            return null;
        }
        long timestamp = 0;
        // A missing or non-numeric timestamp leaves 0, which sorts as oldest.
        if (timeStore.contains(key)) {
            try {
                timestamp = Long.parseLong(timeStore.getString(key));
            } catch (NumberFormatException ex) {
                // Ignore
            }
        }
        // Only the presence of the key matters, not the stored value.
        boolean marked = mapStorage.contains(key);
        HistoryEntry<Location> entry = new HistoryEntry<>(key, location);
        entry.timestamp = timestamp;
        entry.marked = marked;
        return entry;
    }

    @Override public void save(final HistoryItem<Location> item) {
        Runnable task = new Runnable() {
            @Override public void run() {
                Location location = item.value();

                // See if this location is a temporary location.
                int maxTmpLoc = MainConfig.instance.config.getInt("MAX_TMPLOC", 0);
                // Slots work as a ring. With MAX_TMPLOC 3 the counter cycles 0, 1, 2, 0, so a
                // fourth temporary location takes the first one's slot and the first one's three
                // records are deleted. A value of 0 or less turns this off.
                if (maxTmpLoc > 0 && location.isTemporary()) {
                    SharedPrefsStore temploc = (SharedPrefsStore) Storage.openPreferences("temploc");
                    int counter = getCounter(temploc, maxTmpLoc);

                    // Look up the location previously stored in this slot.
                    String oldKey = temploc.getString(String.valueOf(counter));
                    // Re-saving the key already held by the slot deletes nothing, though it still
                    // moves the counter on.
                    if (oldKey != null && !oldKey.equals(location.getHistoryKey())) {
                        stationStore.remove(oldKey);
                        timeStore.remove(oldKey);
                        mapStorage.remove(oldKey);
                    }
                    temploc.putString(String.valueOf(counter), location.getHistoryKey());
                    counter++;
                    setCounter(temploc, maxTmpLoc, counter);
                }

                stationStore.putString(location.getHistoryKey(), location.getLocationAsString());
                timeStore.putString(location.getHistoryKey(), String.valueOf(item.timestamp()));
                if (item.isFavorite()) {
                    // The tracking event fires only when the mark actually changes, not on every
                    // save.
                    if (!mapStorage.contains(item.key())) {
                        Webbug.trackEvent("favorite-location-marked");
                    }
                    mapStorage.putString(item.key(), "");
                } else {
                    if (mapStorage.contains(item.key())) {
                        Webbug.trackEvent("favorite-location-unmarked");
                    }
                    mapStorage.remove(item.key());
                }

                if (AppUtils.isWearBuild()) {
                    // Only favorites are sent to the watch. Saving a non-favorite deletes it
                    // there.
                    if (item.isFavorite()) {
                        WearSender.instance.sendHistoryItem(item, null);
                    } else {
                        WearSender.instance.deleteHistoryItem(item.key(), null);
                    }
                }
            }
        };
        StorageHandler.handler.post(task);
    }

    @Override public void delete(final String key) {
        Runnable task = new Runnable() {
            @Override public void run() {
                stationStore.remove(key);
                timeStore.remove(key);
                mapStorage.remove(key);

                if (AppUtils.isWearBuild()) {
                    WearSender sender = WearSender.instance;
                    if (sender != null) {
                        sender.deleteHistoryItem(key, null);
                    }
                }
            }
        };
        StorageHandler.handler.post(task);
    }

    private int getCounter(SharedPrefsStore store, int max) {
        int counter = 0;
        String read = store.prefs.getString("counter", null);
        if (read != null) {
            // Taking the value modulo max keeps the slot in range if MAX_TMPLOC shrank. For
            // example, a stored 7 with max 5 gives slot 2.
            counter = Integer.parseInt(read);
        }
        counter = counter % max;
        return counter;
    }

    private void setCounter(SharedPrefsStore store, int max, int counter) {
        // Wraps before storing, so counter 3 with max 3 is written as 0.
        counter = counter % max;

        store.prefs.edit().putString("counter", String.valueOf(counter)).apply();
    }
}
