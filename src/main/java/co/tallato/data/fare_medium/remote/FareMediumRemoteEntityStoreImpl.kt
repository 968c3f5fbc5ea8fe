/*
 * Fetches fare media and their contents from the REST API, and forwards virtual card, state,
 * removal, auto load and balance transfer calls to the coroutine API. The two Observable methods
 * pass responses through the inherited errorHandlingTransformer before unwrapping them. The
 * suspend and Deferred methods return the API results unchanged. Fetching fare mediums also
 * records the server clock offset in the injected SharedPreferences.
 */
package co.tallato.data.fare_medium.remote

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.sdk.Utils
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Preference key under which getFareMediums stores the size of the latest server clock offset.
 */
const val KEY_SERVER_TIME_DIFFERENCE = "server_time_diff"
class FareMediumRemoteEntityStoreImpl @Inject constructor(application: Application, overtureRestApi: OvertureRestApi, coroutineOvertureApi: CoroutineOvertureApi, val sharedPreferences: SharedPreferences) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), FareMediumRemoteEntityStore {
    private val context: Context = application.applicationContext

    override fun getFareMediums(queryParameters: Map<String, String>): Observable<List<FareMedium>> {
        return overtureRestApi.getFareMedium(queryParameters)
                .compose(errorHandlingTransformer)
                .map {
                    // This runs after error handling, so only responses that passed it reach here.
                    // A null serverTime makes the !! throw, and the Observable ends with that
                    // error instead of emitting.
                    val difference = Utils.getTimeDifference(it.serverTime!!)
                    // Only the magnitude is kept, so offsets of -30 and 30 both store 30. apply
                    // writes in the background without blocking the stream.
                    sharedPreferences.edit().putInt(KEY_SERVER_TIME_DIFFERENCE, abs(difference)).apply()
                    it.data.fareMediums
                }

    }

    override fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents> {
        return overtureRestApi.getFareMediumContents(fareMediumUuid)
                .compose(errorHandlingTransformer)
                .map { it.data }
                .map {
                    // A null fares list throws here and ends the stream with an error.
                    FareMediumContents(it.storedValue, it.fares!!, it.transferTime)
                }
    }

    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> {
        return coroutineOvertureApi.getAllVirtualCardsAsync()
    }

    override fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse> {
        return coroutineOvertureApi.transferVirtualCardAsync(fareMediumId, Unit)
    }

    override suspend fun updateFareMediumState(fareMediumUuid: String, newState: Int): Response<Any> {

        // The state is sent as a string, so newState 2 becomes "2" under the key "state".
        return coroutineOvertureApi.updateFareMediaState(mapOf("uuid" to fareMediumUuid, "state" to newState.toString()))
    }

    override suspend fun removeFareMedium(fareMediumUuid: String): Response<Any> {
        return coroutineOvertureApi.removeFareMedia(fareMediumUuid)
    }

    override suspend fun getAutoLoadConfig(): Response<LoadConfig> {
        return coroutineOvertureApi.getAutoLoadConfig()
    }

    override suspend fun transferBalance(transferBalanceRequestData: TransferBalanceRequestData): Response<Unit> {
        return coroutineOvertureApi.transferBalance(transferBalanceRequestData)
    }
}
