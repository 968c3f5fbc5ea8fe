/*
 * Top-level configuration in which only organization is required, while errors, domain, clients
 * and configuration have defaults.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The empty-list and null defaults apply when Kotlin code calls this constructor without those
 * arguments.
 */
data class Conf(
        @SerializedName("errors")
        val errors:List<Any> = mutableListOf(),
        @SerializedName("domain")
        val domain:Domain? = null,
        @SerializedName("organization")
        val organization:Organization,
        @SerializedName("clients")
        val clients:Clients? = null,

        @SerializedName("configuration")
        val configuration:Configuration? = null)
