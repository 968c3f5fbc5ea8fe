/*
 * Implements the notification settings remote calls by forwarding each one unchanged to the
 * coroutine API inherited from OvertureRestApiStore. The constructor only passes its three
 * arguments to that base class.
 */
package co.tallato.data.notification_settings.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import javax.inject.Inject

class NotificationSettingsRemoteEntityStoreImpl @Inject constructor(
        application: Application,
        overtureRestApi: OvertureRestApi,
        api :CoroutineOvertureApi
): OvertureRestApiStore(application,overtureRestApi,api) , NotificationSettingsRemoteEntityStore {
    override suspend fun getNotificationSettings(): Response<NotificationSettingsResponse> {
        return coroutineOvertureApi.getNotificationSettings()
    }

    override suspend fun updateNotificationPermissions(notificationSettingTypes: NotificationSettingTypes): Response<BMResponse> {
        // Nothing is checked or copied here. The NotificationSettingTypes argument goes to the API
        // as given, and its BMResponse reply comes back untouched.
        return coroutineOvertureApi.updateNotificationPermissions(notificationSettingTypes)
    }


}
