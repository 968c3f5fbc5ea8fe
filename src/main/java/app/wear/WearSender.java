package app.wear;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Consumer;

import app.config.HomeSettings;
import app.data.Connection;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.connection.json.RouteJson;
import app.util.AppUtils;
import app.util2.Clock;
import app.util2.DrawableUtils;
import app.util2.RalneVikIcons;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Class used as interface to synchronize data to the wearable from the phone.
 *
 * The concept of wear data sync:
 * We use the DataClient API of the Google Play Services for this.
 * The data item model consists of a URI that is used to identify the data item and a map of key/value pairs.
 * The URI scheme used is always 'wear://'; the paths used include:
 * /talnolor/home_loc : push or delete home location
 * /talnolor/ralnevik/{item_name}: push or delete ralnevik items
 * /talnolor/history/{item_name}: push or delete history items
 *
 * The map of key/value pairs may contain these keys:
 * system: This is the system timestamp of the moment it was last updated.
 * item_name (optional): The name of the entry to update
 * item_bitmap (optional): The bitmap representing the item, stored as an asset instead of in the data item entry.
 * location (optional): The specific location related to the item.
 * item_pos (optional): The position of the item on the list.
 *
 * The data flow of the synchronization logic is always FIFO (First in - first out) and is continued as soon as each operation of the queue finished (success/error).
 */
public class WearSender {


    public Context context;
    /**
     * sendAll reads this field, so it must be assigned before sendAll is called.
     */
    public static WearSender instance;
    public String[] iconIds;

    /**
     * When take-me-there is disabled the array is empty, so the home-icon checks below never
     * match.
     */
    public WearSender(Context context) {
        this.context = context;
        if(MainConfig.getInstance().isRalneVikEnabled()){
            iconIds = context.getResources().getStringArray(R.array.haf_ralnevik_icon_ids);
        } else {
            iconIds = new String[0];
        }
    }

    /**
     * Triggers the sending of all data items (home location, ralnevik items, history items) to the wearable
     */
    public static void sendAll() {
        // The home location is only sent when map-and-bring-me-home is available. Otherwise any
        // stored home item is deleted.
        Location l = MainConfig.instance.isMapAndBringMeHomeAvailable() ? HomeSettings.getInstance().getHome() : null;
        LinkedList<Consumer<ContinuationCallback>> queue = new LinkedList<>();
        WearSender sender = instance;
        if (l != null) {
            queue.offer(callable -> sender.sendHomeLocation(l, callable));
        } else {
            queue.offer(sender::deleteHomeLocation);
        }

        // Each prefix delete runs before its re-send, so items removed on the phone also vanish
        // from the watch. The FIFO queue keeps this order.
        queue.offer(sender::deleteAllRalneVik);
        queue.offer(sender::sendRalneVikItems);
        queue.offer(sender::deleteAllHistory);
        queue.offer(sender::sendHistoryItems);
        // A null continuation means nothing runs after the last step.
        sendNext(queue, null);
    }

    /**
     * The prefix filter (true) removes every item whose path starts with the history path.
     */
    public void deleteAllHistory(WearableClient.ResultCallback<Integer> callable) {
        Uri uri = new Uri.Builder().scheme("wear").path("/talnolor/history").build();
        WearableClient client = WearableClient.getInstance(this.context);
        client.deleteDataItems(uri, true, callable);
    }

    public void deleteAllRalneVik(WearableClient.ResultCallback<Integer> callable) {
        Uri uri = new Uri.Builder().scheme("wear").path("/talnolor/ralnevik").build();
        WearableClient client = WearableClient.getInstance(this.context);
        client.deleteDataItems(uri, true, callable);
    }

    /**
     * The literal filter (false) removes only this exact path.
     */
    public void deleteHomeLocation(WearableClient.ResultCallback<Integer> callable) {
        Uri uri = new Uri.Builder().scheme("wear").path("/talnolor/home_loc").build();
        WearableClient client = WearableClient.getInstance(this.context);
        client.deleteDataItems(uri, false, callable);
    }

    public void sendHistoryItems(WearableClient.ResultCallback<DataItem> callable) {
        List<HistoryItem<Location>> history = StoreRegistry.getLocationList().getAll();
        LinkedList<Consumer<ContinuationCallback>> queue = new LinkedList<>();
        for (int i = 0; i < history.size(); i++) {
            HistoryItem<Location> item = history.get(i);
            // Only favorite history entries are sent.
            if (item.isFavorite()) {
                queue.offer(callback -> sendHistoryItem(item, callback));
            }
        }
        // Called with a null result once every item has finished, whether it succeeded or failed.
        // An empty list calls it at once.
        sendNext(queue, () -> {
            if (callable != null) {
                callable.onResult(null);
            }
        });
    }

    public void sendRalneVikItems(WearableClient.ResultCallback<DataItem> callable) {
        RalneVikStore store = RalneVikStore.getInstance();
        LinkedList<Consumer<ContinuationCallback>> queue = new LinkedList<>();
        if (store != null) {
            for (int i = 0; i < store.getItemCount(); i++) {
                RalneVikItem item = store.getItem(i);
                if (item != null) {
                    queue.offer(callback -> sendRalneVikItem(item, callback));
                }
            }
        }
        sendNext(queue, () -> {
            if (callable != null) {
                callable.onResult(null);
            }
        });
    }

    /**
     * Runs one step at a time. The next step only starts when the current one reports a result or
     * an error through ContinuationCallback. An empty queue runs the continuation immediately.
     */
    public static void sendNext(LinkedList<Consumer<ContinuationCallback>> queue, Runnable continuation) {
        Consumer<ContinuationCallback> next = queue.poll();
        if (next == null) {
            if (continuation != null) {
                continuation.run();
            }
        } else {
            next.accept(new ContinuationCallback((Runnable) () -> sendNext(queue, continuation)));
        }
    }


    public void sendRalneVikItem(RalneVikItem item, WearableClient.ResultCallback<DataItem> callable) {
        // An item whose icon key equals the first icon id is written as the home location, not
        // under the take-me-there path.
        if (iconIds != null && iconIds.length > 0 && item.getIconKey() != null && item.getIconKey().equals(iconIds[0])) {
            this.sendHomeLocation(item.getLocation(), callable);
            return;
        }
        RalneVikIcons icons = new RalneVikIcons(this.context);

        Bitmap bitmap = DrawableUtils.toBitmap(icons.getIcon(item));
        Location location = item.getLocation();
        String itemName = item.getName();
        // The item name is part of the path, so two items with the same name overwrite each other.
        PutDataMapRequest request = PutDataMapRequest.create("/talnolor/ralnevik/" + item.getName());

        DataMap data = request.getDataMap();

        data.putLong("system", System.currentTimeMillis());
        data.putString("item_name", itemName);
        data.putInt("item_pos", item.getPosition());
        if (location != null) {
            data.putString("location", location.getLocationAsString());
        }

        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            data.putAsset("item_bitmap", Asset.createFromBytes(stream.toByteArray()));
        }

        request.setUrgent();
        WearableClient client = WearableClient.getInstance(this.context);
        client.putDataItem(request, callable);
    }

    public void deleteRalneVikItem(String itemName, String id, WearableClient.ResultCallback<Integer> callable) {
        // Mirrors the home-icon rule in sendRalneVikItem.
        if (iconIds != null && iconIds.length > 0 && id != null && id.equals(iconIds[0])) {
            this.deleteHomeLocation(callable);
        } else {
            Uri uri = new Uri.Builder().scheme("wear").path("/talnolor/ralnevik/" + itemName).build();
            WearableClient client = WearableClient.getInstance(this.context);
            client.deleteDataItems(uri, false, callable);
        }
    }

    public void sendHistoryItem(HistoryItem<Location> item, WearableClient.ResultCallback<DataItem> callable) {
        Location location = item.value();
        String key = item.key();
        PutDataMapRequest request = PutDataMapRequest.create("/talnolor/history/" + key);
        DataMap data = request.getDataMap();
        Objects.requireNonNull(Clock.getInstance());
        data.putLong("system", System.currentTimeMillis());
        data.putString("item_name", key);
        // Larger timestamps give values closer to 1000. For example, timestamp 1000 gives 1000 +
        // 1/ln(1001) ≈ 1000.1447. A timestamp of 0 gives ln(1) = 0 and therefore Infinity.
        data.putDouble("item_pos", (double) 1000 + 1f / Math.log(1 + item.timestamp()));
        // The location must be non-null here, unlike for take-me-there items.
        data.putString("location", location.getLocationAsString());

        request.setUrgent();
        WearableClient client = WearableClient.getInstance(this.context);
        client.putDataItem(request, callable);
    }

    public void deleteHistoryItem(String name, WearableClient.ResultCallback<Integer> callable) {
        Uri uri = new Uri.Builder().scheme("wear").path("/talnolor/history/" + name).build();
        WearableClient client = WearableClient.getInstance(this.context);
        client.deleteDataItems(uri, false, callable);
    }

    /**
     * The location must be non-null. The home item uses its own keys, homelocbytes and
     * homelocname, instead of location and item_name.
     */
    public void sendHomeLocation(Location location, WearableClient.ResultCallback<DataItem> callable) {
        PutDataMapRequest request = PutDataMapRequest.create("/talnolor/home_loc");
        DataMap data = request.getDataMap();
        data.putLong("system", System.currentTimeMillis());
        data.putString("homelocbytes", location.getLocationAsString());
        data.putString("homelocname", location.getName());
        request.setUrgent();
        WearableClient client = WearableClient.getInstance(this.context);
        client.putDataItem(request, callable);
    }

    /**
     * Always writes the same path, so each call replaces the previously sent dashboard connection.
     */
    public void sendDashboardConnection(Connection connection, WearableClient.ResultCallback<DataItem> callable) {
        PutDataMapRequest request = PutDataMapRequest.create("/talnolor/dashboard/connection_phone");
        DataMap data = request.getDataMap();
        data.putByteArray("dashboard_connection", AppUtils.toUtf8Bytes(RouteJson.toJson(connection)));
        request.setUrgent();
        data.putLong("system", System.currentTimeMillis());
        WearableClient client = WearableClient.getInstance(this.context);
        client.putDataItem(request, callable);
    }

    /**
     * Small helper class to call the given continuation after the pending (sending) operation is finished successfully or with an error.
     */
    public static class ContinuationCallback implements WearableClient.ResultCallback {

        public final Runnable continuation;

        public ContinuationCallback(Runnable continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onResult(Object result) {
            this.continuation.run();
        }

        @Override
        public void onError(int error) {
            // Errors also continue, so one failed write does not stop the rest of the queue.
            this.continuation.run();
        }
    }
}
