package co.tallato.data.fare_medium.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Methods here mix Rx Observables, Deferreds and suspend functions, so each caller must wait on a
 * result in the way its return type demands. getFareMediums sends no query parameters unless some
 * are passed.
 */
interface FareMediumRemoteEntityStore : RemoteEntityStore {
    /**
     * This method returns Fare medium objects .
     */
    fun getFareMediums(queryParameters: Map<String, String> = emptyMap()): Observable<List<FareMedium>>

    /**
     * this method returns all fare medium content such as fares, stored value etc
     */
    fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents>

    /**
     * this method returns all virtual cards
     */
    fun getAllVirtualCardsAsync(): Deferred<BMResponse>

    /**
     * This method transfers the virtual card with [fareMediumId]
     */

    fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse>


    /**
     * This method changes the state of the fare medium with [fareMediumUuid]
     */

    suspend fun updateFareMediumState(fareMediumUuid: String, newState: Int): Response<Any>

    /**
     * This method removes the card corresponding to [fareMediumUuid]
     */

    suspend fun removeFareMedium(fareMediumUuid: String): Response<Any>



    /**
     *  This method returns configuration for AutoLoad.
     */

    suspend fun getAutoLoadConfig(): Response<LoadConfig>

    /**
     * The Unit body means callers learn only whether the transfer succeeded or failed, not any new
     * balances.
     */
    suspend fun transferBalance(transferBalanceRequestData: TransferBalanceRequestData): Response<Unit>

}
