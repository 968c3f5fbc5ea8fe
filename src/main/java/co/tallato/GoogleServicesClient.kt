/*
 * Gson model wrapping one entry's client_info object, null when absent.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoogleServicesClient {

    @SerializedName("client_info")
    @Expose
    var clientInfo: ClientInfo? = null

}
