/*
 * Holds one wallet's names, type, available amount, uuid and load-money flag, filled by Gson from
 * the snake_case keys and passed between Android components as a Parcel. Parcel data is read back
 * by position with no field names, so writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("nick_name") var nickName: String? = null,
    @SerializedName("wallet_nick_name") var walletNickName: String? = null,
    @SerializedName("wallet_type") val walletType: String? = null,
    @SerializedName("available_amount") val availableAmount: Int = 0,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("is_load_money_allowed") val isLoadingMoneyAllowed: Boolean? = false
) : AbstractPaymentMethod() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(nickName)
            writeString(walletNickName)
            writeString(walletType)
            writeInt(availableAmount)
            writeString(uuid)
            // Nullable boolean: a presence flag, followed by the value when present
            isLoadingMoneyAllowed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallet> {
            // Reads three strings, the amount and the uuid in the order they were written, then
            // the flag for the nullable boolean.
            override fun createFromParcel(parcel: Parcel) = Wallet(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let {
                    // A 0 flag means null, and no second int is read. Any other flag reads one
                    // more int, so the pair 1,0 becomes false.
                    if (it != 0)
                        parcel.readInt() != 0
                    else
                        null
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<Wallet>(size)
        }
    }

}
