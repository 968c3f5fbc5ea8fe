/*
 * Carries a fare medium's stored value, its fares and a transfer time, with Gson key mappings and
 * Parcelable support. The fare list goes into the parcel as a count followed by each Fare's own
 * parcel form. CREATOR rebuilds the list by reading that count and calling Fare.CREATOR once per
 * item.
 */
package co.tallato.domain.model.fare_medium.fare_contents

import android.os.Parcel
import android.os.Parcelable

import co.tallato.domain.model.fare_medium.fares.Fare

import com.google.gson.annotations.SerializedName

/**
 * @property storedValue - Current balance on stored value fare medium
 * @property fares - List<Fare>
 * @property transferTime
 * @constructor Create FareMediumContents
 */
data class FareMediumContents(

        @SerializedName("stored_value")
        var storedValue: String?,
        @SerializedName("fares")
        var fares: List<Fare> = mutableListOf(),
        @SerializedName("transfer_time")
        var transferTime: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(storedValue)
        // The count written first tells createFromParcel how many Fare records follow; an empty
        // list writes 0 and no records.
        parcel.writeInt(fares.size)
        fares.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(transferTime)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FareMediumContents> = object : Parcelable.Creator<FareMediumContents> {

            override fun createFromParcel(source: Parcel): FareMediumContents = FareMediumContents(
                    source.readString(),
                    MutableList(source.readInt()) {
                        Fare.CREATOR.createFromParcel(source)
                    },
                    source.readString()
            )

            override fun newArray(size: Int): Array<FareMediumContents?> = arrayOfNulls(size)

        }
    }

}
