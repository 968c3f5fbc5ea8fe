/*
 * Declares the one remote call for notifications, a suspend function returning the wrapped
 * NotificationResponse.
 */
package co.tallato.data.notification.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse

interface NotificationRemoteEntityStore : RemoteEntityStore {
    suspend fun getNotifications(): Response<NotificationResponse>
}
