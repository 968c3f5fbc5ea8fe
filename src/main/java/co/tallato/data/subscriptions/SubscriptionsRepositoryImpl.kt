/*
 * Gives the domain layer subscription listing and cancellation by forwarding each call to the
 * remote store inherited from RepositoryImpl. Both methods hand back the store's Deferred without
 * awaiting it, so callers await it for the BMResponse. The local store and network manager go only
 * to the base class, and neither is used here.
 */
package co.tallato.data.subscriptions

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SubscriptionsRepository

import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class SubscriptionsRepositoryImpl @Inject constructor(networkManager: NetworkManager,
                                                      @Remote remoteEntityStore: SubscriptionsRemoteEntityStore,
                                                      @Local localEntityStore: SubscriptionsLocalEntityStore) :
        RepositoryImpl<SubscriptionsRemoteEntityStore, SubscriptionsLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore),
        SubscriptionsRepository {

    /**
     * fareMediaId is nullable and is passed through as is, so the remote store decides what a null
     * id means.
     */
    override fun getSubscriptions(fareMediaId: String?): Deferred<BMResponse> {
        return remoteStore.getSubscriptions(fareMediaId)
    }

    /**
     * The JsonObject body is forwarded untouched alongside the subscription uuid, and nothing here
     * checks or builds its contents.
     */
    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> {
        return remoteStore.cancelSubscriptions(uuid, jsonObject)
    }
}
