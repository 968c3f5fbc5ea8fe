/*
 * Implements the pass transfer remote call by delegating to the CoroutineOvertureApi kept by
 * OvertureRestApiStore. The constructor's api argument is only passed up to the superclass, and
 * the method reads the inherited coroutineOvertureApi property.
 */
package co.tallato.data.ticket_storage.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import javax.inject.Inject

/**
 * {@link TransferPassRemoteEntityStore}
 */
class TransferPassRemoteEntityStoreImpl

@Inject constructor(application: Application,
                    overtureRestApi: OvertureRestApi,
                    api: CoroutineOvertureApi
)
    : OvertureRestApiStore(application, overtureRestApi, api), TransferPassRemoteEntityStore
{
    override suspend fun transferPass(passUuid: String, destination: String): Response<TransferPassResponse> =
        coroutineOvertureApi.transferPass(passUuid, destination)
}
