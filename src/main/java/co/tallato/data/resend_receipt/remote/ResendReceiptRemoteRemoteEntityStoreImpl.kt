/*
 * Remote resend-receipt store built on OvertureRestApiStore, which provides both API clients and
 * the application.
 */
package co.tallato.data.resend_receipt.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class ResendReceiptRemoteRemoteEntityStoreImpl @Inject constructor(application: Application, overtureRestApi: OvertureRestApi, coroutineOvertureApi: CoroutineOvertureApi)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), ResendReceiptRemoteEntityStore{
    /**
     * Only the coroutine client is used here, and its Deferred is handed back without being
     * awaited.
     */
    override fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse> {
        return coroutineOvertureApi.resendReceiptAsync(orderUUID)
    }
}
