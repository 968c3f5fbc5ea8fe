/*
 * Payload holding the JSON organization_config array as ConfigPair entries.
 */
package co.tallato.sdk.remote_config

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
        @SerializedName("organization_config")
        val organizationConfig: List<ConfigPair>
)
