/*
 * Declares fare medium operations in three styles. Listing and reading contents return
 * Observables, virtual card listing and transfer return Deferred values, and removal, state
 * update, autoload config and balance transfer are suspend calls returning Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import kotlinx.coroutines.Deferred
import rx.Observable

interface FareMediumRepository : Repository {
    /**
     * The caller uses loadFromLocalStore to say whether locally stored data is wanted, and
     * queryParameters are passed through as a string map.
     */
    fun getFareMediums(loadFromLocalStore: Boolean, queryParameters: Map<String, String>): Observable<List<FareMedium>>
    fun getAllVirtualCardsAsync(): Deferred<BMResponse>
    suspend fun getAutoLoadConfig(): Response<LoadConfig>
    fun getFareMediumContents(fareMediumUuid: String, loadFromLocalStore: Boolean): Observable<FareMediumContents>
    fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse>
    suspend fun removeFareMedium(fareMediumUuid: String) : Response<Any>
    suspend fun updateFareMediumState(
        fareMediumUuid: String,
        newState: Int
    ) : Response<Any>
    suspend fun transferBalance(transferBalanceRequestData : TransferBalanceRequestData) : Response<Unit>
}
