/*
 * Gson model pairing a display name with its client; the client reference stays reassignable after
 * parsing.
 */
package co.tallato.data.entity.model.config

import com.google.gson.annotations.SerializedName

data class CustomerMobile(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("client")
   var client: Client
)
