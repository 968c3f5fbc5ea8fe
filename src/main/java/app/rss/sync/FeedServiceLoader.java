/*
 * Starts RssSyncService to sync feeds, with results returned through a FeedReceiver bound to the
 * caller's callback. load ignores the contents of its data and only calls startSync.
 */
package app.rss.sync;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public class FeedServiceLoader extends FeedLoader {
    public final RssDatabase database;
    public final Context context;

    public FeedServiceLoader(Context context) {
        this.context = context;
        database = new RssDatabase(context);
    }

    @Override
    public boolean load(Object data, FeedLoader.FeedCallback callback) {
        List<RssFeed> feeds = (List<RssFeed>)data;
        return startSync(callback);
    }

    /**
     * The receiver is registered before the service starts, so no result can arrive unheard;
     * without a callback none is created. If startService returns null or throws, the receiver is
     * unregistered again and false is returned. Otherwise true is returned, which means only that
     * the start request was accepted.
     */
    public boolean startSync(FeedLoader.FeedCallback callback) {
        RssSyncService.SyncResultReceiver receiver;
        boolean result;

        receiver = null;

        if (callback != null) {
            receiver = new FeedReceiver(this, true, callback);
            receiver.register(context);
        }
        try {
            Context context = this.context;
            ComponentName comp = context.startService(new Intent(context, RssSyncService.class));
            result = true;
            if (comp == null) {
                result = false;
                if (receiver != null) {
                    LocalBroadcastManager.getInstance(this.context).unregisterReceiver(receiver);
                    result = false;
                }
            }
        } catch (Exception e) {
            result = false;
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this.context).unregisterReceiver(receiver);
                result = false;
            }
        }
        return result;
    }
}
