/*
 * Each history store lives in a static field that its synchronized getter fills on the first call,
 * so every caller shares one instance per store. The alias getters return those same instances.
 * Favorite and filtered views sit on top of the location store and the saved connections. The
 * favorite flag, timestamp and active state are changed through those stores.
 */
package app.favorite;

import app.data.Connection;
import app.data.DateTime;

import de.talnolor.data.Location;

/**
 * The app's history stores: the locations that were searched for (favorites marked), the
 * requests that were made, the connections that were saved and the active connection. Each store
 * is created on first use.
 */
public final class StoreRegistry {
    /**
     * Null until the matching getter runs. The getters are static synchronized, so they lock the
     * class, and two threads making the first call at once still get one instance.
     */
    private static LocationHistory locationStore;
    private static FilteredStore<Location> stations;
    private static RequestParamsStore paramsStore;
    private static HistoryStore savedConnections;
    private static ActiveStore activeConnections;

    private StoreRegistry() {
    }

    public static synchronized LocationHistory getLocationStore() {
        if (locationStore == null) {
            locationStore = new LocationHistory();
        }
        return locationStore;
    }

    /**
     * Alias of getLocationStore; like the two below, it returns the same instance.
     */
    public static LocationHistory getLocationHistory() {
        return getLocationStore();
    }

    public static LocationHistory getLocationList() {
        return getLocationStore();
    }

    public static LocationHistory getInstance() {
        return getLocationStore();
    }

    /**
     * The favorite locations.
     */
    public static synchronized FilteredStore<Location> getStations() {
        if (stations == null) {
            // Built once and cached over the shared location store, so it shows only those entries
            // of that store whose favorite flag is set.
            stations = new FilteredStore<>(getLocationStore(), HistoryItem::isFavorite);
        }
        return stations;
    }

    public static synchronized RequestParamsStore getParamsStore() {
        if (paramsStore == null) {
            paramsStore = new RequestParamsStore(new FavoriteListStore());
        }
        return paramsStore;
    }

    public static RequestParamsStore getConnectionHistory() {
        return getParamsStore();
    }

    public static RequestParamsStore getHistoryList() {
        return getParamsStore();
    }

    public static RequestParamsStore getHistory() {
        return getParamsStore();
    }

    public static boolean isFavorite(Location location) {
        // Returns false both for a location that was never stored and for one stored without the
        // mark.
        HistoryItem<Location> item = getLocationStore().find(location);
        return item != null && item.isFavorite();
    }

    public static void setFavorite(Location location, boolean favorite) {
        getLocationStore().setMarked(location, favorite);
    }

    public static boolean isLocationStored(Location location) {
        return getLocationStore().find(location) != null;
    }

    public static synchronized HistoryStore getSavedConnections() {
        if (savedConnections == null) {
            savedConnections = new HistoryStore(new ConnectionStorage("saved_connections"));
        }
        return savedConnections;
    }

    /**
     * The saved connections with their flags; the details' save button saves with none.
     */
    public static FilteredStore<Connection> getFlagStore() {
        // Unlike getStations, this builds a new view object on each call; it passes only items
        // that are ConnectionEntry instances.
        return new FilteredStore<>(getSavedConnections(), item -> item instanceof ConnectionEntry);
    }

    public static FilteredStore<Connection> getFavorites() {
        return new FilteredStore<>(getSavedConnections(), HistoryItem::isFavorite);
    }

    public static FilteredStore<Connection> getNotFavorites() {
        return new FilteredStore<>(getSavedConnections(), item -> !item.isFavorite());
    }

    public static boolean isFavorite(Connection connection) {
        HistoryItem<Connection> item = getSavedConnections().find(connection);
        return item != null && item.isFavorite();
    }

    public static void setFavorite(Connection connection, boolean favorite) {
        getSavedConnections().setMarked(connection, favorite);
    }

    public static void setTimestamp(Connection connection, DateTime time) {
        getSavedConnections().setTimestamp(connection, time);
    }

    /**
     * Saves the connection; the flags are added to those of the connection saved before.
     */
    public static void saveConnection(Connection connection, int flags) {
        // Only the connection is passed in the parts; the other two slots are null.
        getSavedConnections().storeEntry(new HistoryStore.EntryParts(null, connection, null), flags);
    }

    public static synchronized ActiveStore getActive() {
        if (activeConnections == null) {
            activeConnections = new ActiveStore();
        }
        return activeConnections;
    }

    public static ActiveStore getActiveList() {
        return getActive();
    }

    /**
     * Makes the connection the active one, or removes it from the active and the saved connections.
     */
    public static void setActive(Connection connection, boolean active) {
        if (active) {
            // Activating only adds the connection to the active store; the saved connections are
            // left as they are.
            getActive().storeEntry(new HistoryStore.EntryParts(null, connection, null));
        } else {
            // Deactivating removes the connection from the active store first, then from the saved
            // connections as well.
            getActive().remove(connection);
            getSavedConnections().remove(connection);
        }
    }
}
