/*
 * Gson maps these three fields to order_type, voucher_code and save_to_device when serializing.
 */
package co.tallato.sdk.model.voucher_code

import com.google.gson.annotations.SerializedName

data class TVMVoucherRedeemRequest(
    @SerializedName("order_type") val orderType: String?,
    @SerializedName("voucher_code") val voucherCode: String?,
    @SerializedName("save_to_device") val saveToDevice: Boolean
)
