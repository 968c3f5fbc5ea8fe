/*
 * Models a postal address that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel writes the eight nullable strings in
 * declaration order, and Creator reads them back by position into the constructor, so the two
 * lists must stay in the same order. Swapping two entries would silently move values between
 * fields, for example putting the city into state.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("address_type")
    @field:Expose
    var addressType: String? = null,
    @field:SerializedName("address_uuid")
    @field:Expose
    var addressUuid: String? = null,
    @field:SerializedName("address_line1")
    @field:Expose
    var addressLine1: String? = null,
    @field:SerializedName("address_line2")
    @field:Expose
    var addressLine2: String? = null,
    @field:SerializedName("postal_code")
    @field:Expose
    var postalCode: String? = null,
    @field:SerializedName("city")
    @field:Expose
    var city: String? = null,
    @field:SerializedName("state")
    @field:Expose
    var state: String? = null,
    @field:SerializedName("country")
    @field:Expose
    var country: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString accepts null, so an unset field comes back as null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.addressType)
        dest.writeString(this.addressUuid)
        dest.writeString(this.addressLine1)
        dest.writeString(this.addressLine2)
        dest.writeString(this.postalCode)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.country)
    }

    class Creator: Parcelable.Creator<Address> {
        override fun createFromParcel(source: Parcel): Address =
            Address(
                source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

        override fun newArray(size: Int): Array<Address?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
