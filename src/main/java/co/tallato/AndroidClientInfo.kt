/*
 * Gson model for the android_client_info object, holding its package_name.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AndroidClientInfo {

    @Expose
    @SerializedName("package_name")
    var packageName: String? = null
}
