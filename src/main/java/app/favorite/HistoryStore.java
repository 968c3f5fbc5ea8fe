/*
 * Keeps connections in a HistoryCache keyed by the connection's hash, or by its id when the hash
 * is null. createEntry builds a fresh entry that carries over the old entry's mark and timestamp
 * and, for a ConnectionHistoryEntry, its route, time and flags. storeEntry and setTimestamp build
 * on createEntry, then put the entry into entries, publish and hand it to storage. first sorts a
 * copy of the entries by TimestampComparator.
 */
package app.favorite;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stored connections, each with the request that found it and the time it was stored for.
 */
public class HistoryStore extends HistoryCache<Connection> {
    public HistoryStore(KeyedStore<Connection> storage) {
        super(storage);
    }

    /**
     * What an entry is made of: the request, the connection and the time.
     */
    public static class EntryParts {
        public final JourneyRequest request;
        public final Connection connection;
        public final DateTime time;

        public EntryParts(JourneyRequest request, Connection connection, DateTime time) {
            this.request = request;
            this.connection = connection;
            this.time = time;
        }
    }

    @Override public String keyOf(Connection connection) {
        return connection.getHash() != null ? connection.getHash() : String.valueOf(connection.getId());
    }

    /**
     * For an existing favorite with timestamp 500, the new entry is marked and gets timestamp 500;
     * an existing entry of another type passes on only those two.
     */
    @Override public ConnectionHistoryEntry createEntry(Connection value, HistoryItem<Connection> existing) {
        ConnectionHistoryEntry entry = new ConnectionHistoryEntry(keyOf(value), value);
        if (existing != null) {
            entry.marked = existing.isFavorite();
            entry.timestamp = existing.timestamp();
        }
        if (existing instanceof ConnectionHistoryEntry) {
            ConnectionHistoryEntry old = (ConnectionHistoryEntry) existing;
            entry.route = old.route;
            entry.options = old.options;
            entry.flags = old.flags;
        }
        return entry;
    }

    /**
     * Stores the connection of the parts with their request and time, stamped now; flags are
     * added to those of an entry already stored.
     */
    public synchronized ConnectionHistoryEntry storeEntry(EntryParts parts, int flags) {
        // The lookup by value finds the stored entry so that its flags add up; a null request or
        // time keeps the stored one.
        ConnectionHistoryEntry entry = createEntry(parts.connection, find(parts.connection));
        if (parts.request != null) {
            entry.route = parts.request;
        }
        if (parts.time != null) {
            entry.options = parts.time;
        }
        entry.addFlag(flags);
        // Stamping now overrides the timestamp copied by createEntry.
        entry.timestamp = System.currentTimeMillis();
        // The cache and its observers are updated before storage is asked to save the entry.
        entries.put(entry.key(), entry);
        publish();
        storage.save(entry);
        return entry;
    }

    public ConnectionHistoryEntry storeEntry(EntryParts parts) {
        return storeEntry(parts, 0);
    }

    /**
     * The entry stored last, or null.
     */
    public synchronized HistoryItem<Connection> first() {
        // Sorting a copy leaves entries() untouched; the result is the first item in
        // TimestampComparator's order.
        List<HistoryItem<Connection>> items = new ArrayList<>(entries());
        if (items.isEmpty()) {
            return null;
        }
        Collections.sort(items, new TimestampComparator());
        return items.get(0);
    }

    public synchronized void setTimestamp(Connection connection, DateTime time) {
        HistoryItem<Connection> existing = find(connection);
        // Connections that are not stored are ignored; time must not be null.
        if (existing == null) {
            return;
        }
        ConnectionHistoryEntry entry = createEntry(connection, existing);
        entry.timestamp = time.getMillis();
        entries.put(entry.key(), entry);
        publish();
        storage.save(entry);
    }
}
