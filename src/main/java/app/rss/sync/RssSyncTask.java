/*
 * Performs one sync pass. It fetches the channel list from the configured RSS_CHANNEL_LIST_URL,
 * parses it as JSON or, failing that, as XML, then downloads each channel and merges it with its
 * stored copy. Next it rewrites each channel's items and deletes stored channels and items that
 * are absent from the list. The service's HttpRequest is checked for cancellation after a failed
 * list request, after a failed parse and before each channel download, and a cancelled request
 * ends the run with broadcastFailure. On success, a result broadcast is sent and the service is
 * stopped.
 */
package app.rss.sync;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.hci.HciUtils;
import app.config.ConfigException;
import app.rss.db.RssDatabaseHelper;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;
import app.push3.XmlStreamParser;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RssSyncTask implements Runnable {
    /**
     * The service whose database and syncTask fields this task sets, and through which errors and
     * results are broadcast.
     */
    public final RssSyncService service;

    public RssSyncTask(RssSyncService service) {
        this.service = service;
    }

    @Override
    public void run() {
        RssSyncService rssSyncService = service;
        // Both fields are replaced on each run. syncTask is the request whose cancelled flag is
        // checked throughout the run.
        rssSyncService.database = new RssDatabase(rssSyncService);
        rssSyncService.syncTask = new HttpRequest(rssSyncService);
        String resolveUrl = UrlBuilder.resolveUrl(rssSyncService, MainConfig.currentInstance.getValue("RSS_CHANNEL_LIST_URL"));
        // Without a resolvable URL, an error is broadcast and the run ends before any database
        // write.
        if (resolveUrl == null) {
            rssSyncService.broadcastError(rssSyncService.getString(R.string.haf_error_rss_no_url), null, true);
            return;
        }

        byte[] syncResult;

        try {
            syncResult = ((HttpRequest) rssSyncService.syncTask).post(resolveUrl, null);
        } catch (ConfigException e) {
            HttpRequest request = (HttpRequest) rssSyncService.syncTask;
            boolean cancelled;
            // The cancelled flag is read under the request's lock. A cancelled request reports
            // plain failure instead of an error message.
            synchronized (request) {
                cancelled = request.getCancelled();
            }
            if (cancelled) {
                rssSyncService.broadcastFailure();
                return;
            }
            rssSyncService.broadcastError(AppUtils.getErrorMessage(rssSyncService, e), null, true);
            return;
        }

        List<RssFeed> rssFeeds = new ArrayList<>();

        try {
            RssSyncService.ChannelJsonParser parser = new RssSyncService.ChannelJsonParser(rssFeeds);
            parser.parse(syncResult);
            // A JSON list that lacks a URL is treated like a parse failure, so the XML parser gets
            // a chance.
            if (parser.missingUrl) {
                throw new Exception();
            }
        } catch (Exception e) {
            // Not a usable JSON channel list, try the XML format
            try {
                RssSyncService.ChannelMessageHandler handler = new RssSyncService.ChannelMessageHandler(rssFeeds);
                new XmlStreamParser(handler).parse(syncResult);
                // A handler error forces the same path as an XML exception.
                if (handler.hasError) {
                    throw new Exception();
                }
            } catch (Exception e1) {
                HttpRequest request = (HttpRequest) rssSyncService.syncTask;
                boolean cancelled;
                synchronized (request) {
                    cancelled = request.getCancelled();
                }
                if (cancelled) {
                    rssSyncService.broadcastFailure();
                } else {
                    rssSyncService.broadcastError(rssSyncService.getString(R.string.haf_error_rss_parse_error), null, true);
                }
                // A null list skips all database work, so stored channels stay as they were.
                rssFeeds = null;
            }
        }

        if (rssFeeds != null) {
            List<RssFeed> updatedFeed = new ArrayList<>();
            for (int channelPosition = 0; channelPosition < rssFeeds.size(); channelPosition++) {
                HttpRequest request = (HttpRequest) rssSyncService.syncTask;
                boolean cancelled;
                synchronized (request) {
                    cancelled = request.getCancelled();
                }
                // Cancellation is checked before each download. Items are only written in the next
                // loop, so returning here leaves the database untouched.
                if (cancelled) {
                    rssSyncService.broadcastFailure();
                    return;
                }
                RssFeed feed = rssFeeds.get(channelPosition);
                try {
                    feed = FeedDownloader.downloadFeed(rssSyncService, feed, new HttpRequest(rssSyncService));
                } catch (Exception e) {
                    // On download failure, the parsed feed is kept and a partial-load error is
                    // broadcast with its id, and the remaining channels still sync.
                    rssSyncService.broadcastError(rssSyncService.getString(R.string.haf_error_rss_load_failed_partial), feed.id, false);
                }
                updatedFeed.add(feed);
                try {
                    // The stored copy may be null for a new channel. Merge exceptions are ignored,
                    // so the downloaded data stands alone.
                    feed.mergeFrom(rssSyncService.database.getChannel(feed.id));
                } catch (Exception ignored) {
                }
            }
            for (int channelPosition = 0; channelPosition < updatedFeed.size(); channelPosition++) {
                RssFeed channel = updatedFeed.get(channelPosition);
                // Positions are 1-based, following the order of the downloaded list, and
                // buildChannelQuery orders channels by them.
                channel.listPosition = channelPosition + 1;
                try {
                    long firstStartTime;
                    // A missing first-start timestamp gives 0, so no item is marked read. Example:
                    // first start at 5000 and an item published at 4000 gives that item readDate
                    // 4000.
                    String firstStart = ((SharedPrefsStore) Storage.openPreferences("firststart")).prefs.getString("TIMESTAMP_FIRSTSTART", null);
                    if (firstStart != null) {
                        firstStartTime = Long.valueOf(firstStart);
                    } else {
                        firstStartTime = 0L;
                    }
                    // Items published before the first start are stored as already read
                    for (int position = 0; position < channel.items.size(); position++) {
                        FeedItem item = channel.getItem(position);
                        long pubDate = item.pubDateMillis;
                        if (pubDate < firstStartTime) {
                            item.readDate = pubDate;
                        }
                    }
                    // Recomputed after the marking above, so the stored unread flag counts only
                    // items published after first start.
                    channel.hasItems = (channel.countUnreadItems() > 0);
                    Context applicationContext = rssSyncService.getApplicationContext();
                    // The send happens once per channel, because filterExpired is saved through
                    // replaceItems and saveChannel (as hasSubscribed) and stops later runs from
                    // sending again.
                    if (channel.newItemsOnly && !channel.filterExpired) {
                        channel.filterExpired = true;
                        HciUtils.sendRssItem(channel, applicationContext, false);
                    }

                    rssSyncService.database.replaceItems(channel);
                } catch (Exception e) {
                    updatedFeed.remove(channel);
                    // After removing the channel, the index steps back so the element that shifted
                    // into this slot is not skipped.
                    channelPosition--;
                }
            }
            synchronized (RssDatabase.class) {
                SQLiteDatabase sQLiteDatabase = RssDatabaseHelper.getInstance(rssSyncService).getWritableDatabase();
                // The ids come from the parsed list, including channels whose write failed, so
                // only channels absent from the list lose their stored rows.
                if (!sQLiteDatabase.isReadOnly()) {
                    StringBuilder ids = new StringBuilder();
                    for (RssFeed channel : rssFeeds) {
                        if (ids.length() > 0) {
                            ids.append(",");
                        }
                        ids.append(DatabaseUtils.sqlEscapeString(String.valueOf(channel.id)));
                    }
                    try {
                        sQLiteDatabase.execSQL(String.format(Locale.US, "DELETE FROM %1$s WHERE %2$s NOT IN (%3$s)", "rsschannels", "id", ids.toString()));
                        sQLiteDatabase.execSQL(String.format(Locale.US, "DELETE FROM %1$s WHERE %2$s NOT IN (%3$s)", "rssitems", "channel", ids.toString()));
                    } catch (IllegalStateException ignored) {
                    }
                }
            }
            for (int position = 0; position < rssFeeds.size(); position++) {
                RssFeed channel = rssFeeds.get(position);
                // A channel dropped by the write loop is replaced by its stored copy when one
                // exists.
                if (!updatedFeed.contains(channel)) {
                    try {
                        RssFeed rssChannel = rssSyncService.database.getChannel(channel.id);
                        if (rssChannel != null) {
                            updatedFeed.add(rssChannel);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // The broadcast is sent with status value 1, and the service is then stopped.
            LocalBroadcastManager.getInstance(rssSyncService).sendBroadcast(new Intent("rsssyncservice_result_available").putExtra("extra_result_status", 1));
            rssSyncService.stop();
        }
    }
}
