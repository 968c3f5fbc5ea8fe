/*
 * Root of a Gson model tree: clients leads through customer_mobile down to the client id,
 * alongside the domain and organization sections.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @ignore
 */
class Conf {
    @Expose
    @SerializedName("clients")
    var clients: Clients? = null

    @Expose
    @SerializedName("domain")
    var domain: Domain? = null

    @Expose
    @SerializedName("organization")
    var organization: Organization? = null
}
