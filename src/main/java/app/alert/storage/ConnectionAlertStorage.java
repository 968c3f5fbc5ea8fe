/*
 * Keeps connection alerts in three stores, each keyed by a connection's checksum: the alert status
 * in one preferences store, the connection payload in a request cache, and the serialized journey
 * request in a second preferences store. loadAlert rebuilds AlertSettings from all three, while
 * hasAlert checks only the status store.
 */
package app.alert.storage;

import app.notification.alert.AlertSettings;
import app.data.Connection;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.storage.KeyValueStore;
import app.storage.RequestCache;
import app.storage.Storage;

/**
 * This class keeps track of all connection alerts by persisting them.
 */
public class ConnectionAlertStorage {
    public static ConnectionAlertStorage instance;

    public final KeyValueStore alerts;
    public final RequestCache connectionStore;
    public final KeyValueStore requestParamsStore;

    public ConnectionAlertStorage() {
        alerts = Storage.openPreferences("connectionAlertStorage_alerts");
        connectionStore = new RequestCache("connectionAlertStorage_connection");
        requestParamsStore = Storage.openPreferences("connectionAlertStorage_reqParams");
    }

    /**
     * Created on the first call and then reused through the public static field.
     */
    public static ConnectionAlertStorage getInstance() {
        if (instance == null) {
            instance = new ConnectionAlertStorage();
        }
        return instance;
    }

    public boolean hasAlert(Connection connection) {
        return connection != null && alerts.contains(connection.getChecksum());
    }

    public final AlertSettings loadAlert(String checksum) {
        if (checksum == null) {
            return null;
        }

        RequestCache.CachedRequest cachedRequest = connectionStore.getRequest(checksum);
        String statusKey = alerts.getString(checksum);

        // Both the cached payload and the status must be present, or the result is null; the
        // stored request parameters are deserialized only after that.
        if (cachedRequest != null && statusKey != null) {
            JourneyRequest requestParams = RequestParams.deserialize(JourneyRequest.class, requestParamsStore.getString(checksum));
            return new AlertSettings(cachedRequest.payload, requestParams, statusKey);
        } else {
            return null;
        }
    }
}
