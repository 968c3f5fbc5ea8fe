/*
 * Persists connection history entries in two preference stores opened through Storage. keys lists
 * the connection store's keys, and load rebuilds a ConnectionHistoryEntry from the JSON and its
 * data fields. save and delete post their writes to StorageHandler.handler, so the writes are not
 * done when the call returns. A load right after a save may therefore still see the old values.
 */
package app.favorite;

import app.connection.json.JsonConnection;
import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DateTime;
import app.request.RequestParams;
import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.gson.JsonParser;

/**
 * Stored connections in two preference files: the connection as JSON under the entry key in
 * NAME, and in NAME_data the request ("REQ"), the stored time ("TIME"), the timestamp ("TS"), the
 * flags ("FLAGS") and the favorite mark ("FAV") under the key plus that suffix.
 */
public class ConnectionStorage implements KeyedStore<Connection> {
    public final String name;

    public ConnectionStorage(String name) {
        this.name = name;
    }

    /**
     * Both stores are opened again on every call; none is kept in a field.
     */
    public KeyValueStore getConnectionStore() {
        return Storage.openPreferences(name);
    }

    public KeyValueStore getDataStore() {
        return Storage.openPreferences(name + "_data");
    }

    @Override public Iterable<String> keys() {
        return getConnectionStore().keys();
    }

    /**
     * Returns null when the stored connection cannot be read, so that HistoryCache drops the key.
     */
    @Override public HistoryItem<Connection> load(String key) {
        Connection connection;
        // Any RuntimeException while reading or parsing the JSON, or while building the
        // connection, makes load return null.
        try {
            connection = new JsonConnection(new JsonParser().parse(getConnectionStore().getString(key)).getAsJsonObject());
        } catch (RuntimeException ex) {
            return null;
        }
        KeyValueStore data = getDataStore();
        ConnectionHistoryEntry entry = new ConnectionHistoryEntry(key, connection);
        entry.route = RequestParams.deserialize(JourneyRequest.class, data.getString(key + "REQ"));
        // TIME is read only when present and leaves options null otherwise; missing or unparsable
        // TS and FLAGS fall back to 0 through parseLong.
        entry.options = data.contains(key + "TIME") ? new DateTime().setMillis(parseLong(data.getString(key + "TIME"))) : null;
        entry.timestamp = parseLong(data.getString(key + "TS"));
        // The cast keeps only the low 32 bits of the stored number.
        entry.flags = (int) parseLong(data.getString(key + "FLAGS"));
        // Only the key's presence marks a favorite; its value is never read.
        entry.marked = data.contains(key + "FAV");
        return entry;
    }

    @Override public void save(final HistoryItem<Connection> item) {
        StorageHandler.handler.post(new Runnable() {
            @Override public void run() {
                String key = item.key();
                getConnectionStore().putString(key, new JsonConnection(item.value()).json.toString());
                KeyValueStore data = getDataStore();
                data.putString(key + "TS", String.valueOf(item.timestamp()));
                // REQ and TIME are written only when non-null, so a value stored earlier stays in
                // place. Items that are not a ConnectionEntry write only the JSON, TS and FAV.
                if (item instanceof ConnectionEntry) {
                    ConnectionEntry entry = (ConnectionEntry) item;
                    if (entry.getRequest() != null) {
                        data.putString(key + "REQ", entry.getRequest().toParamString(0));
                    }
                    if (entry.getParams() != null) {
                        data.putString(key + "TIME", String.valueOf(entry.getParams().getMillis()));
                    }
                    data.putString(key + "FLAGS", String.valueOf(entry.getFlags()));
                }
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
                getConnectionStore().remove(key);
                KeyValueStore data = getDataStore();
                // Removes all five suffixed keys, matching every key that save can write.
                for (String suffix : new String[] {"REQ", "TIME", "TS", "FLAGS", "FAV"}) {
                    data.remove(key + suffix);
                }
            }
        });
    }

    /**
     * Null, or non-numeric text such as "12x", gives 0 instead of an exception.
     */
    private static long parseLong(String value) {
        try {
            return value != null ? Long.parseLong(value) : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
