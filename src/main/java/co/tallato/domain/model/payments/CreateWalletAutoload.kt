/*
 * Carries a wallet's automatic top-up settings, which Gson writes under snake_case keys, together
 * with the payment entries and the target wallet's uuid.
 */
package co.tallato.domain.model.payments

import co.tallato.sdk.post_body.Payment
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so callers can change values before sending, and autoloadValueId is the
 * only nullable one.
 */
data class CreateWalletAutoload(
        @SerializedName("autoload_value")
        var autoloadValue: Int,
        @SerializedName("autoload_threshold_value")
        var autoloadThresholdValue: Int,
        @SerializedName("is_enable_auto_load")
        var isEnableAutoLoad : Boolean,
        @SerializedName("payments")
        var payments: List<Payment>,
        @SerializedName("wallet_uuid")
        var walletUuid: String,
        @SerializedName("auto_load_value_id")
        var autoloadValueId : Int?)
