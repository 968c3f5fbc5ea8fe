/*
 * A request-parameter history stored through RelationHistory whose entries are ResultHistoryEntry
 * objects. setResult and setRelation each store one kind of data and clear the other, stamp the
 * entry as newest, and then publish and save under the cache lock, in the same order as
 * HistoryCache. createEntry passes the value through copyParams and keys the entry by that result.
 */
package app.favorite;

import app.request.RequestParams;
import app.search.p2w.DownloadResult;
import app.search.p2w.P2wTarget;

public class ResultHistory extends RequestParamsStore {
    public ResultHistory() {
        super(new RelationHistory());
    }

    @Override public ResultHistoryEntry<RequestParams> createEntry(RequestParams value, HistoryItem<RequestParams> existing) {
        RequestParams params = copyParams(value);
        ResultHistoryEntry<RequestParams> result = new ResultHistoryEntry<>(keyOf(params), params);
        // Only a ResultHistoryEntry carries over its info, timestamp and mark. Any other existing
        // item is ignored and the new entry starts unmarked with timestamp 0.
        if (existing instanceof ResultHistoryEntry) {
            ResultHistoryEntry rex = (ResultHistoryEntry) existing;
            // Chaining keeps whichever kind of info rex holds, because each setter clears the
            // other field only when given a non-null value.
            result.withResultInfo(rex.getResultInfo()).withRelationInfo(rex.getRelationInfo());
            result.timestamp = existing.timestamp();
            result.marked = existing.isFavorite();
        }
        return result;
    }

    public synchronized ResultEntry<RequestParams> findResult(RequestParams value) {
        // Casts the superclass lookup to ResultEntry, and returns null when the value is null or
        // unknown.
        return (ResultEntry<RequestParams>) super.find(value);
    }

    @Override public HistoryItem<RequestParams> find(RequestParams value) {
        ResultEntry<RequestParams> entry;
        synchronized (this) {
            entry = (ResultEntry<RequestParams>) super.find(value);
        }
        return entry;
    }

    public void setRelation(DownloadResult result) {
        synchronized (this) {
            RequestParams station = result.station;
            ResultEntry<RequestParams> existing = (ResultEntry<RequestParams>) super.find(station);
            ResultHistoryEntry<RequestParams> entry = createEntry(station, existing);
            // Assigns the fields directly, so the entry ends up holding only relation data.
            entry.relationInfo = result;
            entry.resultInfo = null;
            // Stamping with the current time marks this entry as the newest in the history.
            entry.timestamp = System.currentTimeMillis();
            entries.put(entry.key(), entry);
            publish();
            storage.save(entry);
        }
    }

    public void setResult(P2wTarget info) {
        synchronized (this) {
            RequestParams station = info.station;
            ResultEntry<RequestParams> existing = (ResultEntry<RequestParams>) super.find(station);
            ResultHistoryEntry<RequestParams> entry = createEntry(info.station, existing);
            entry.resultInfo = info;
            // The result info replaces any relation data stored before.
            entry.relationInfo = null;
            entry.timestamp = System.currentTimeMillis();
            entries.put(entry.key(), entry);
            publish();
            storage.save(entry);
        }
    }
}
