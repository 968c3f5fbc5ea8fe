/*
 * Holds an optional activation restriction UUID from JSON, and parcels it as a single string that
 * may be null.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivationRestrictionException
(
        @SerializedName("activation_restriction_uuid")
        val activationRestrictionUuid : String?
)
    : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(activationRestrictionUuid)
    }


    class Creator : Parcelable.Creator<ActivationRestrictionException>
    {
        /**
         * readString returns null when null was written, which matches the nullable property.
         */
        override fun createFromParcel(parcel: Parcel) =
                ActivationRestrictionException(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ActivationRestrictionException>(size)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationRestrictionException> = Creator()
    }
}
