/*
 * Holds a list of SelectOption values that Gson fills from the "allOptions" key, and lets the list
 * cross an Android Parcel. The parcel form is a count followed by each option's own form, so the
 * write and read paths must keep that order.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectData(
    @SerializedName("allOptions") var allOptions : MutableList<SelectOption> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectData> = object : Parcelable.Creator<SelectData> {
            override fun createFromParcel(source: Parcel): SelectData {
                val allOptions = mutableListOf<SelectOption>()
                // A count of 0 skips the loop and yields an empty list.
                val count = source.readInt()
                repeat(count){
                    allOptions.add(SelectOption.CREATOR.createFromParcel(source))
                }
                return SelectData(allOptions)
            }

            override fun newArray(size: Int): Array<SelectData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allOptions.count())
        allOptions.forEach {
            it.writeToParcel(dest,0)
        }
    }

}
