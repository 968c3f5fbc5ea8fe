/*
 * Pairs a client ID with its organization ID, both read from snake_case JSON keys.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("client_id")
    val clientId:String,
    @SerializedName("organization_id")
    val organizationId:String,
)
