/*
 * Implements pass sending by passing the pass UUID and request body unchanged to
 * coroutineOvertureApi, which the OvertureRestApiStore base holds after injection. The call
 * returns at once with a Deferred, so the request's result or error only shows when the caller
 * awaits it.
 */
package co.tallato.data.send_ticket.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.send_pass.SendPassRequest

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class SendPassRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                        overtureRestApi: OvertureRestApi,
                                                        coroutineOvertureApi: CoroutineOvertureApi) :
        OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), SendPassRemoteEntityStore {

    override fun sendPassAsync(passUuid: String, sendPassRequest: SendPassRequest): Deferred<BMResponse> {
        return coroutineOvertureApi.sendPassAsync(passUuid, sendPassRequest)
    }
}
