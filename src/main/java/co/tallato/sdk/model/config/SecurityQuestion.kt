/*
 * Holds two flags, block_app_access and is_enabled, both false unless provided.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SecurityQuestion(
    @SerializedName("block_app_access")
    val blockAppAccess: Boolean = false,

    @SerializedName("is_enabled")
    val isEnabled: Boolean = false
)
