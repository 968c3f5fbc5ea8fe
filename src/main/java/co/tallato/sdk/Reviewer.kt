/*
 * Carries a reviewer's uuid and name, either of which may be null, and flattens them into a Parcel
 * so a Reviewer can be passed between Android components.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Who reviewed a user photo.
 */
data class Reviewer(
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("name") var name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Reviewer> {
        /**
         * Reads uuid then name, the same order writeToParcel wrote them in.
         */
        override fun createFromParcel(parcel: Parcel): Reviewer = Reviewer(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Reviewer?> = arrayOfNulls(size)
    }
}
