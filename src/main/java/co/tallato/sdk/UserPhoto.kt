package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class represents a photo on a user's account,
 * as well as the data of its review.
 *
 * @property uuid the unique identifier for the photo
 * @property data the image data
 * @property timeCreated the time at which the photo was created
 * @property status the review status of the photo
 * @property reviewer the reviewer of the photo
 * @property timeReviewed the time at which the photo was reviewed
 */
data class UserPhoto (var uuid: String,
                 var data: String,
                 @SerializedName("time_created")
                 var timeCreated: String?,
                 var status: String,
                 var reviewer: Reviewer?,
                 @SerializedName("time_reviewed")
                 var timeReviewed: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
        parcel.writeString(this.data)
        parcel.writeString(this.timeCreated)
        parcel.writeString(this.status)
        // A 1/0 flag tells the reader whether reviewer data follows. Without it, a null reviewer
        // could not be told apart from the next field.
        if (this.reviewer != null) {
            parcel.writeInt(1)
            this.reviewer?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.timeReviewed)
    }

    class Creator : Parcelable.Creator<UserPhoto> {
        override fun createFromParcel(source: Parcel): UserPhoto = with(source) {
            // Arguments are evaluated left to right, matching the write order. The reviewer is
            // read inline through Reviewer.CREATOR, so it must mirror Reviewer.writeToParcel.
            return UserPhoto(readString(), readString(), readString(), readString(), if (readInt() != 0) Reviewer.CREATOR.createFromParcel(source) else null, readString())
        }

        override fun newArray(size: Int): Array<UserPhoto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPhoto> = Creator()
    }
}
