/*
 * Implements the remote credit pass store on top of OvertureRestApiStore, which receives the
 * application, the rx API and the coroutine API. The credit pass call uses only the coroutine API.
 */
package co.tallato.data.credit_pass.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class CreditPassRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi),
    CreditPassRemoteEntityStore {
    override fun creditPassAsync(
        creditPassRequest: CreditPassRequest,
        deeplinkJWTToken: String
    ): Deferred<BMResponse> {
        // Both arguments are forwarded unchanged. The returned Deferred is the coroutine API's own
        // result, so awaiting it yields that API's BMResponse or failure.
        return coroutineOvertureApi.creditPassAsync(creditPassRequest, deeplinkJWTToken)
    }
}
