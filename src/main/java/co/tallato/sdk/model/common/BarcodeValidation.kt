/*
 * Carries a barcode type, payload type, refresh rate and payload data, mapped from JSON by Gson
 * and parcelled as four nullable strings. The class is open so that BarcodeValidationV2 can extend
 * it. That subclass calls this writeToParcel after writing its own fields and then reads these
 * four strings itself, so the order here is also shared with its Creator.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class BarcodeValidation(
        @SerializedName("2d_barcode_type")
        var barcodeType: String? = null,
        @SerializedName("payload_type")
        var payloadType: String? = null,
        @SerializedName("refresh_rate")
        var refreshRate: String? = null,
        @SerializedName("payload_data")
        var payloadData: String? = null
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.barcodeType)
                dest.writeString(this.payloadType)
                dest.writeString(this.refreshRate)
                dest.writeString(this.payloadData)
        }

        class Creator : Parcelable.Creator<BarcodeValidation>{
                override fun createFromParcel(source: Parcel): BarcodeValidation {
                        return BarcodeValidation(source.readString(),
                                source.readString(), source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<BarcodeValidation?> {
                        return arrayOfNulls(size)
                }

        }

        companion object {
                /**
                 * This CREATOR builds only BarcodeValidation instances, so it cannot restore
                 * fields that belong to a subclass.
                 */
                @JvmField
                val CREATOR = Creator()

        }
}
