/*
 * Gson model for a domain entry: the accounts and overture server URLs plus a type, each null when
 * its key is missing.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Domain {

    @SerializedName("accounts_url")
    @Expose
    var accountsUrl: String? = null

    @SerializedName("overture_url")
    @Expose
    var overtureUrl: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

}
