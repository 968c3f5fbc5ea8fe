/*
 * Names the row type for each of three row kinds, mapped from JSON keys; the first two can be
 * reassigned.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class PassViewRowConfiguration (
    @SerializedName("double_item_row_type")
    var doubleItemRowType: RowType,
    @SerializedName("origin_destination_item_row_type")
    var originDestinationItemRowType: RowType,
    @SerializedName("single_item_row_type")
    val singleItemRowType : RowType
)
