/*
 * Holds one merchant record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. The parcel layout is the four strings in declaration order, so the constructor
 * and writeToParcel must stay in matching order.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Merchant(
    @Expose
    @SerializedName("id")
    val id : String,
    @Expose
    @SerializedName("name")
    val name : String,
    @Expose
    @SerializedName("logo_url")
    val logoUrl : String?,
    @Expose
    @SerializedName("icon_url")
    val iconUrl : String?,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the !! makes a null id or name in
     * the parcel throw instead of building a Merchant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion is the hook Android uses to rebuild Merchant instances and arrays from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }

}
