/*
 * Holds a consolidated amount, a currency code and a list of wallets that Gson fills from JSON,
 * and copies them through an Android Parcel by hand. Only the amount has a presence flag. The
 * wallet list cannot be null, so it is written as a bare count followed by each wallet's body. The
 * currency string comes last.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoredWallets(
        @SerializedName("consolidated_amount")
        val consolidatedAmount:Int?=null,
        @SerializedName("wallets")
        val wallets:List<Wallet> = ArrayList(),
        @SerializedName("currency_code")
        val currencyCode:String? = null

): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(consolidatedAmount != null){
            dest.writeInt(1)
            dest.writeInt(consolidatedAmount)
        }else{
            dest.writeInt(0)
        }
        dest.writeInt(wallets.size)
        wallets.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(currencyCode)
    }

    class Creator : Parcelable.Creator<StoredWallets> {
        override fun createFromParcel(source: Parcel): StoredWallets = StoredWallets(
                if(source.readInt() == 0) null else source.readInt(),
                (1..source.readInt()).mapTo(ArrayList(), {
                    Wallet.CREATOR.createFromParcel(source)
                }),
                source.readString())

        override fun newArray(size: Int): Array<StoredWallets?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoredWallets> = Creator()
    }
}
