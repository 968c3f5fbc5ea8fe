/*
 * Moves an offer's config, title and uuid through an Android Parcel, writing a presence flag
 * before the optional config so the reader knows whether one follows.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferServe(

    @SerializedName("offer_config")
    val offerConfig: OfferConfig? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        offerConfig?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        // Title then uuid must follow the config in exactly this order, since createFromParcel
        // reads them back by position.
        writeString(title)
        writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<OfferServe> {
        // A leading int flags whether an OfferConfig follows
        override fun createFromParcel(parcel: Parcel) = OfferServe(
            if (parcel.readInt() != 0) OfferConfig.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferServe>(size)
    }
}
