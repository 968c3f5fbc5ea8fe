package app.favorite;

import app.request.RequestParams;
import app.storage.KeyValueStore;
import app.storage.Storage;

/**
 * Request params kept in two preference files: the params string under the entry key in the
 * request store, and the entry's timestamp ("TIME") and favorite mark ("FAV") under the key plus
 * that suffix in the data store.
 */
public class FavoriteListStore implements KeyedStore<RequestParams> {
    public FavoriteListStore() {
    }

    public KeyValueStore getRequestStore() {
        return Storage.openPreferences("history_rp");
    }

    public KeyValueStore getDataStore() {
        return Storage.openPreferences("history_data");
    }

    @Override public Iterable<String> keys() {
        return getRequestStore().keys();
    }

    /**
     * Returns null when the stored params cannot be read, so that HistoryCache drops the key.
     */
    @Override public HistoryItem<RequestParams> load(String key) {
        RequestParams params = RequestParams.deserialize(RequestParams.class, getRequestStore().getString(key));
        if (params == null) {
            return null;
        }
        KeyValueStore data = getDataStore();
        HistoryEntry<RequestParams> entry = new HistoryEntry<>(key, params);
        try {
            entry.timestamp = Long.parseLong(data.getString(key + "TIME"));
        } catch (NumberFormatException ex) {
            entry.timestamp = 0;
        }
        entry.marked = data.contains(key + "FAV");
        return entry;
    }

    @Override public void save(final HistoryItem<RequestParams> item) {
        StorageHandler.handler.post(new Runnable() {
            @Override public void run() {
                String key = item.key();
                getRequestStore().putString(key, item.value().toParamString(0));
                KeyValueStore data = getDataStore();
                data.putString(key + "TIME", String.valueOf(item.timestamp()));
                if (item.isFavorite()) {
                    data.putString(key + "FAV", "");
                } else {
                    data.remove(key + "FAV");
                }
            }
        });
    }

    @Override public void delete(final String key) {
        StorageHandler.handler.post(new Runnable() {
            @Override public void run() {
                getRequestStore().remove(key);
                getDataStore().remove(key + "TIME");
                getDataStore().remove(key + "FAV");
            }
        });
    }
}
