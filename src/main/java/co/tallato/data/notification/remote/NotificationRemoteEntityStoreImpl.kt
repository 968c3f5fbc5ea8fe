/*
 * Fetches notifications from the network by handing the call straight to the coroutine API of the
 * OvertureRestApiStore base class, with no caching or mapping.
 */
package co.tallato.data.notification.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse
import javax.inject.Inject

class NotificationRemoteEntityStoreImpl @Inject constructor(
        application: Application,
        overtureRestApi: OvertureRestApi,
        api :CoroutineOvertureApi
):OvertureRestApiStore(application, overtureRestApi,api) ,NotificationRemoteEntityStore {
    override suspend fun getNotifications(): Response<NotificationResponse> {
        // coroutineOvertureApi is an inherited member, and the api argument only reaches the base
        // constructor. The result and any error pass through unchanged.
        return coroutineOvertureApi.getNotifications()
    }

}
