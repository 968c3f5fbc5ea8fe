/*
 * SQLCipher cache of notifications in the CachedNotifications table. A save reads the current rows
 * so that incoming notifications with a matching id inherit the stored read flag, deletes every
 * row, then inserts the list one row at a time. Reads query the fixed projection and build each
 * Notification with one shared cursor mapper. Each access is framed by open() and close(), with
 * onOpenRequested taking a writable database from NotificationDbHelper.
 */
package co.tallato.data.notification.local

import android.app.Application
import android.content.ContentValues
import android.text.TextUtils

import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notification.NotificationResponse

import javax.inject.Inject
import javax.inject.Singleton

import net.sqlcipher.Cursor

import rx.functions.Func1

import timber.log.Timber

@Singleton
class NotificationLocalEntityStoreImpl @Inject constructor(application: Application, private val dbHelper: NotificationDbHelper) :
    SQLCipherLocalStore(application.applicationContext), NotificationLocalEntityStore {


    /**
     * Column order for the SELECT in getNotificationSync; the names match the table created by
     * NotificationDbHelper.
     */
    private val projection = arrayOf(
        "id",
        "type",
        "title",
        "teaser",
        "link",
        "body",
        "show_in_tiles",
        "sender_uuid",
        "recipient_uuid",
        "time_created",
        "time_modified",
        "start_date",
        "end_date",
        "read"
    )

    /**
     * Every column is found by name, so the mapper does not depend on projection order.
     * show_in_tiles and read become true only when the stored integer is exactly 1.
     */
    private val notificationMapperFunction = Func1<Cursor, Notification> {
            Notification(
                id = it.getString(it.getColumnIndex("id")),
                type = it.getString(it.getColumnIndex("type")),
                title = it.getString(it.getColumnIndex("title")),
                teaser = it.getString(it.getColumnIndex("teaser")),
                link = it.getString(it.getColumnIndex("link")),
                body = it.getString(it.getColumnIndex("body")),
                showInTiles = it.getInt(it.getColumnIndex("show_in_tiles")) == 1,
                senderUuid = it.getString(it.getColumnIndex("sender_uuid")),
                recipientUuid = it.getString(it.getColumnIndex("recipient_uuid")),
                timeCreated = it.getString(it.getColumnIndex("time_created")),
                timeModified = it.getString(it.getColumnIndex("time_modified")),
                startDate = it.getString(it.getColumnIndex("start_date")),
                endDate = it.getString(it.getColumnIndex("end_date")),
                read = it.getInt(it.getColumnIndex("read")) == 1,
            )
        }

    override suspend fun saveNotifications(notifications: List<Notification>): List<Notification> {
        // Both blocks lock this instance, the same monitor the @Synchronized methods use, so a
        // save never overlaps them.
        synchronized(this) {
            synchronized(this) {
                // Keep the read state of already stored notifications
                val readNotifications = getNotificationSync()
                // Runs after the read so earlier read flags survive, and an exception during the
                // delete is swallowed inside deleteAll.
                deleteAll()
                notifications.forEachIndexed { notificationIndex, notifications ->
                    readNotifications.forEach {
                        if (notifications.id == it.id) {
                            // Mutates the caller's objects, so the returned list carries the
                            // merged read flags: an id stored with read true stays read even if
                            // the server sends false.
                            notifications.read = it.read
                        }
                    }
                    saveNotificationSync(notifications)
                }
            }
        }
        return notifications
    }

    @Synchronized
    private fun saveNotificationSync(notification: Notification): Boolean {
        open()
        val values = ContentValues()
        values.put("id", notification.id)
        values.put("type", notification.type)
        values.put("title", notification.title)
        values.put("teaser", notification.teaser)
        values.put("link", notification.link)
        values.put("body", notification.body)
        values.put("show_in_tiles", notification.showInTiles)
        values.put("sender_uuid", notification.senderUuid)
        values.put("recipient_uuid", notification.recipientUuid)
        values.put("time_created", notification.timeCreated)
        values.put("time_modified", notification.timeModified)
        values.put("start_date", notification.startDate)
        values.put("end_date", notification.endDate)
        values.put("read", if (notification.read) 1 else 0)
        // insert returns -1 on failure, for example when a duplicate id hits the primary key, and
        // saveNotifications ignores this result.
        return database.insert("CachedNotifications", null, values) != -1L
    }


    private fun getNotificationSync(): MutableList<Notification> {
        val notificationQuery = String.format(
            "SELECT %s FROM %s", TextUtils.join(
                ",", projection
            ), "CachedNotifications"
        )
        open()
        val notificationCursor = database.rawQuery(notificationQuery, null)
        Timber.e("getNotification() " + notificationCursor.count)
        close()
        return mapToList(notificationCursor, notificationMapperFunction)
    }

    @Synchronized
    override suspend fun getNotifications(): Response<NotificationResponse> {
        // Returns every cached row in the order the query yields them, with no filtering by date
        // or read state.
        return Response(data = NotificationResponse(notifications = getNotificationSync()))
    }


    private fun getNotificationSync(notificationId: String): Notification {
        return getNotification(notificationId)
    }

    @Synchronized
    private fun getNotification(notificationId: String): Notification {

        val query = "SELECT * FROM " + "CachedNotifications" +
                " WHERE " + "id" + "=?"
        open()
        val notificationCursor = database.rawQuery(query, arrayOf(notificationId))
        close()
        return mapToOne(notificationCursor, this.notificationMapperFunction)
    }
    override suspend fun markNotificationAsRead(notificationId: String): Response<Boolean> {
        val cv = ContentValues()
        cv.put("read",1)
        open()
        // The id is bound as a LIKE pattern, so an id without % or _ matches only itself, ignoring
        // ASCII case. isUpdated is false when no row matched.
        val isUpdated = database.update("CachedNotifications", cv, "id" + " LIKE ?",
            arrayOf(notificationId)) > 0

        close()
        return Response(data = isUpdated)
    }
    override fun deleteAll() {
        try {
            open()
            // A null where clause deletes every row in the table.
            database.delete("CachedNotifications", null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            close()
        }
    }

    override fun onOpenRequested() {
        // Always hands back a writable handle, even for read-only queries.
        database = dbHelper.getSafeDb(true)
    }
}
