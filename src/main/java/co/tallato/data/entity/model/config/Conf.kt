/*
 * Top-level Gson configuration model grouping domain URLs, organization details and client
 * settings under their JSON keys.
 */
package co.tallato.data.entity.model.config

import com.google.gson.annotations.SerializedName

data class Conf(
    @SerializedName("domain")
    val domain : Domain ,
    @SerializedName("organization")
   val organization: Organization,
   @SerializedName("clients")
   val clients: Clients
)
