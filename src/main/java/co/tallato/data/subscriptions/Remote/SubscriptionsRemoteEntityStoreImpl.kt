/*
 * Implements the subscription remote store by forwarding each call unchanged to the
 * CoroutineOvertureApi inherited from OvertureRestApiStore. The Deferred is handed straight back,
 * so callers must await it to get the BMResponse. Nothing here inspects results or handles errors.
 */
package co.tallato.data.subscriptions.Remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class SubscriptionsRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                             overtureRestApi: OvertureRestApi,
                                                             coroutineOvertureApi: CoroutineOvertureApi

): OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), SubscriptionsRemoteEntityStore {

    /**
     * A null fareMediaId is passed on as null rather than rejected.
     */
    override fun getSubscriptions(fareMediaId: String?): Deferred<BMResponse> {
        return coroutineOvertureApi.getSubscriptionsAsync(fareMediaId)
    }

    /**
     * The JSON body is forwarded as given, so the caller builds its contents.
     */
    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> {
        return coroutineOvertureApi.cancelSubscriptionsAsync(uuid, jsonObject)
    }
}
