/*
 * Holds the offered autoload threshold values and their maximum and minimum, parsed by Gson and
 * sent through Android Parcels. Unlike the other wallet configs, it writes the list first, as a
 * size followed by its elements, and then the two bounds. createFromParcel must read them in that
 * same order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletAutoLoadThresholdConfig(
    @SerializedName("autoload_threshold_values") val autoLoadThresholdValues: List<Int> = arrayListOf(),
    @SerializedName("max_autoload_threshold_value") val maxAutoLoadThresholdValue: Int = 0,
    @SerializedName("min_autoload_threshold_value") val minAutoLoadThresholdValue: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The size comes before the elements so the reader knows how many ints belong to the
            // list before it reads the max and min.
            writeInt(autoLoadThresholdValues.size)
            autoLoadThresholdValues.forEach { writeInt(it) }
            writeInt(maxAutoLoadThresholdValue)
            writeInt(minAutoLoadThresholdValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletAutoLoadThresholdConfig> {
            override fun createFromParcel(parcel: Parcel) = WalletAutoLoadThresholdConfig(
                ArrayList<Int>().apply {
                    // Each pass reads one element. A size of 0 skips the loop, so the next int
                    // read is the maximum.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<WalletAutoLoadThresholdConfig>(size)
        }
    }

}
