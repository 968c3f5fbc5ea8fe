/*
 * Pairs a language with a product label name, readable by Gson through the serialized names and
 * passable between Android components as a Parcelable. writeToParcel writes language and then
 * name, and Creator reads them back in that same order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslatedProductLabelNames (
        @SerializedName("language")
        var language: String? = null,

        @SerializedName("name")
        var name: String? = null
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(this@TranslatedProductLabelNames.language)
        writeString(this@TranslatedProductLabelNames.name)
    }

    class Creator : Parcelable.Creator<TranslatedProductLabelNames> {
        override fun createFromParcel(source: Parcel): TranslatedProductLabelNames = with(source) {
            return TranslatedProductLabelNames(readString(), readString())
        }

        override fun newArray(size: Int): Array<TranslatedProductLabelNames?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Parcelable mechanism needs in
         * order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TranslatedProductLabelNames> = Creator()
    }
}
