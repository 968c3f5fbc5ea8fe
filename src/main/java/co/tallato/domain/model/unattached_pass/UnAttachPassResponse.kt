/*
 * Gson fills this nullable pass list from the "passes" array.
 */
package co.tallato.domain.model.unattached_pass

import co.tallato.sdk.Pass

import com.google.gson.annotations.SerializedName

data class UnAttachPassResponse(

    @SerializedName("passes")
    var passes: List<Pass>?
)
