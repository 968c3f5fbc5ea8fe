/*
 * Wraps the list of Incomm stores found under the JSON key stores and parcels it as a count
 * followed by each store written inline.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncommStoreListResponse(
        @SerializedName("stores") val incommStoreList: List<Incomm>
) : Parcelable {
    /**
     * Reads the count, then rebuilds that many Incomm objects in sequence. For two stores the
     * parcel holds 2 followed by two store bodies, and an empty list holds just 0.
     */
    constructor(parcel: Parcel) : this(
            mutableListOf<Incomm>().apply {
                repeat(parcel.readInt()) {
                    add(Incomm(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(incommStoreList.size)
        incommStoreList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncommStoreListResponse> {
        override fun createFromParcel(parcel: Parcel): IncommStoreListResponse {
            return IncommStoreListResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncommStoreListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
