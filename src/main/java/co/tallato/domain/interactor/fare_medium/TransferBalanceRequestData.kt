/*
 * Gson request body for a balance transfer, serialized under the from_uuid, to_uuid and amount
 * keys.
 */
package co.tallato.domain.interactor.fare_medium

import com.google.gson.annotations.SerializedName

data class TransferBalanceRequestData(
        @SerializedName("from_uuid") val fromUUID: String,
        @SerializedName("to_uuid") val toUUID: String,
        @SerializedName("amount") val amount: Int
)
