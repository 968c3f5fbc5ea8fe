/*
 * Gson model pairing the mobilesdk_app_id string with a nested android_client_info object; both
 * stay null when absent.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientInfo {
    @Expose
    @SerializedName("mobilesdk_app_id")
    var mobilesdkAppId: String? = null

    @Expose
    @SerializedName("android_client_info")
    var androidClientInfo: AndroidClientInfo? = null
}
