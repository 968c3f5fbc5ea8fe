/*
 * Holds a customer's mobile app settings, decoded by Gson from snake_case JSON keys, and groups
 * sign-in, notification, client and Android options into one object.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * schemes and socialSignInList default to new empty mutable lists when built in Kotlin without
 * them, while infoIconScreenList has no default and must be passed. The lists are mutable, so any
 * holder can change their contents.
 */
data class CustomerMobile(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("hacon_sdk_enabled")
    val isHaconSdkEnabled: Boolean?,
    @SerializedName("location_enabled_webview")
    val isWebViewLocationEnabled: Boolean?,
    @SerializedName("remote_notification_enabled")
    val remoteNotificationEnabled: Boolean,
    @SerializedName("authentication_method")
    val authenticationMethod: String,
    @SerializedName("client")
    val client: Client,
    @SerializedName("schemes")
    val schemes: MutableList<String> = mutableListOf(),
    @SerializedName("android")
    val android: Android,
    @SerializedName("display_signin_logo")
    val shouldShowLogoInSignin: Boolean,
    @SerializedName("terms_and_conditions")
    val termsAndConditions: String,
    @SerializedName("social_signin_options")
    val socialSignInList: MutableList<String> = mutableListOf(),
    @SerializedName("is_new_store_screen")
    val isNewStoreScreen: Boolean?,
    @SerializedName("faremedia_last_update_label")
    val fareMediaLastUpdateLabel: Map<String, String>?,
    @SerializedName("info_icon_screen_list")
    val infoIconScreenList: MutableList<String>
)
