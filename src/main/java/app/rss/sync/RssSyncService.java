/*
 * Runs RSS channel synchronization as a started service and reports outcomes to in-process
 * receivers through local broadcasts. onStartCommand starts a RssSyncTask thread only when the
 * running flag flips from false to true. stop and onDestroy clear that flag again, so a later
 * start can run. Errors and failures go out as broadcasts on one action with a status extra, which
 * SyncResultReceiver decodes into its callback methods. ChannelJsonParser and
 * ChannelMessageHandler fill a caller-owned RssFeed list, one from a JSON document and the other
 * from element callbacks, and each clears the list when a parse starts.
 */
package app.rss.sync;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.LocaleHelper;
import app.http.RequestListener2;
import app.push3.ParseListener;
import app.util.AppUtils;
import app.util2.CryptoUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RssSyncService extends Service {
    private static final String EXTRA_ERROR_MESSAGE = "extra_error_message";
    private static final String EXTRA_CHANNEL_ID = "extra_channel_id";
    private static final String EXTRA_RESULT_STATUS = "extra_result_status";
    private static final String ACTION_UPDATE_RESULT_AVAILABLE = "rsssyncservice_result_available";
    /**
     * onDestroy cancels this when it is non-null.
     */
    public RequestListener2 syncTask;

    public RssDatabase database;
    public AtomicBoolean running = new AtomicBoolean(false);

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // compareAndSet lets only one caller start a sync thread; further start commands while it
        // runs return without doing any work.
        if (running.compareAndSet(false, true)) {
            new Thread(new RssSyncTask(this)).start();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (syncTask != null) {
            syncTask.cancel();
        }

        // Cleared after cancelling, so a later start can begin a fresh sync.
        running.set(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void stop() {
        // The flag is cleared before stopSelf, so the service can be started again at once.
        running.set(false);
        stopSelf();
    }

    /**
     * With stopImmediately false, the sync keeps going after it reports a per-channel error.
     */
    public final void broadcastError(CharSequence errorMessage, String channelId, boolean stopImmediately) {
        Intent broadcast = new Intent(ACTION_UPDATE_RESULT_AVAILABLE)
                .putExtra(EXTRA_RESULT_STATUS, SyncResultReceiver.STATUS_ERROR_MESSAGE)
                .putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
                .putExtra(EXTRA_CHANNEL_ID, channelId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        if (stopImmediately) {
            stop();
        }
    }

    /**
     * Unlike broadcastError, this always stops the service after sending.
     */
    public final void broadcastFailure() {
        Intent broadcast = new Intent(ACTION_UPDATE_RESULT_AVAILABLE)
                .putExtra(EXTRA_RESULT_STATUS, SyncResultReceiver.STATUS_FAILURE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        stop();
    }


    public static class ChannelJsonParser {
        public List<RssFeed> channels;
        public boolean missingUrl = false;

        public ChannelJsonParser(List<RssFeed> channelList) {
            this.channels = channelList;
        }

        public void parse(final byte[] data) throws JSONException {
            final String channelsString = AppUtils.decodeUtf8StripBom(data);
            // The cast expects the top-level JSON value to be an object; an array there throws
            // ClassCastException.
            final JSONObject root = (JSONObject) new JSONTokener(channelsString).nextValue();

            // The list is cleared only after the top-level value is read, so a document that fails
            // there leaves the previous channels in place; a later failure leaves a partly filled
            // list.
            channels.clear();
            missingUrl = false;

            final JSONArray channelsJson = root.getJSONArray("channels");
            for (int i = 0; i < channelsJson.length(); ++i) {
                RssFeed channel = new RssFeed("", "", "");

                final JSONObject channelJson = channelsJson.getJSONObject(i);
                final String url = channelJson.getString("url");
                if (url != null) {
                    // The feed URL is stored in the description field.
                    channel.description = url;
                } else {
                    missingUrl = true;
                }
                channel.title = channelJson.getString("title");
                channel.subscribable = channelJson.optBoolean("isSubscribable", false);
                // Without an id, the channel id is a hash of its URL, so a feed that has no id
                // still gets one tied to its URL.
                channel.id = channelJson.optString("id", CryptoUtils.hash(url));
                channel.automaticDisplay = channelJson.optBoolean("isAutoDisplay", false);
                channel.image.url = channelJson.optString("customImageUrl", null);
                // The isAutoSubscribed key fills newItemsOnly.
                channel.newItemsOnly = channelJson.optBoolean("isAutoSubscribed", false);

                this.channels.add(channel);
            }
        }
    }

    public static class ChannelMessageHandler implements ParseListener {
        public List<RssFeed> channels;
        public boolean hasError;

        public ChannelMessageHandler(List<RssFeed> channels) {
            this.channels = channels;
        }

        @Override
        public void onDocumentStart() {
            channels.clear();
            hasError = false;
        }

        @Override
        public void onDocumentEnd() {
        }

        @Override
        public boolean onElement(String elemName, Hashtable attrs, boolean lastElem, String elemContent) {
            if (elemName == null)
                return false;

            // Only newschannel elements are collected; all others are ignored, and the method
            // returns false in every case.
            if (elemName.equals("newschannel")) {
                RssFeed channel = new RssFeed("", "", "");

                Object value = attrs.get("id");
                if (value != null) {
                    channel.id = (String) value;
                } else {
                    // A missing id or link sets hasError, but the channel is still added with its
                    // empty default.
                    hasError = true;
                }

                value = attrs.get("display");
                if (value != null) {
                    // Only the exact string true turns on automatic display; any other value, or
                    // none, leaves it off.
                    if (value.equals("true")) {
                        channel.automaticDisplay = true;
                    } else {
                        channel.automaticDisplay = false;
                    }
                } else {
                    channel.automaticDisplay = false;
                }

                value = attrs.get("link");
                if (value != null) {
                    channel.description = (String) value;
                } else {
                    hasError = true;
                }

                value = attrs.get("icon");
                if (value != null) {
                    channel.image.url = (String) value;
                }

                channels.add(channel);
            }

            return false;
        }
    }

    public static class SyncResultReceiver extends BroadcastReceiver {
        /**
         * These status codes reach the receiver from the broadcast methods above through the
         * result status extra.
         */
        private static final int STATUS_SUCCESS = 1;
        private static final int STATUS_FAILURE = 2;
        private static final int STATUS_ERROR_MESSAGE = 4;

        /**
         * When true, the receiver unregisters itself after its first broadcast, whatever the
         * status.
         */
        public boolean unregisterOnReceive;


        public SyncResultReceiver() {
            this(false);
        }

        public SyncResultReceiver(boolean unregisterOnReceive) {
            this.unregisterOnReceive = unregisterOnReceive;
        }

        public void register(Context context) {
            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION_UPDATE_RESULT_AVAILABLE));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status reads as -1 and falls to the default branch, which logs only in
            // debug builds.
            int resultStatus = intent.getIntExtra(EXTRA_RESULT_STATUS, -1);
            switch (resultStatus) {
                case STATUS_SUCCESS:
                    onSuccess();
                    break;
                case STATUS_FAILURE:
                    onFailure();
                    break;
                case STATUS_ERROR_MESSAGE:
                    // The channel id extra is passed as the channelName argument.
                    onErrorMessage(intent.getStringExtra(EXTRA_ERROR_MESSAGE), intent.getStringExtra(EXTRA_CHANNEL_ID));
                    break;
                default:
                    if (AppUtils.isDebugBuild()) {
                        Log.wtf("UpdateReceiver", "Received unknown result status " + resultStatus);
                    }
            }

            if (unregisterOnReceive) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        }

        public void onSuccess() {
            throw null;
        }

        /**
         * onFailure and onErrorMessage do nothing by default, so a receiver that does not override
         * them ignores these outcomes.
         */
        public void onFailure() {
        }

        public void onErrorMessage(String errorMsg, String channelName) {
        }
    }
}
