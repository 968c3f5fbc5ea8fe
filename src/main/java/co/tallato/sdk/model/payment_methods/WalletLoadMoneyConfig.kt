/*
 * Holds the maximum and minimum wallet load amounts and the list of suggested load values, parsed
 * by Gson and sent through Android Parcels. The list sits between the two bounds and is written as
 * its size and then its elements. The reader takes the max, the list and the min in that order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletLoadMoneyConfig(
    @SerializedName("max_wallet_load_value") val maxWalletLoadValue: Int = 0,
    @SerializedName("load_values") val loadValues: List<Int> = arrayListOf(),
    @SerializedName("min_wallet_load_value") val minWalletLoadValue: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(maxWalletLoadValue)
            // If this size does not match the number of elements written, the reader in
            // createFromParcel takes the minimum from the wrong position.
            writeInt(loadValues.size)
            loadValues.forEach { writeInt(it) }
            writeInt(minWalletLoadValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletLoadMoneyConfig> {
            override fun createFromParcel(parcel: Parcel) = WalletLoadMoneyConfig(
                parcel.readInt(),
                ArrayList<Int>().apply {
                    // For example, loadValues [50, 100] with max 500 and min 10 travels as 500, 2,
                    // 50, 100, 10.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<WalletLoadMoneyConfig>(size)
        }
    }

}
