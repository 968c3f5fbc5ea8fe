/*
 * Gson model wrapping the customer_mobile entry, which is null if the JSON lacks it.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Clients {
    @Expose
    @SerializedName("customer_mobile")
    var customerMobile: CustomerMobile? = null
}
