/*
 * Serves notification settings to the domain layer by passing both the read and the permission
 * update to the remote store. The network manager and the local store go only to RepositoryImpl.
 * No method here reads or writes local data, so every call goes out through the remote store and
 * nothing is cached between calls.
 */
package co.tallato.data.notification_settings

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import co.tallato.domain.repository.NotificationSettingsRepository
import javax.inject.Inject

class NotificationSettingsRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote cloudStore: NotificationSettingsRemoteEntityStore,
    @Local localStore: NotificationSettingsLocalEntityStore
) :
    RepositoryImpl<NotificationSettingsRemoteEntityStore, NotificationSettingsLocalEntityStore>(
        networkManager,
        cloudStore,
        localStore
    ),
    NotificationSettingsRepository {

    /**
     * Returns the remote store's result as is, so callers get the same Response wrapper and any
     * error thrown by the network layer.
     */
    override suspend fun getNotificationsSettings(): Response<NotificationSettingsResponse> =
        remoteStore.getNotificationSettings()

    override suspend fun updateNotificationPermissions(notificationSettingTypes: NotificationSettingTypes): Response<BMResponse> =
        remoteStore.updateNotificationPermissions(notificationSettingTypes)
}
