/*
 * Local notification store contract that extends the remote one, so it serves getNotifications too
 * and lets the repository answer from the cache offline; it adds saving and marking as read.
 */
package co.tallato.data.notification.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification

interface NotificationLocalEntityStore: NotificationRemoteEntityStore, LocalEntityStore {
    suspend fun saveNotifications(notifications:List<Notification>):List<Notification>
    suspend fun markNotificationAsRead(notificationId:String):Response<Boolean>
}
