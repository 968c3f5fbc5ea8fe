/*
 * Fetches fare capping through the coroutine API. The application and both API clients are passed
 * to the OvertureRestApiStore base, which supplies the coroutineOvertureApi member used here.
 */
package co.tallato.data.fare_capping.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response

import javax.inject.Inject

class FareCappingRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(
    application,
    overtureRestApi,
    coroutineOvertureApi
), FareCappingRemoteEntityStore {

    /**
     * Suspends until the API call finishes and returns its Response without any mapping.
     */
    override suspend fun getFareCapping(): Response<FareCappingResponse> = coroutineOvertureApi.getFareCapping()
}
