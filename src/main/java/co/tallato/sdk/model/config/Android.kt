/*
 * Maps the JSON build_identifiers array, with an empty list when constructed without it.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("build_identifiers")
    val buildIdentifiers: List<BuildIdentifier> = ArrayList()
)
