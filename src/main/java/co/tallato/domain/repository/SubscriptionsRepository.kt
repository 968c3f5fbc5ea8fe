/*
 * Lists subscriptions, optionally for one fare media ID, and cancels a subscription by UUID with a
 * JSON body; both return Deferred.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface SubscriptionsRepository : Repository {
    fun getSubscriptions(fareMediaId: String?): Deferred<BMResponse>
    fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse>
}
