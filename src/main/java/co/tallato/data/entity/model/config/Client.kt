/*
 * Gson model holding a client identifier read from the client_id key.
 */
package co.tallato.data.entity.model.config

import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("client_id")
    val clientId: String? = null)
