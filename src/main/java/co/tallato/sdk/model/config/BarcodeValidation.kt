/*
 * Describes how a pass barcode is shown, parsed by Gson from JSON with string-typed format,
 * payload and size fields. The companion constants are plain strings to compare against those
 * fields, and physicalSize stays null when the JSON omits it.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class BarcodeValidation(
    @SerializedName("2d_barcode_type")
    val _2dBarcodeType: String,

    @SerializedName("payload_type")
    val payloadType: String,

    @SerializedName("refresh_rate")
    val refreshRate: Int,

    @SerializedName("barcode_size")
    val barcodeSize: String,

    @SerializedName("physical_size")
    val physicalSize: Int? = null
) {
    companion object {
        const val QR = "QR"
        const val AZTEC = "AZTEC"
        const val NONE = "NONE"
        const val IATA = "IATA"
        const val INIT_PAYLOAD = "INIT Payload"
        const val UIC_NL_PAYLOAD = "UIC-NL PAYLOAD"
        const val IATA_PAYLOAD = "IATA_PAYLOAD"
        const val KAPSCH_PAYLOAD = "KAPSCH PAYLOAD"
        const val ENCRYPTED_PAYLOAD = "ENCRYPTED PAYLOAD"
        /**
         * These values are spelled differently from UIC_NL_PAYLOAD and ENCRYPTED_PAYLOAD above, so
         * a string matching one of a pair does not equal the other.
         */
        const val PRODUCT_UIC_NL_PAYLOAD = "UIC_NL_PAYLOAD"
        const val PRODUCT_ENCRYPTED_PAYLOAD = "encrypted_payload"
        const val BARCODE_SIZE_LARGE = "large"
    }
}
