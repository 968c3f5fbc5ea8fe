/*
 * Carries autoload amounts, config details and two uuid strings, with JSON names for Gson, and can
 * be passed between Android components as a Parcelable. The two amounts are non-null and written
 * as bare ints, and the strings go through writeString, which handles null. Only the nullable
 * config value id needs a presence flag.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletCalendarAutoload(
    @SerializedName("threshold_amount") var autoloadThresholdValue: Int,
    @SerializedName("amount") var autoloadValue: Int,
    @SerializedName("card_uuid") val cardUuid: String?,
    @SerializedName("autoload_config_name") val autoloadConfigName: String?,
    @SerializedName("autoload_config_value_id") val autoloadConfigValueId: Int?,
    @SerializedName("autoload_config_value") val autoloadConfigValue: String?,
    @SerializedName("paypal_uuid") val paypalUuid: String?
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. The fifth int is a presence flag, and the id
     * follows only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoloadThresholdValue)
        parcel.writeInt(autoloadValue)
        parcel.writeString(cardUuid)
        parcel.writeString(autoloadConfigName)
        // For a non-null id, the inner writeInt(1) runs first and then the outer call writes the
        // id, so id 7 gives 1, 7. A null id gives a lone 0, which the constructor reads as absent.
        parcel.writeInt(if (autoloadConfigValueId != null) {
            parcel.writeInt(1)
            autoloadConfigValueId
        } else {
            0
        })
        parcel.writeString(autoloadConfigValue)
        parcel.writeString(paypalUuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletCalendarAutoload> {
            override fun createFromParcel(parcel: Parcel): WalletCalendarAutoload =
                WalletCalendarAutoload(parcel)

            override fun newArray(size: Int): Array<WalletCalendarAutoload?> = arrayOfNulls(size)
        }
    }
}
