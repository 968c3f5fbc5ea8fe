package app.favorite;

import app.request.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * History of request params. Entries hold a copy of the params without the request time, and are
 * keyed without it and without the network parameters (toParamString flag 8), so one search made
 * at several times, or rerun from the history, is one entry.
 */
public class RequestParamsStore extends HistoryCache<RequestParams> {
    /** toParamString flags that leave out the request time. */
    public static final int WITHOUT_TIME = 3;

    public RequestParamsStore(KeyedStore<RequestParams> storage) {
        super(storage);
    }

    @Override public String keyOf(RequestParams params) {
        return Integer.toHexString(params.toParamString(WITHOUT_TIME | 8).hashCode());
    }

    /** The entries with the favorites first, as the home screen's favorite connections read them. */
    @Override public synchronized List<HistoryItem<RequestParams>> entries() {
        List<HistoryItem<RequestParams>> entries = new ArrayList<>(super.entries());
        Collections.sort(entries, (a, b) -> Boolean.compare(b.isFavorite(), a.isFavorite()));
        return entries;
    }

    public RequestParams copyParams(RequestParams params) {
        RequestParams copy = RequestParams.deserialize(RequestParams.class, params.toParamString(WITHOUT_TIME));
        return copy != null ? copy : params;
    }

    @Override public HistoryEntry<RequestParams> createEntry(RequestParams value, HistoryItem<RequestParams> existing) {
        return super.createEntry(copyParams(value), existing);
    }
}
