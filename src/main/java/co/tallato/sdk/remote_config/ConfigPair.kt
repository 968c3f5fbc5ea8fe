/*
 * One remote config entry, read from JSON config_key and config_value.
 */
package co.tallato.sdk.remote_config

import com.google.gson.annotations.SerializedName

data class ConfigPair(
    @SerializedName("config_key")
    val key: String,
    @SerializedName("config_value")
    val value: String
)
