/*
 * Describes a fare category with an id, a name and a nullable default flag. Gson maps it from
 * JSON, and it is passed between Android components as a Parcelable. The flag is written as a
 * presence int and then its value, and createFromParcel must read the same sequence back.
 */
package co.tallato.domain.model.manage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FareCategory(@SerializedName(value = "farecategory_id") val fareMediaId: String? = null, @SerializedName(value = "farecategory_name") val fareCategoryName: String? = null, @SerializedName(value = "is_default") var isDefault: Boolean? = false) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(fareMediaId)
            writeString(fareCategoryName)
            // A leading 1 marks a present value, a lone 0 marks null
            isDefault?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareCategory> {
        override fun createFromParcel(source: Parcel): FareCategory {
            // Worked example: false is written as 1,0, so the first int is nonzero and the second
            // read gives false; null is written as 0 alone, so the result is null and no second
            // int is read.
            return FareCategory(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FareCategory?> {
            return arrayOfNulls(size)
        }
    }
}
