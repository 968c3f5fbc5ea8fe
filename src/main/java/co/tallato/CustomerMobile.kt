/*
 * Gson model for the customer_mobile settings: display and identifier strings, a schemes list, an
 * Android section and several feature flags.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerMobile {
    @Expose
    @SerializedName("client")
    var client: Client? = null

    @Expose
    @SerializedName("display_name")
    var displayName: String? = null

    @Expose
    @SerializedName("identifier")
    var identifier: String? = null

    @Expose
    @SerializedName("reverse_domain")
    var reverseDomain: String? = null

    /**
     * Defaults to an empty list, so reading JSON without this key leaves a list that can be
     * iterated without a null check.
     */
    @Expose
    @SerializedName("schemes")
    var schemes: List<String> = ArrayList()

    @Expose
    @SerializedName("android")
    var android: IAndroid? = null

    /**
     * A missing key leaves this false. The two flags below stay null instead, so they can tell an
     * absent key from false.
     */
    @Expose
    @SerializedName("remote_notification_enabled")
    var notificationEnabled: Boolean = false

    @Expose
    @SerializedName("hacon_sdk_enabled")
    var haconEnabled: Boolean? = null

    @Expose
    @SerializedName("location_enabled")
    var locationEnabled: Boolean? = null
}
