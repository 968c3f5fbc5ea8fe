/*
 * Gson maps the JSON "passes" array into this nullable list.
 */
package co.tallato.domain.model.ticket_storage

import co.tallato.sdk.Pass

import com.google.gson.annotations.SerializedName

data class TransferPassResponse(
    @SerializedName("passes")
    var passes: List<Pass>?
)
