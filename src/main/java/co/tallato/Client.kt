/*
 * Gson model holding one client_id string, null when the key is missing.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Client {
    @Expose
    @SerializedName("client_id")
    var clientId: String? = null
}
