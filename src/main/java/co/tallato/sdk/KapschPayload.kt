package co.tallato.sdk

import com.google.gson.annotations.SerializedName

/**
 * The UIC barcode payload of a pass: fare data, activation timestamps and QR code data.
 */
data class KapschPayload(
    @SerializedName("fare_data") val fareData: FareData?,
    @SerializedName("activation_timestamps_data") val activationTimestampsData: ActivationTimestampsData?,
    @SerializedName("qr_code_data") val qrCodeData: QrCodeData?
)
