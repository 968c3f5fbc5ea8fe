/*
 * Holds pass display and validation settings read from JSON, with each property bound to its
 * snake_case key through Gson's SerializedName. The three row-layout lists default to empty lists,
 * while the other fields must be supplied.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class PassConfiguration(
    @SerializedName("pass_view_row_configuration")
    val passViewRowConfiguration: List<PassViewRowConfiguration> = ArrayList(),
    @SerializedName("fare_medium_view_row_configuration")
    val fareMediumRowConfiguration: List<PassViewRowConfiguration> = ArrayList(),
    @SerializedName("unattached_pass_view_row_configuration")
    val unAttachPassRowRowConfiguration: List<PassViewRowConfiguration> = ArrayList(),
    @SerializedName("barcode_validation")
    val barcodeValidation: BarcodeValidation,
    @SerializedName("photo_validation")
    val photoValidation : PhotoValidation,
    @SerializedName("native_v3_configuration")
    val nativeV3Configuration: NativeV3Configuration,
    @SerializedName("tutorial")
    val tutorialEnabled: Boolean,
    @SerializedName("auto_activation")
    val autoActivation: Boolean,
    @SerializedName("activation_alert")
    val activationAlert: String
) {
    companion object {
        /**
         * The backslash escapes the dollar sign, so the value is literal text starting with $
         * rather than a Kotlin string template.
         */
        @Transient
        const val EARLIEST_EXPIRATION_TIME = "\$earliest_expiration_time"
    }
}
