/*
 * Stores notifications, fetches them and marks one as read by its ID.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notification.NotificationResponse

interface NotificationRepository : Repository {

    /**
     * saveNotifications returns a plain list rather than a Response, unlike the other two calls.
     */
    suspend fun saveNotifications(notifications: List<Notification>): List<Notification>
    suspend fun getNotifications(): Response<NotificationResponse>
    suspend fun markNotificationAsRead(notificationId: String): Response<Boolean>

}
