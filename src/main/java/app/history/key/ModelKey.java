/*
 * Key that wraps a HistoryItem, taking its type number from the item's class and value class and
 * its hash from the item's key().
 */
package app.history.key;

import app.data.Connection;
import app.favorite.HistoryItem;
import app.favorite.ResultEntry;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;

import de.talnolor.data.Location;

public class ModelKey<T> extends BaseKey {
    public final HistoryItem<T> source;

    public ModelKey(HistoryItem<T> source) {
        super(typeOf(source));
        this.source = source;
    }

    // Maps the kind of history item and its value to a view type.
    public static int typeOf(HistoryItem source) {
        // ResultEntry is checked first, so a ResultEntry holding a JourneyRequest gets 3 rather
        // than 2, and one holding any other value gets 5.
        if (source instanceof ResultEntry)
            return source.value() instanceof JourneyRequest ? 3 : 5;
        if (source.value() instanceof Location)
            return 0;
        if (source.value() instanceof Connection)
            return 1;
        if (source.value() instanceof JourneyRequest)
            return 2;
        if (source.value() instanceof WellaLinRequest)
            return 4;
        // The constructor calls this, so building a ModelKey for an item whose value is none of
        // these classes throws.
        throw new IllegalArgumentException("No HistoryViewModel found for the given type: " + source.getClass().getName());
    }

    @Override
    public long hashKey() {
        // Two items whose keys have equal hash codes and whose types are equal get the same
        // hashKey.
        return source.key().hashCode();
    }

    @Override
    public boolean matches(BaseKey key) {
        // Beyond equal type and hash, the favorite flags must agree, and a ResultEntry source
        // never matches anything, not even itself.
        return super.matches(key)
                && ((ModelKey) key).source.isFavorite() == source.isFavorite()
                && !(source instanceof ResultEntry);
    }
}
