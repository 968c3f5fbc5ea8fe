/*
 * Builds the push history list on a background thread from two sources: each stored push
 * subscription, with one row per day entry, and, when a feature flag is on, each RSS channel's
 * push periods, each matched to the latest news item published before it. The result is sorted and
 * posted to items, and isEmpty is derived from it. refresh admits one load at a time through the
 * loading flag, which loadItems clears at its end. Row actions either open trip settings, load a
 * connection behind a cancelable loading screen, or open an RSS channel. dismissAll uses
 * pendingAlerts from the last load to mark news items read, reposts the rows as read and sends a
 * local update broadcast.
 */
package app.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alert.storage.PushAlertStorage;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.data.DateTime;
import app.news.channel.NewsActions;
import app.push.abo.PushTargetLoader;
import app.push.ui.HistoryFragment;
import app.push.ui.LoadingScreen;
import app.rss.sync.FeedItem;
import app.rss.sync.FeedItemList;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.LabelStyle;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public class PushHistoryViewModel {
    public Context context;
    public PushHistoryHost host;
    /**
     * Replaced as a whole on each load or dismiss and always written with postValue, because both
     * run off the main thread.
     */
    public MutableLiveData<List<PushListItem>> items;
    /**
     * Mapped from items, so it has no value until the first list is posted.
     */
    public LiveData<Boolean> isEmpty;
    /**
     * refresh sets this with compareAndSet and loadItems clears it as its last step. Any refresh
     * in between is dropped, not queued.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public UpdateReceiver updateReceiver;
    /**
     * Holds one entry per RSS row in load order: the matched news item, or null when none matched.
     * Filled by loadItems and read by dismissAll on another thread.
     */
    public Vector<FeedItem> pendingAlerts = new Vector();

    /**
     * Each broadcast it receives reloads the list without the progress indicator; it is ignored if
     * a load is already running.
     */
    public class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh(false);
        }
    }

    /**
     * Holds the subscription object loaded during the refresh that built the row, together with
     * its id.
     */
    public class ItemClickAction implements PushListItem.ItemAction {
        public String sid;
        public SubscriptionDetails pushInfo;

        public ItemClickAction(SubscriptionDetails pushInfo, String sid) {
            this.pushInfo = pushInfo;
            this.sid = sid;
        }

        @Override
        public void onAction() {
            // Service type 3: the request time becomes the selected time nearest to now. The day
            // from updateTimestamp is stored before the host launches settings, so the host gets
            // the updated subscription.
            if (pushInfo.getServiceType() == 3) {
                DateTime departTime = pushInfo.findNearestSelectedTime(new DateTime());
                JourneyRequest req = pushInfo.getConnection();
                req.setRequestTime(departTime, false);

                pushInfo.setDay(PushAlertStorage.updateTimestamp(context, sid));

                ((HistoryFragment) host).postLaunchSettings(pushInfo, req);
            } else if (pushInfo.getServiceType() == 2) {
                // Service type 2: the loading screen is shown before the loader starts, and
                // LoadCallback hides it. Any other service type does nothing.
                PushTargetLoader targetDialog = new PushTargetLoader(context, pushInfo);

                Resources r = context.getResources();
                ((LoadingScreen) host).showLoadingWithMessage(
                        context,
                        r.getString(R.string.haf_push_load_connection),
                        new PushHistoryViewModel.CancelListener(targetDialog)
                );

                targetDialog.start(new PushHistoryViewModel.LoadCallback());
            }
        }
    }

    /**
     * Cancelling the loading dialog cancels the loader that was passed in.
     */
    public class CancelListener implements DialogInterface.OnCancelListener {
        public final PushTargetLoader dialog;

        public CancelListener(PushTargetLoader dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            dialog.cancel();
        }
    }

    /**
     * Both outcomes hide the loading screen first. The host must be a HistoryFragment and a
     * LoadingScreen, or the casts throw.
     */
    public class LoadCallback implements PushTargetLoader.TargetCallback {
        @Override
        public void onFound(Connection con, ConnectionList opt, SearchEventSource source, SubscriptionDetails pushInfo) {
            ((LoadingScreen) host).hideLoading();

            ((HistoryFragment) host).postLaunchSubscribe(con, opt, source, pushInfo);
        }

        @Override
        public void onFailure() {
            ((LoadingScreen) host).hideLoading();
            Resources r = context.getResources();
            ((LoadingScreen) host).showMessage((CharSequence) r.getString(R.string.haf_push_load_failed));
        }
    }

    public class OpenPushAction implements PushListItem.ItemAction {
        public RssFeed push;

        public OpenPushAction(RssFeed push) {
            this.push = push;
        }

        @Override
        public void onAction() {
            // The context must implement MainScreenHost, or this cast throws.
            NewsActions.createInstance((MainScreenHost) context);
            NewsActions.getInstance().openChannel(push);
        }
    }

    public interface PushHistoryHost { }

    /**
     * Nothing is loaded here; items stays empty until refresh runs.
     */
    public PushHistoryViewModel(Context context, PushHistoryHost host) {
        this.context = context;
        this.host = host;

        this.items = new MutableLiveData<>();
        this.isEmpty = Transformations.map(this.items, List::isEmpty);
    }

    /**
     * Example: two quick calls both arrive. The first flips loading from false to true and starts
     * a task. The second finds true and returns, so its showProgress has no effect.
     */
    public void refresh(boolean showProgress) {
        if (loading.compareAndSet(false, true)) {
            if (showProgress) {
                ((HistoryFragment) host).postRefreshing(true);
            }
            AsyncTask.execute(() -> loadItems());
        }
    }

    private void loadItems() {
        List<PushListItem> newItems = new ArrayList<>();

        /* traditional push notifications */
        String sid;
        // Subscriptions for which loadAlert returns null add no rows.
        for (Iterator<String> it = PushAlertStorage.getActiveIds(context).iterator(); it.hasNext();) {
            sid = it.next();
            SubscriptionDetails pushInfo = PushAlertStorage.loadAlert(context, sid);
            if (pushInfo != null) {
                String displayText;
                // A row is unread when its day entry is enabled.
                for (int i = 0; i < pushInfo.getDayCount(); i++) {
                    DateTime push = pushInfo.getDate(i);
                    boolean unread = pushInfo.isDayEnabled(i);

                    displayText = AppUtils.formatDateLabel(
                            context,
                            push,
                            true,
                            LabelStyle.NORMAL
                    ) + ", " + AppUtils.formatTime(context, push);

                    PushListItem item = new PushListItem(context);

                    // Service type 3 gets the interval icon; every other type gets the connection
                    // icon.
                    item.icon = ContextCompat.getDrawable(context, pushInfo.getServiceType() == 3 ? R.drawable.haf_ic_push_interval : R.drawable.haf_ic_connection);
                    item.push = push;
                    // In subscription rows the description is the label and the text is the date.
                    // RSS rows below swap these roles.
                    item.description = pushInfo.getLabel(context, i);
                    item.text = displayText;
                    item.unread = unread;
                    // All rows of one subscription share the same pushInfo object.
                    item.action = new PushHistoryViewModel.ItemClickAction(pushInfo, sid);
                    newItems.add(item);
                }
            }
        }

        /* RSS based push notifications */
        if (AppConfig.AppSettings.FeatureFlags.getBoolean("RSS_IN_PUSH_HISTORY", false)) try {
            // Only JSONException is caught. The rows gathered before it, including all
            // subscription rows, are still sorted and posted.
            RssDatabase db = new RssDatabase(context);
            // When the flag is off, this is not cleared, so dismissAll keeps the matches from the
            // last load that had it on.
            pendingAlerts.clear();

            List<RssFeed> raw = db.getAllChannels();
            Iterator<RssFeed> channelIterator = raw.iterator();
            while (channelIterator.hasNext()) {
                // TextUtils.isEmpty also removes channels whose id is null. The id is the key for
                // the push status and the dates below.
                if (TextUtils.isEmpty(channelIterator.next().getId()))
                        channelIterator.remove();
            }

            FeedItem alert = null;
            for (RssFeed channel : raw) {
                FeedItemList pushAlerts = (FeedItemList) RssDatabase.loadPushStatus(channel.getId());

                Drawable feedIcon = channel.image.createDrawable();

                // A null periods list gives the channel no rows.
                for (int i = 0; i < (pushAlerts.periods == null ? 0 : pushAlerts.periods.size()); i++) {
                    PushListItem item = new PushListItem(context);
                    DateTime push = pushAlerts.getDateTime(channel.getId(), i);

                    String displayText = AppUtils.formatDateLabel(
                            context,
                            push,
                            true,
                            LabelStyle.NORMAL
                    ) + ", " + AppUtils.formatTime(context, push);

                    /* find corresponding news item */
                    long atimeScore = Long.MAX_VALUE;
                    // Takes the news item published most recently before the push. Example: a push
                    // at 10:00 with items at 9:30, 9:50 and 10:05 gives dt of 30 min, 10 min and a
                    // negative value, so 9:50 wins. An item at exactly 10:00 (dt 0) is never
                    // chosen.
                    alert = null;
                    for (int j = 0; j < channel.items.size(); j++) {
                        FeedItem ia = channel.getItem(j);
                        long dt = push.getMillis() - ia.getPubDate().getMillis();
                        if (dt > 0 && dt < atimeScore)
                        {
                            atimeScore = dt;
                            alert = ia;
                        }
                    }

                    // Nulls are added too, which keeps this list in step with the RSS rows.
                    pendingAlerts.add(alert);

                    // The fallback is stored in feedIcon, so later periods of the same channel
                    // reuse it.
                    if (feedIcon == null)
                        feedIcon = ContextCompat.getDrawable(context, R.drawable.haf_ic_rss);

                    Resources res = context.getResources();
                    // The icon is converted and scaled again for every row, to the history image
                    // bound.
                    int imageSize = (int) context.getResources().getDimension(R.dimen.haf_rss_history_img_bounds);
                    Bitmap bmp = DrawableUtils.toBitmap(feedIcon);
                    bmp = DrawableUtils.scaleBitmap(context, bmp, imageSize);
                    item.icon = new BitmapDrawable(res, bmp);
                    item.text = pushAlerts.getStringAt(channel.getId(), i);
                    item.push = push;
                    item.description = displayText;
                    // Counts as unread only when a news item matched and the matched one is not yet
                    // read (dismissAll marks it read).
                    item.unread = alert != null && !alert.isRead();
                    // The action opens the whole channel, not the matched item.
                    item.action = new PushHistoryViewModel.OpenPushAction(channel);

                    newItems.add(item);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Uses PushListItem ordering: unread rows first, then newest push first.
        Collections.sort(newItems);

        items.postValue(newItems);

        ((HistoryFragment) host).postRefreshing(false);
        // Cleared only after the list and the refreshing state are posted.
        loading.set(false);
    }

    /**
     * Runs dismissAll on a background thread. It does not reload from storage.
     */
    public void refreshInBackground() {
        AsyncTask.execute(() -> dismissAll());
    }

    private void dismissAll() {
        /* dismiss new regular push notifications */
        for (String sid : PushAlertStorage.getActiveIds(context))
            PushAlertStorage.updateTimestamp(context, sid);

        RssDatabase db = new RssDatabase(context);
        // These are the matches from the most recent RSS-enabled load; the null entries are
        // skipped.
        for (FeedItem i : pendingAlerts) {
            if (i != null) {
                // readDate is set to the item's own publish time before its read state is
                // stored.
                i.readDate = i.pubDateMillis;
                db.updateItemReadState(i);
            }
        }

        // Read off the main thread, so a postValue that is still pending is not visible yet.
        List<PushListItem> existingItems = items.getValue();

        if (existingItems != null) {
            // Each row is copied with unread forced to false, and the old row objects stay
            // unchanged.
            List<PushListItem> newItems = new ArrayList<>();

            for (PushListItem oldItem : existingItems) {
                PushListItem newItem = new PushListItem(oldItem.context);
                newItem.icon = oldItem.icon;
                newItem.text = oldItem.text;
                newItem.push = oldItem.push;
                newItem.description = oldItem.description;
                newItem.unread = oldItem.unread;
                newItem.action = oldItem.action;

                newItem.unread = false;

                newItems.add(newItem);
            }

            items.postValue(newItems);
        }

        // Goes through LocalBroadcastManager, so only receivers registered in this process get it.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }
}
