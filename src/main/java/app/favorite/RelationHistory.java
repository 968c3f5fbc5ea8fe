/*
 * Extends FavoriteListStore with extra records in the "relation_data" store: a result URL and
 * ready time, and raw relation bytes, each stored under the item key plus a suffix. save runs the
 * parent save first and then posts a task that writes or removes these records. load wraps the
 * parent's item in a ResultHistoryEntry and attaches the records that are present. ResultHistory
 * uses this class as its storage.
 */
package app.favorite;

import app.data.DateTime;
import app.request.RequestParams;
import app.search.p2w.DownloadResult;
import app.search.p2w.P2wTarget;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

public class RelationHistory extends FavoriteListStore {
    public RelationHistory() {
    }

    @Override public KeyValueStore getRequestStore() {
        return Storage.openPreferences("relation_rp");
    }

    @Override public KeyValueStore getDataStore() {
        return Storage.openPreferences("relation_data");
    }

    @Override public void save(final HistoryItem<RequestParams> item) {
        super.save(item);
        Runnable task = new Runnable() {
            @Override public void run() {
                // Items that are not ResultEntry have no extra records, and only the parent's save
                // applies to them.
                if (!(item instanceof ResultEntry)) {
                    return;
                }
                ResultEntry<RequestParams> entry = (ResultEntry<RequestParams>) item;
                String key = item.key();
                // URL and READY_TIME are written and removed together because load attaches them
                // only when both exist. For example, key "k" uses "kURL", "kREADY_TIME" and
                // "kRELATION".
                if (entry.getResultInfo() != null) {
                    ((SharedPrefsStore) getDataStore()).putString(key + "URL", entry.getResultInfo().url);
                    ((SharedPrefsStore) getDataStore()).putString(key + "READY_TIME", "" + entry.getResultInfo().time.getMillis());
                } else {
                    ((SharedPrefsStore) getDataStore()).remove(key + "URL");
                    ((SharedPrefsStore) getDataStore()).remove(key + "READY_TIME");
                }
                // Relation bytes are written or removed separately from the result records.
                if (entry.getRelationInfo() != null) {
                    ((SharedPrefsStore) getDataStore()).putBytes(key + "RELATION", entry.getRelationInfo().data);
                } else {
                    ((SharedPrefsStore) getDataStore()).remove(key + "RELATION");
                }
            }
        };
        StorageHandler.handler.post(task);
    }

    @Override
    public HistoryItem<RequestParams> load(String key) {
        // Read the normal information.
        HistoryItem<RequestParams> origin = super.load(key);
        ResultHistoryEntry<RequestParams> entry = null;

        if (origin != null) {
            entry = new ResultHistoryEntry<>(origin.key(), origin.value());

            SharedPrefsStore storage = (SharedPrefsStore) getDataStore();

            // Result info is attached first. If relation bytes are also present, withRelationInfo
            // then clears it, so the relation wins.
            if (storage.prefs.contains(key + "URL") && storage.prefs.contains(key + "READY_TIME")) {
                String url = storage.getString(key + "URL");
                DateTime readyTime = new DateTime().setMillis(Long.parseLong(storage.getString(key + "READY_TIME")));
                entry.withResultInfo(new P2wTarget(origin.value(), url, readyTime));
            }
            if (storage.prefs.contains(key + "RELATION")) {
                DownloadResult relation = new DownloadResult(origin.value());
                relation.data = storage.getBytes(key + "RELATION");
                entry.withRelationInfo(relation);
            }
        }
        // Null when the parent store has no item for the key.
        return entry;
    }
}
