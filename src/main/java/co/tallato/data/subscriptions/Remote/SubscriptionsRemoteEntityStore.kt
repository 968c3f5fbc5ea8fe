/*
 * Declares the remote calls for listing subscriptions, optionally filtered by a fare media id, and
 * for cancelling one by uuid with a JSON body.
 */
package co.tallato.data.subscriptions.Remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface SubscriptionsRemoteEntityStore : RemoteEntityStore {
    fun getSubscriptions(fareMediaId: String?): Deferred<BMResponse>
    fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse>
}
