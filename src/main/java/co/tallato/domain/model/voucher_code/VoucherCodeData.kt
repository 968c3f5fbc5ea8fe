package co.tallato.domain.model.voucher_code

import com.google.gson.annotations.SerializedName

/**
 * What a redeemed voucher gave: the order it was turned into.
 */
data class VoucherCodeData(
    @SerializedName("order_uuid") val orderUuid: String? = null
)
