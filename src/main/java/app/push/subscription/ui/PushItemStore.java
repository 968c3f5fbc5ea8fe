/*
 * Loads the RSS channels shown on the push subscription screen and reads the global push-pause
 * switch from the "push" preferences store. It also holds a context and four subscription lists,
 * which start empty at construction.
 */
package app.push.subscription.ui;

import android.content.Context;
import android.text.TextUtils;

import app.alert.storage.PushAlertStorage;
import app.data.SubscriptionDetails;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushItemStore {
    public Context context;

    public ArrayList<SubscriptionDetails> items;

    public ArrayList<SubscriptionDetails> sentItems;

    public ArrayList<SubscriptionDetails> failedItems;

    public ArrayList<SubscriptionDetails> scheduledItems;


    public PushItemStore(Context context) {
        this.context = context;

        items = new ArrayList<>();
        sentItems = new ArrayList<>();
        failedItems = new ArrayList<>();
        scheduledItems = new ArrayList<>();
    }

    public List<RssFeed> loadConnections() {
        // Each call opens a new RssDatabase and filters its channel list in place before returning
        // it.
        List<RssFeed> channels = new RssDatabase(context).getAllChannels();
        Iterator<RssFeed> iterator = channels.iterator();
        // Drop channels without an id
        while (iterator.hasNext()) {
            RssFeed channel = iterator.next();
            if (TextUtils.isEmpty(channel.getId())) {
                // Removing through the iterator keeps the loop from failing with a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        return channels;
    }

    public boolean isGlobalPaused() {
        // Locks on the PushAlertStorage class object, so this read is serialised with any other
        // code that synchronises on that same class.
        synchronized (PushAlertStorage.class) {
            SharedPrefsStore pushStore = (SharedPrefsStore) Storage.openPreferences("push");
            // Paused only when the stored value is exactly "1"; a missing key yields null and
            // therefore false.
            return "1".equals(pushStore.prefs.getString("GLOBAL_PAUSE", null));
        }
    }
}
