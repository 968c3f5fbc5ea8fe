/*
 * Forwards app support email requests to the coroutine API. The constructor's api parameter goes
 * to OvertureRestApiStore, and the method reaches the API through that base class's
 * coroutineOvertureApi member, because constructor parameters are not visible in function bodies.
 */
package co.tallato.data.native_app_support.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import javax.inject.Inject

class NativeAppSupportRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    api: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, api),
    NativeAppSupportRemoteEntityStore {
    override suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse> =
        coroutineOvertureApi.sendAppSupportEmailAsync(params)
}
