/*
 * Lazily created shared wrapper around the Play Services Wearable clients that turns each Task
 * into a ResultCallback call. Success passes the task's value to `onResult`. A task failure
 * becomes `onError(1)`, and a null channel becomes `onError(3)` without starting a task;
 * DataItemFinder uses 2 for a missing item. Listeners are attached without an executor, so
 * callbacks arrive on the main thread.
 */
package app.wear;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.InputStream;
import java.io.OutputStream;

public class WearableClient {

    /**
     * Shared by every caller once created by `getInstance`.
     */
    public static WearableClient instance;
    public final CapabilityClient capabilityClient;
    public final DataClient dataClient;
    public final MessageClient messageClient;
    public final ChannelClient channelClient;

    public WearableClient(Context context) {
        capabilityClient = Wearable.getCapabilityClient(context);
        Wearable.getNodeClient(context);
        messageClient = Wearable.getMessageClient(context);
        dataClient = Wearable.getDataClient(context);
        channelClient = Wearable.getChannelClient(context);
    }

    public static synchronized WearableClient getInstance(Context context) {
        // Only the first caller's context is used to build the clients; later contexts are
        // ignored.
        if (instance == null) instance = new WearableClient(context);
        return instance;
    }

    public void openOutputStream(ChannelClient.Channel channel, ResultCallback<OutputStream> callback) {
        // Reported synchronously, so the callback runs before this method returns; the callback
        // must be non-null here, unlike in `deleteDataItems`.
        if (channel == null) callback.onError(3);
        else {
            channelClient.getOutputStream(channel)
                    .addOnSuccessListener(new OnSuccessListener<OutputStream>() {
                        @Override
                        public void onSuccess(OutputStream outputStream) {
                            callback.onResult(outputStream);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception error) {
                            callback.onError(1);
                        }
                    });
        }
    }

    /**
     * Success and failure are routed through `PutSuccessListener` and `PutFailureListener`, which
     * both accept a null callback.
     */
    public void putDataItem(PutDataMapRequest request, ResultCallback<DataItem> callback) {
        dataClient.putDataItem(request.asPutDataRequest())
                .addOnSuccessListener(new PutSuccessListener(this, callback))
                .addOnFailureListener(new PutFailureListener(this, callback));
    }

    public void deleteDataItems(Uri uri, boolean mode, ResultCallback<Integer> callback) {
        // When `mode` is true, all items under the path are deleted; for example,
        // `/talnolor/history` also removes `/talnolor/history/x`. When it is false, only the exact
        // URI is deleted. The Integer result is the number of items deleted.
        dataClient.deleteDataItems(uri, mode ? DataClient.FILTER_PREFIX : DataClient.FILTER_LITERAL)
                .addOnSuccessListener(new OnSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        if (callback != null) callback.onResult(integer);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception error) {
                        if (callback != null) callback.onError(1);
                    }
                });
    }

    /**
     * Common callback for every operation here: `onResult` carries the task's value, and `onError`
     * carries only a numeric code.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
        void onError(int error);
    }

    public void openInputStream(ChannelClient.Channel channel, ResultCallback<InputStream> callback) {
        // Same contract as `openOutputStream`: a null channel fails at once with code 3.
        if (channel == null) callback.onError(3);
        else {
            channelClient.getInputStream(channel)
                    .addOnSuccessListener(new OnSuccessListener<InputStream>() {
                        @Override
                        public void onSuccess(InputStream inputStream) {
                            callback.onResult(inputStream);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception error) {
                            callback.onError(1);
                        }
                    });
        }
    }

    public void getCapability(String capabilityName, ResultCallback<CapabilityInfo> callback) {
        // Only currently reachable nodes count, so an empty node set means no reachable watch with
        // this capability.
        capabilityClient.getCapability(capabilityName, CapabilityClient.FILTER_REACHABLE)
                .addOnSuccessListener(new OnSuccessListener<CapabilityInfo>() {
                    @Override
                    public void onSuccess(CapabilityInfo capabilityInfo) {
                        if (callback != null) callback.onResult(capabilityInfo);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception error) {
                        // Failure gives code 1, which CapabilityCallback treats as disconnected.
                        if (callback != null) callback.onError(1);
                    }
                });
    }
}
