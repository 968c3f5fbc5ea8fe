/*
 * Notification repository that reads remotely when online and locally otherwise. When the network
 * is up, the fetched list replaces the local cache, and the list returned is the one the local
 * store saved, so read flags already stored carry over. Offline, or when the remote body lacks a
 * list, the cached rows are served. Saving and marking as read go to the local store only.
 */
package co.tallato.data.notification

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.notification.local.NotificationLocalEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.repository.NotificationRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote  cloudStore: NotificationRemoteEntityStore,
    @Local localStore: NotificationLocalEntityStore)
    : RepositoryImpl<NotificationRemoteEntityStore, NotificationLocalEntityStore>(networkManager, cloudStore, localStore), NotificationRepository{

    override suspend fun saveNotifications(notifications: List<Notification>): List<Notification> {
        return localStore.saveNotifications(notifications)
    }
    override suspend fun getNotifications(): Response<NotificationResponse> {
        // Only the availability flag at call time decides the path, and an exception from the
        // remote call is not caught here.
        if (networkManager.isNetworkAvailable.not())
            return localStore.getNotifications()
        else{
            // A missing body or a missing list leaves the cache as it is, and the cached rows
            // are returned.
            val notifications = remoteStore.getNotifications().data?.notifications?.toMutableList()
                ?: return localStore.getNotifications()
            // Goes through the local store, which wipes the table before inserting this list.
            val response = saveNotifications(notifications)
            return Response(data = NotificationResponse(response))
        }
    }
    override suspend fun markNotificationAsRead(notificationId: String): Response<Boolean> {
        return localStore.markNotificationAsRead(notificationId)
    }

}
