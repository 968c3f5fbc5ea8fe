/*
 * Starts a channel sync through AppSupport's map cache and reports its start, success or error
 * back to the push center screen.
 */
package app.push.channel;

import android.content.Context;

import app.hci.request.AppSupport;
import app.http.HttpRequest;
import app.http.RequestListener2;
import app.push.abo.PushSyncCallback;
import app.push.ui.PushCenterFragment;

public class ChannelLoader {
    public ChannelLoaderListener listener;
    public RequestListener2 pendingTask;
    public Context context;

    public interface ChannelLoaderListener {
    }

    public ChannelLoader(Context context, ChannelLoaderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadChannels(boolean single) {
        // A request still pending is cancelled first, so only the latest load reports back.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        pendingTask = new HttpRequest(context);
        AppSupport.createMapCache(context, (HttpRequest) pendingTask).syncAsync(new ChannelLoadCallback(), single);
    }

    /**
     * Each callback casts the listener to PushCenterFragment, so the loader must be built with
     * that fragment or these calls throw ClassCastException.
     */
    public class ChannelLoadCallback implements PushSyncCallback {

        @Override
        public void onStart() {
            ((PushCenterFragment)listener).stopLoading();
        }

        @Override
        public void onSuccess() {
            ((PushCenterFragment)listener).refreshTabs();
        }

        @Override
        public void onError(CharSequence errorMessage) {
            ((PushCenterFragment)listener).showMessage(errorMessage);
        }
    }
}
