/*
 * Extends BarcodeValidation with media scheme, media type and an expiration timestamp, and parcels
 * its own fields first, followed by the four inherited strings. Creator reads in that same order:
 * it builds the object from the first three values and then assigns the parent fields inside
 * apply.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class holding barcode validation information: media scheme, media type and barcode expiration.
 */
data class BarcodeValidationV2(
    @SerializedName("media_scheme")
    var mediaScheme: String?,
    @SerializedName("media_type")
    var mediaType: String?,
    @SerializedName("barcode_expiration")
    var barcodeExpiration: Long? = 0L
) : BarcodeValidation() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mediaScheme)
        dest.writeString(this.mediaType)
        // A nullable Long has no direct Parcel form, so a 1 or 0 flag comes before it. For
        // example, null writes only 0, and Creator then reads the 0 and passes null without
        // reading a long.
        this.barcodeExpiration?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        super.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<BarcodeValidationV2> {
        override fun createFromParcel(source: Parcel): BarcodeValidationV2 {
            return BarcodeValidationV2(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readLong() else null
            ).apply {
                barcodeType = source.readString()
                payloadType = source.readString()
                refreshRate = source.readString()
                payloadData = source.readString()
            }
        }

        override fun newArray(size: Int): Array<BarcodeValidationV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
