/*
 * Names the SQLite table and its column strings for cached notifications, so table creation and
 * queries share one set of names. Renaming a constant changes the stored schema.
 */
package co.tallato.data.notification.local

import android.provider.BaseColumns

class NotificationPersistenceContract {

    /**
     * Implementing BaseColumns also brings in its _ID and _COUNT constants. NOTIFICATION_ID is a
     * separate column named id, not _ID.
     */
    object NotificationEntry : BaseColumns {
        const val CACHED_NOTIFICATION_TABLE = "CachedNotifications"
        const val NOTIFICATION_ID = "id"
        const val NOTIFICATION_TITLE = "title"
        const val NOTIFICATION_TYPE = "type"
        const val NOTIFICATION_READ = "read"
        const val NOTIFICATION_TEASER = "teaser"
        const val NOTIFICATION_BODY = "body"
        const val NOTIFICATION_START_DATE = "start_date"
        const val NOTIFICATION_END_DATE = "end_date"
        const val NOTIFICATION_SENDER_UUID = "sender_uuid"
        const val NOTIFICATION_RECIPIENT_UUID = "recipient_uuid"
        const val NOTIFICATION_SHOW_IN_TILES = "show_in_tiles"
        const val NOTIFICATION_TIME_CREATED = "time_created"
        const val NOTIFICATION_TIME_MODIFIED = "time_modified"
        const val NOTIFICATION_LINK = "link"
    }

}
