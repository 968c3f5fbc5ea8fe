/*
 * Carries the maximum and minimum autoload amounts and the list of offered autoload values, parsed
 * by Gson and sent through Android Parcels. The list is written as its size followed by each
 * element. createFromParcel reads the two limits, then the size, then that many ints, so both
 * methods must keep this order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletAutoLoadConfig(
    @SerializedName("max_wallet_autoload_value") val maxWalletAutoloadValue: Int = 0,
    @SerializedName("min_wallet_autoload_value") val minWalletAutoloadValue: Int = 0,
    @SerializedName("autoload_values") val autoloadValues: List<Int> = arrayListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(maxWalletAutoloadValue)
            writeInt(minWalletAutoloadValue)
            writeInt(autoloadValues.size)
            autoloadValues.forEach { writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletAutoLoadConfig> {
            override fun createFromParcel(parcel: Parcel) = WalletAutoLoadConfig(
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } }
            )
            override fun newArray(size: Int) = arrayOfNulls<WalletAutoLoadConfig>(size)
        }
    }

}
