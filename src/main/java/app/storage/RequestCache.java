/*
 * Caches journey results under caller-chosen keys in a preferences store named storeName, one JSON
 * payload string per key. The request parameters and a timestamp in minutes go into a second
 * store, storeName plus .meta, under the key with .requestParams or .timestamp appended.
 * saveRequest writes all three parts, getRequest reads them back into a CachedRequest, and remove
 * deletes the payload and the timestamp. Stores are reopened through Storage.openPreferences on
 * each call, so the only state held is the name.
 */
package app.storage;

import app.data.Connection;
import app.data.DateTime;
import app.connection.json.RouteJson;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestCache {

    public final String storeName;

    public RequestCache(String storeName) {
        this.storeName = storeName;
    }

    public KeyValueStore getMetaStore() {
        return Storage.openPreferences(storeName + ".meta");
    }

    /**
     * For the key home this gives home.timestamp in the meta store.
     */
    public final String timestampKey(String key) {
        return key + ".timestamp";
    }

    public final String paramsKey(String key) {
        return key + ".requestParams";
    }

    public boolean remove(String key) {
        KeyValueStore requestStore = Storage.openPreferences(storeName);
        // An absent key returns false without touching the meta store.
        if (! requestStore.contains(key)) {
            return false;
        } else {
            requestStore.remove(key);
            saveTimestamp(key, null);
            return ! requestStore.contains(key);
        }
    }

    /**
     * An immutable bundle for one cache entry; timestamp and params may be null.
     */
    public static final class CachedRequest {
        public final String key;
        public final Connection payload;
        public final DateTime timestamp;
        public final JourneyRequest params;

        public CachedRequest(String key, Connection payload, DateTime timestamp,
                             JourneyRequest params) {
            this.key = key;
            this.payload = payload;
            this.timestamp = timestamp;
            this.params = params;
        }
    }

    public CachedRequest getRequest(String key) {
        KeyValueStore requestStore = Storage.openPreferences(storeName);
        if (! requestStore.contains(key)) {
            return null;
        } else {
            KeyValueStore metaStore = getMetaStore();
            String serializedParams = metaStore.getString(paramsKey(key));
            // Parsed outside the try, so a failure here propagates and leaves the entry in place.
            JourneyRequest params =
                    (serializedParams != null) ?
                            RequestParams.deserialize(JourneyRequest.class, serializedParams) :
                            null;
            try {
                Connection payload = RouteJson.fromJson(requestStore.getString(key));
                DateTime timestamp = null;
                metaStore = getMetaStore();
                String epochMinsStr = metaStore.getString(timestampKey(key));
                if (epochMinsStr != null) {
                    int epochMins = Integer.parseInt(epochMinsStr);
                    timestamp = new DateTime(epochMins);
                }
                return new CachedRequest(key, payload, timestamp, params);
            } catch (Exception e) {
                e.printStackTrace();
                requestStore.remove(key);
                return null;
            }
        }
    }

    public final void saveTimestamp(String key, DateTime timestamp) {
        if (timestamp != null) {
            // Stored as decimal minutes and read back by getRequest with Integer.parseInt.
            String value = String.valueOf(timestamp.getMinutes());
            getMetaStore().putString(timestampKey(key), value);
        } else {
            getMetaStore().remove(timestampKey(key));
        }
    }

    /**
     * A null params removes any old params entry and a null timestamp removes the old timestamp,
     * so neither meta value outlives a rewrite of the same key.
     */
    public void saveRequest(CachedRequest request) {
        KeyValueStore requestStore = Storage.openPreferences(storeName);
        String value = RouteJson.toJson(request.payload);
        requestStore.putString(request.key, value);
        if (request.params != null) {
            String params = request.params.toParamString(0);
            getMetaStore().putString(paramsKey(request.key), params);
        } else {
            getMetaStore().remove(paramsKey(request.key));
        }
        saveTimestamp(request.key, request.timestamp);
    }

    public List<String> listKeys() {
        List<String> result = new ArrayList<>();
        KeyValueStore requestStore = Storage.openPreferences(storeName);

        for (String key: requestStore.keys()) {

            if (key != null) {
                result.add(key);
            }
        }
        return result;
    }
}
