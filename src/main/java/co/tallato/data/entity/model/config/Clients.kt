/*
 * Gson model wrapping the customer_mobile entry of the clients configuration.
 */
package co.tallato.data.entity.model.config

import com.google.gson.annotations.SerializedName

data class Clients(
    @SerializedName("customer_mobile")
    val customerMobile: CustomerMobile
)
