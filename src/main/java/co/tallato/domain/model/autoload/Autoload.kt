package co.tallato.domain.model.autoload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An autoload rule: when the balance of the fare medium or wallet falls below the threshold, the
 * value is loaded from the payment method.
 */
@Parcelize
data class Autoload(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("faremedia_id") val faremediaId: String? = null,
    @SerializedName("wallet_uuid") val walletUuid: String? = null,
    @SerializedName("autoload_value") val autoloadValue: Int? = null,
    @SerializedName("autoload_threshold_value") val autoloadThresholdValue: Int? = null,
    @SerializedName("payment_method_uuid") val paymentMethodUuid: String? = null
) : Parcelable
