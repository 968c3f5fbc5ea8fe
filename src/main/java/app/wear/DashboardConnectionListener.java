/*
 * Handles a fetched dashboard data item: it decodes the connection JSON stored under
 * `dashboard_connection` and compares its checksum with this connection's checksum. Only on a
 * match does it rebuild the item from this connection, delete the existing item at that path, and
 * let `ConnectionPutCallback` put the new one.
 */
package app.wear;

import app.data.Connection;
import app.connection.json.JsonConnection;
import app.connection.json.RouteJson;
import app.util.AppUtils;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

public class DashboardConnectionListener implements WearableClient.ResultCallback {

    /**
     * Source of the checksum compared against and of the JSON written back.
     */
    public final Connection connection;
    public final WearableClient wearable;
    /**
     * Receives the result of the final put, not of the lookup or delete.
     */
    public final WearableClient.ResultCallback callback;

    public DashboardConnectionListener(WearSender host, Connection connection, WearableClient client, WearableClient.ResultCallback callback) {
        this.connection = connection;
        this.wearable = client;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // A null item, a missing key or null bytes end processing silently with no callback.
        DataItem dataItem = (DataItem) result;
        if (dataItem != null) {
            DataMap dataMap = DataMap.fromByteArray(dataItem.getData());
            if (dataMap != null && dataMap.containsKey("dashboard_connection")) {
                byte[] bytes = dataMap.getByteArray("dashboard_connection");
                if (bytes != null) {
                    String text = AppUtils.decodeUtf8StripBom(bytes);
                    JsonConnection deserialized = (JsonConnection) RouteJson.fromJson(text);
                    // Items whose checksum differs from this connection's checksum are left
                    // untouched.
                    if (deserialized.getChecksum().equals(connection.getChecksum())) {
                        PutDataMapRequest request = PutDataMapRequest.create("/talnolor/dashboard/connection_phone");
                        DataMap data = request.getDataMap();
                        data.putByteArray("dashboard_connection", AppUtils.toUtf8Bytes(RouteJson.toJson(this.connection)));
                        request.setUrgent();
                        // The current time makes the new content differ from the stored item even
                        // when the connection JSON is identical.
                        data.putLong("system", System.currentTimeMillis());
                        // Delete first, then put in the callback; a literal-path delete removes
                        // only this exact item.
                        wearable.deleteDataItems(request.getUri(), false, new ConnectionPutCallback(this, request));
                    }
                }
            }
        }
    }

    /**
     * Lookup failures are ignored, so the callback is never told about them.
     */
    @Override
    public void onError(int error) {

    }
}
