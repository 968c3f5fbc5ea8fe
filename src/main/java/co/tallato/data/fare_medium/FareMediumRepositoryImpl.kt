/*
 * Serves fare mediums and their contents by choosing between the remote and local stores, and runs
 * virtual card, state and balance actions against the remote store. The two Rx reads use the
 * network only when it is available and the caller has not asked for local data. On that path they
 * save the fetched results locally before emitting them; otherwise they read from the local store.
 * The coroutine methods call the remote store, and only the state update also changes the local
 * copy.
 */
package co.tallato.data.fare_medium

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.repository.FareMediumRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred

import rx.Observable

import timber.log.Timber

@Singleton
class FareMediumRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote remoteStore: FareMediumRemoteEntityStore,
    @Local localStore: FareMediumLocalEntityStore
) : RepositoryImpl<FareMediumRemoteEntityStore, FareMediumLocalEntityStore>(networkManager, remoteStore, localStore),
    FareMediumRepository {

    /**
     * Writes the fetched list locally; the Observable this returns is what getFareMediums emits on
     * the remote path.
     */
    private fun saveFareMediums(fareMediums: List<FareMedium>): Observable<List<FareMedium>> =
        localStore.saveFareMediums(fareMediums)

    override fun getFareMediums(
        loadFromLocalStore: Boolean,
        queryParameters: Map<String, String>
    ): Observable<List<FareMedium>> =
        if (networkManager.isNetworkAvailable && (!loadFromLocalStore)) {
            remoteStore.getFareMediums(queryParameters)
                .doOnNext { t -> Timber.d("FareMedium from API: %d", t.size) }
                .flatMap { t -> saveFareMediums(t) }
        } else {
            localStore.getFareMediums()
                .doOnNext { t -> Timber.d("FareMedium from Local: %d", t.size) }
        }

    override fun getFareMediumContents(fareMediumUuid: String, loadFromLocalStore: Boolean): Observable<FareMediumContents> =
        if (networkManager.isNetworkAvailable && (!loadFromLocalStore)) {
            // Emits whatever saveFareMediumContents emits for this fareMediumUuid; the log line
            // prints the fetched contents, not the saved result.
            remoteStore.getFareMediumContents(fareMediumUuid)
                .flatMap { fareMediumContents ->
                    localStore.saveFareMediumContents(fareMediumUuid, fareMediumContents)
                        .doOnNext { Timber.d("FareMediumContents after saving from API: %s", fareMediumContents.toString()) }
                }
        } else {
            localStore.getFareMediumContents(fareMediumUuid)
                .doOnNext { t -> Timber.d("FareMediumContents after saving from storage: %s", t.toString()) }
        }


    /**
     * The virtual card calls go straight to the remote store with no network check.
     */
    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> = remoteStore.getAllVirtualCardsAsync()

    override fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse> =
        remoteStore.transferVirtualCardAsync(fareMediumId)

    override suspend fun updateFareMediumState(fareMediumUuid: String, newState: Int): Response<Any> {
        val response = remoteStore.updateFareMediumState(fareMediumUuid, newState)
        // Mirror the new state locally only when the remote update succeeded
        if (response.errorIfAny == null) {
            localStore.updateFareMediumState(fareMediumUuid, newState)
        }
        // The remote response is returned as is, whether or not the local update ran.
        return response
    }

    /**
     * Only the remote store is called; this method makes no localStore call.
     */
    override suspend fun removeFareMedium(fareMediumUuid: String): Response<Any> =
        remoteStore.removeFareMedium(fareMediumUuid)

    override suspend fun getAutoLoadConfig(): Response<LoadConfig> = remoteStore.getAutoLoadConfig()

    override suspend fun transferBalance(transferBalanceRequestData: TransferBalanceRequestData): Response<Unit> =
        remoteStore.transferBalance(transferBalanceRequestData)
}
