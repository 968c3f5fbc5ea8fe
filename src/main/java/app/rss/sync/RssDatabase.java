/*
 * Stores RSS channels, their items and images in SQLite tables reached through a shared helper,
 * and keeps per-channel push status as flat string keys in the "rss_push" preference store. A
 * channel is written by saveChannel, which first stores its icon through saveImage. replaceItems
 * then rewrites all of that channel's items in list order, storing each item's image the same way.
 * Reads use one joined query from buildChannelQuery that returns one row per item with the channel
 * and image columns repeated, and channelFromCursor and itemFromCursor turn those rows back into
 * objects. syncPushStatus writes the push keys, loadPushStatus rebuilds them, and
 * updateItemReadState uses them to advance a stored timestamp.
 */
package app.rss.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.data.DateTime;
import app.data.ServiceApi;
import app.rss.db.RssDatabaseHelper;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONException;

public class RssDatabase {
    /**
     * Helper instance from RssDatabaseHelper.getInstance; every instance method obtains its
     * writable database through it.
     */
    public final RssDatabaseHelper database;

    public RssDatabase(Context context) {
        this.database = RssDatabaseHelper.getInstance(context);
    }

    /**
     * Stores item.readDate under the item's guid, then recomputes the channel's unread flag from
     * its in-memory items and stores it. When the feed's push id is non-empty, it first raises the
     * saved "<pushId>.timestamp" value to the newest entry time found in the stored push status.
     */
    public void updateItemReadState(FeedItem item) {
        RssFeed feed = item.feed;
        String pushId = feed.getId();
        if (!TextUtils.isEmpty(pushId)) {
            try {
                SharedPrefsStore preferences = (SharedPrefsStore) Storage.openPreferences("rss_push");
                String timestampKey = pushId + ".timestamp";
                // A missing timestamp counts as 0. Example: saved 1000 and entries at 900 and 1500
                // give 1500, while entries at 900 and 950 leave 1000.
                long savedTimestamp = 0L;
                String timestamp = preferences.getString(timestampKey);
                if (timestamp != null) {
                    savedTimestamp = Long.parseLong(timestamp);
                }
                long latestTimestamp = savedTimestamp;

                FeedItemList pushContent = (FeedItemList) RssDatabase.loadPushStatus(pushId);
                // A null periods list yields no iterations, so the saved value is rewritten
                // unchanged.
                for (int index = 0; index < (pushContent.periods != null ? pushContent.periods.size() : 0); index++) {
                    long itemMillis = pushContent.getDateTime(pushId, index).getMillis();
                    if (itemMillis > latestTimestamp) {
                        latestTimestamp = itemMillis;
                    }
                }

                // The value is written even when unchanged, and it is stored as a decimal string
                // because the store holds strings.
                preferences.putString(pushId + ".timestamp", Long.toString(latestTimestamp));
            } catch (JSONException ignored) {
            }
        }
        ContentValues values = new ContentValues();
        values.put("read_date", Long.valueOf(item.readDate));
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        // If no row has this guid, nothing is updated, but the channel flag below is still
        // written.
        writableDatabase.update("rssitems", values, "guid=?", new String[]{item.getId()});
        // hasItems is computed from the in-memory items, so item.readDate must already hold its
        // new value before this call.
        feed.hasItems = feed.countUnreadItems() > 0;
        // The same ContentValues object is reused, so it is cleared to keep read_date out of the
        // channel update.
        values.clear();
        values.put("hasUnread", Boolean.valueOf(feed.hasItems));
        writableDatabase.update("rsschannels", values, "id=?", new String[]{feed.id});
    }

    /**
     * Writes the channel row, deletes every stored item of that channel, and inserts the feed's
     * current items, so items no longer in feed.items disappear. list_position is the item's
     * 0-based index in feed.items. The read query orders by this column, so a reload returns the
     * same order.
     */
    public void replaceItems(RssFeed feed) {
        saveChannel(feed);
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        // The channel id is bound as a string parameter, not inlined into the SQL.
        writableDatabase.execSQL(String.format(Locale.US, "DELETE FROM %1$s WHERE %2$s=?", new Object[]{"rssitems", "channel"}), new Object[]{String.valueOf(feed.id)});
        int size = feed.items.size();
        for (int position = 0; position < size; position++) {
            FeedItem item = feed.getItem(position);
            ContentValues values = new ContentValues();
            values.put("channel", item.feed.id);
            values.put("title", item.title);
            values.put("link", item.link);
            values.put("description", item.description);
            values.put("guid", item.getId());
            values.put("pubdate", Long.valueOf(item.pubDateMillis));
            // saveImage may set item.image.title to the guid when it was null, so the title is
            // read only after that call. The image column is set only when an image was actually
            // stored.
            if (saveImage(item.image, item.getId())) {
                values.put("image", item.image.title);
            }
            values.put("category", item.category);
            values.put("read_date", Long.valueOf(item.readDate));
            values.put("list_position", Integer.valueOf(position));
            // With CONFLICT_REPLACE a row with a clashing key is replaced
            // instead of failing.
            this.database.getWritableDatabase().insertWithOnConflict("rssitems", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Runs a query from buildChannelQuery and returns null when it yields no rows. Channel fields
     * come from the first row only, and every row with a non-null item_guid adds an item to that
     * one feed, so the query must select a single channel. A row with a null item_guid comes from
     * the outer join on a channel with no items.
     */
    public final RssFeed queryChannel(String query) {
        RssFeed feed = null;
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery(query, null);
        try {
            if (rawQuery.moveToFirst()) {
                feed = RssDatabase.channelFromCursor(rawQuery);
                do {
                    if (rawQuery.getString(rawQuery.getColumnIndexOrThrow("item_guid")) != null) {
                        feed.items.add(RssDatabase.itemFromCursor(feed, rawQuery));
                    }
                } while (rawQuery.moveToNext());
            }
            // The cursor is closed on the normal path and on the error path. An exception from
            // close during the error path is attached as suppressed, so the original exception is
            // still the one thrown.
            rawQuery.close();
            return feed;
        } catch (Throwable e) {
            try {
                rawQuery.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
    }

    /**
     * The image must not be null. It returns false and writes nothing when data, link and url are
     * all null. Otherwise the title becomes the row key, defaulting to fallbackId and written back
     * into the image. An insert is tried first, and if it throws SQLException, for example because
     * the key already exists, the existing row is updated instead.
     */
    public boolean saveImage(FeedImage image, String fallbackId) {
        if (image.data == null && image.link == null && image.url == null) {
            return false;
        }
        if (image.title == null) {
            image.title = fallbackId;
        }
        ContentValues values = new ContentValues();
        values.put("_id", image.title);
        if (image.link != null) {
            values.put("url", image.link);
        }
        if (image.url != null) {
            values.put("external_url", image.url);
        }
        if (image.data != null) {
            values.put("data", image.data);
        }
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        try {
            writableDatabase.insertOrThrow("images", null, values);
        } catch (SQLException e) {
            // The key moves to the where clause. Only the fields that were put are overwritten, so
            // a refresh without data keeps the stored bytes of that row.
            values.remove("_id");
            writableDatabase.update("images", values, "_id=?", new String[]{image.title});
        }
        return true;
    }

    /**
     * With a null push id, only the id filter is applied. The result is null when no channel has
     * this id.
     */
    public RssFeed getChannel(String id) {
        return queryChannel(buildChannelQuery(null, id));
    }

    public List<RssFeed> getAllChannels() {
        ArrayList<RssFeed> channels = new ArrayList<>();
        // An empty id array adds no WHERE clause, so every stored channel is read.
        Cursor rawQuery = this.database.getWritableDatabase().rawQuery(buildChannelQuery(null, new String[0]), null);
        try {
            readChannels(channels, rawQuery);
            rawQuery.close();
            return channels;
        } catch (Throwable e) {
            try {
                rawQuery.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
    }

    /**
     * Groups the joined rows into feeds by channel_id. The first row for an id builds the feed and
     * appends it to the list, so the list follows the query's list_position order. Later rows for
     * that id only add items. Because continue inside a do-while jumps to the condition, skipped
     * rows still advance the cursor. Rows without a readable channel_id are ignored, and rows with
     * a null or missing item_guid add no item.
     */
    public final void readChannels(List<RssFeed> list, Cursor cursor) {
        if (cursor.moveToFirst()) {
            // The map lives only for this call, so each channel is appended to the list once even
            // though its columns repeat on every item row.
            HashMap<String, RssFeed> channelsById = new HashMap<>();
            do {
                String channelId;
                try {
                    channelId = cursor.getString(cursor.getColumnIndexOrThrow("channel_id"));
                } catch (Exception e) {
                    continue;
                }
                RssFeed feed = channelsById.get(channelId);
                if (feed == null) {
                    feed = RssDatabase.channelFromCursor(cursor);
                    channelsById.put(channelId, feed);
                    list.add(feed);
                }
                try {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("item_guid")) == null) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                feed.items.add(RssDatabase.itemFromCursor(feed, cursor));
            } while (cursor.moveToNext());
        }
    }

    /**
     * Selects rsschannels (c), left-joined to rssitems (i) by channel and to images twice: once as
     * the channel icon and once as each item's image. Each %n$s takes the n-th entry of the
     * argument array; for example, %1$s is "id", %19$s "rsschannels", %21$s "images" and %23$s
     * "_id". Example: buildChannelQuery("p", "a", "b") ends with "WHERE c.id in ('a','b') AND
     * c.pushId = 'p' ORDER BY c.list_position,i.list_position".
     */
    public final String buildChannelQuery(String pushId, String... channelIds) {
        String query = String.format(Locale.US, new StringBuilder().append("SELECT ").append("c.%3$s AS channel_url, ").append("c.%27$s AS channel_link, ").append("c.%4$s AS channel_subscribable, ").append("c.%5$s AS channel_automatic_display, ").append("c.%6$s AS channel_description, ").append("c.%7$s AS channel_list_position, ").append("c.%26$s AS channel_pubdate, ").append("c.%1$s AS channel_id, ").append("c.%2$s AS channel_name, ").append("c.%28$s AS channel_has_unread, ").append("c.%29$s AS channel_autoSubscribed, ").append("c.%30$s AS channel_hasSubscribed, ").append("channel_icon.%23$s AS channel_icon_id, ").append("channel_icon.%8$s AS channel_icon_url, ").append("channel_icon.%9$s AS channel_icon_external_url, ").append("channel_icon.%10$s AS channel_icon_data, ").append("c.%11$s AS channel_push_id, ").append("i.%12$s AS item_guid, ").append("i.%14$s AS item_title, ").append("i.%15$s AS item_link, ").append("i.%16$s AS item_description, ").append("i.%17$s AS item_pubdate, ").append("item_image.%23$s AS item_image_data_id, ").append("item_image.%8$s AS item_image_url, ").append("item_image.%9$s AS item_image_external_url, ").append("item_image.%10$s AS item_image_data, ").append("i.%18$s AS item_category, ").append("i.%25$s AS item_read_date ").append("FROM %19$s c ").append("LEFT OUTER JOIN %20$s i ON c.%1$s = i.%13$s ").append("LEFT OUTER JOIN %21$s channel_icon ON c.%22$s = channel_icon.%23$s ").append("LEFT OUTER JOIN %21$s item_image ON i.%24$s = item_image.%23$s ").toString(), new Object[]{"id", "name", "url", "subscribable", "automatic_display", "description", "list_position", "url", "external_url", "data", "pushId", "guid", "channel", "title", "link", "description", "pubdate", "category", "rsschannels", "rssitems", "images", "icon", "_id", "image", "read_date", "pubdate", "link", "hasUnread", "autoSubscribed", "hasSubscribed"});
        if (channelIds.length > 0) {
            String[] quotedIds = new String[channelIds.length];
            for (int n = 0; n < channelIds.length; n++) {
                // sqlEscapeString wraps the value in single quotes and doubles any embedded
                // quotes, so ids are inlined as SQL literals. String.valueOf turns a null id into
                // "null".
                quotedIds[n] = DatabaseUtils.sqlEscapeString(String.valueOf(channelIds[n]));
            }
            query = query + String.format(Locale.US, "WHERE c.%1$s in (%2$s) ", new Object[]{"id", TextUtils.join(",", quotedIds)});
        }
        if (pushId != null) {
            StringBuilder sb = new StringBuilder().append(query);
            // The push filter starts the WHERE clause only when no id list has already started it.
            String keyword = channelIds.length > 0 ? "AND" : "WHERE";
            query = sb.append(keyword).append(String.format(Locale.US, " c.%1$s = %2$s ", new Object[]{"pushId", DatabaseUtils.sqlEscapeString(pushId)})).toString();
        }
        return query + String.format(Locale.US, "ORDER BY c.%1$s,i.%2$s", new Object[]{"list_position", "list_position"});
    }

    /**
     * Writes the channel as a single row with CONFLICT_REPLACE, which in SQLite deletes the
     * conflicting row and inserts a new one. Any column not put here, such as icon when no image
     * is stored, is therefore not carried over from the old row. The field-to-column pairing
     * (newItemsOnly to autoSubscribed, filterExpired to hasSubscribed) matches the way
     * channelFromCursor reads these columns back.
     */
    public void saveChannel(RssFeed feed) {
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", feed.id);
        contentValues.put("name", feed.title);
        contentValues.put("link", feed.link);
        contentValues.put("url", feed.description);
        contentValues.put("subscribable", Boolean.valueOf(feed.subscribable));
        contentValues.put("automatic_display", Boolean.valueOf(feed.automaticDisplay));
        contentValues.put("description", feed.channelDescription);
        contentValues.put("pubdate", Long.valueOf(feed.lastUpdate));
        contentValues.put("list_position", Integer.valueOf(feed.listPosition));
        contentValues.put("pushId", feed.getId());
        contentValues.put("hasUnread", Boolean.valueOf(feed.hasItems));
        contentValues.put("autoSubscribed", Boolean.valueOf(feed.newItemsOnly));
        contentValues.put("hasSubscribed", Boolean.valueOf(feed.filterExpired));
        if (saveImage(feed.image, feed.id)) {
            contentValues.put("icon", feed.image.title);
        }
        writableDatabase.insertWithOnConflict("rsschannels", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Builds a feed from the channel_* aliases of one buildChannelQuery row. The url, link and
     * description columns are optional: url falls back to "", and link and description keep the
     * value the RssFeed constructor left. The other columns use getColumnIndexOrThrow, which
     * throws IllegalArgumentException when the column is absent. Boolean columns default to the
     * feed's current value. An icon FeedImage is always attached; when no icon row was joined, its
     * fields come from null columns.
     */
    public static RssFeed channelFromCursor(Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndexOrThrow("channel_name"));
        int columnIndex = cursor.getColumnIndex("channel_url");
        String url = columnIndex == -1 ? null : cursor.getString(columnIndex);
        if (url == null) {
            url = "";
        }
        String channelId = cursor.getString(cursor.getColumnIndexOrThrow("channel_id"));
        RssFeed feed = new RssFeed(name, url, channelId);
        String link = feed.link;
        int columnIndex2 = cursor.getColumnIndex("channel_link");
        if (columnIndex2 != -1) {
            String linkValue = cursor.getString(columnIndex2);
            if (linkValue != null) {
               link = linkValue;
            }
        }
        feed.link = link;
        feed.subscribable = AppUtils.getBooleanColumn(cursor, "channel_subscribable", feed.subscribable);
        feed.automaticDisplay = AppUtils.getBooleanColumn(cursor, "channel_automatic_display", feed.automaticDisplay);
        String description = feed.channelDescription;
        String descriptionValue;
        int columnIndex3 = cursor.getColumnIndex("channel_description");
        if (columnIndex3 != -1) {
            descriptionValue = cursor.getString(columnIndex3);
            if (descriptionValue != null) {
               description = descriptionValue;
            }
        }
        feed.channelDescription = description;
        feed.lastUpdate = cursor.getLong(cursor.getColumnIndexOrThrow("channel_pubdate"));
        feed.listPosition = cursor.getInt(cursor.getColumnIndexOrThrow("channel_list_position"));
        feed.feedSuffix = cursor.getString(cursor.getColumnIndexOrThrow("channel_push_id"));
        feed.hasItems = AppUtils.getBooleanColumn(cursor, "channel_has_unread", feed.hasItems);
        feed.newItemsOnly = AppUtils.getBooleanColumn(cursor, "channel_autoSubscribed", feed.newItemsOnly);
        feed.filterExpired = AppUtils.getBooleanColumn(cursor, "channel_hasSubscribed", feed.filterExpired);
        FeedImage image = new FeedImage();
        image.title = cursor.getString(cursor.getColumnIndexOrThrow("channel_icon_id"));
        image.link = cursor.getString(cursor.getColumnIndexOrThrow("channel_icon_url"));
        image.url = cursor.getString(cursor.getColumnIndexOrThrow("channel_icon_external_url"));
        image.data = cursor.getBlob(cursor.getColumnIndexOrThrow("channel_icon_data"));
        feed.image = image;
        return feed;
    }

    /**
     * Builds an item bound to feed from the item_* aliases. The item always gets a FeedImage; when
     * no image row was joined, its columns are null, and saveImage returns false for such an image
     * if the item is saved again.
     */
    public static FeedItem itemFromCursor(RssFeed feed, Cursor cursor) {
        FeedItem item = new FeedItem(feed);
        item.setGuid(cursor.getString(cursor.getColumnIndexOrThrow("item_guid")));
        item.title = cursor.getString(cursor.getColumnIndexOrThrow("item_title"));
        item.link = cursor.getString(cursor.getColumnIndexOrThrow("item_link"));
        item.description = cursor.getString(cursor.getColumnIndexOrThrow("item_description"));
        item.pubDateMillis = cursor.getLong(cursor.getColumnIndexOrThrow("item_pubdate"));
        item.category = cursor.getString(cursor.getColumnIndexOrThrow("item_category"));
        item.readDate = cursor.getLong(cursor.getColumnIndexOrThrow("item_read_date"));
        FeedImage image = new FeedImage();
        image.title = cursor.getString(cursor.getColumnIndexOrThrow("item_image_data_id"));
        image.link = cursor.getString(cursor.getColumnIndexOrThrow("item_image_url"));
        image.url = cursor.getString(cursor.getColumnIndexOrThrow("item_image_external_url"));
        image.data = cursor.getBlob(cursor.getColumnIndexOrThrow("item_image_data"));
        item.image = image;
        return item;
    }

    /**
     * True when at least one channel row has this pushId. The value is bound as a string, so a
     * null argument matches the literal "null". getCount runs the query, so the count is known
     * before the cursor is closed.
     */
    public static boolean hasChannel(Context context, String pushId) {
        String query = String.format(Locale.US, "SELECT * FROM %1$s WHERE %2$s=?", new Object[]{"rsschannels", "pushId"});
        Cursor rawQuery = RssDatabaseHelper.getInstance(context).getWritableDatabase().rawQuery(query, new String[]{String.valueOf(pushId)});
        try {
            boolean hasRows = rawQuery.getCount() > 0;
            rawQuery.close();
            return hasRows;
        } catch (Throwable e) {
            try {
                rawQuery.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
    }

    /**
     * True when any channel has a pushId that is neither NULL nor empty. The %2$s placeholder
     * fills in both conditions with the same column name.
     */
    public static boolean hasPushChannels(Context context) {
        String query = String.format(Locale.US, "SELECT * FROM %1$s WHERE %2$s IS NOT NULL AND %2$s != ''", "rsschannels", "pushId");
        Cursor rawQuery = RssDatabaseHelper.getInstance(context).getWritableDatabase().rawQuery(query, null);
        try {
            boolean hasRows = rawQuery.getCount() > 0;
            rawQuery.close();
            return hasRows;
        } catch (Throwable e) {
            try {
                rawQuery.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
    }

    /**
     * For each stored channel whose push id matches a channel row and has a status in pushStatus,
     * writes "<id>.status" and "<id>.count". For each index i below the count, it also writes
     * "<id>.message.i", "<id>.received.i" and "<id>.relevantdate.i", with times stored as
     * millisecond strings. loadPushStatus reads exactly these keys back. When the count shrinks,
     * keys at higher indexes remain but are never read, because the count limits the reads.
     */
    public static void syncPushStatus(Context context, ServiceApi pushStatus) throws JSONException {
        KeyValueStore openPreferences = Storage.openPreferences("rss_push");
        for (RssFeed feed : new RssDatabase(context).getAllChannels()) {
            String pushId = feed.getId();
            if (RssDatabase.hasChannel(context, pushId) && pushStatus.getString(pushId) != null) {
                String statusKey = pushId + ".status";
                String status = pushStatus.getString(pushId);
                SharedPrefsStore preferences = (SharedPrefsStore) openPreferences;
                preferences.putString(statusKey, status);
                preferences.putString(pushId + ".count", "" + pushStatus.getCount(pushId));
                for (int i = 0; i < pushStatus.getCount(pushId); i++) {
                    preferences.putString(pushId + ".message." + i, pushStatus.getStringAt(pushId, i));
                    preferences.putString(pushId + ".received." + i, "" + pushStatus.getDateTime(pushId, i).getMillis());
                    preferences.putString(pushId + ".relevantdate." + i, "" + pushStatus.getDateTimeAt(pushId, i).getMillis());
                }
            }
        }
    }

    /**
     * Rebuilds the status from the keys written by syncPushStatus. A missing count gives no
     * entries, and the status may be null. Each index below the count must have received and
     * relevantdate keys, or Long.parseLong(null) throws NumberFormatException.
     */
    public static ServiceApi loadPushStatus(String pushId) {
        SharedPrefsStore preferences = (SharedPrefsStore) Storage.openPreferences("rss_push");
        String status = preferences.getString(pushId + ".status");
        String count = preferences.getString(pushId + ".count");
        int countValue = count != null ? Integer.parseInt(count) : 0;
        Vector<FeedPeriod> vector = new Vector<>();
        for (int i = 0; i < countValue; i++) {
            String message = preferences.getString(pushId + ".message." + i);
            long received = Long.parseLong(preferences.getString(pushId + ".received." + i));
            long relevantdate = Long.parseLong(preferences.getString(pushId + ".relevantdate." + i));
            vector.add(new FeedPeriod(message, new DateTime().setMillis(received), new DateTime().setMillis(relevantdate)));
        }
        return new FeedItemList(status, vector);
    }
}
