/*
 * Tracks a session count, a start date and pop-up history as Gson-mapped fields and flattens them
 * into a Parcel. Creator reads in exactly the write order (int, string, string, int), so any field
 * that is added or reordered must change both methods together.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRatingAndFeedBack(
    @field:SerializedName("sessions")
    @field:Expose
    var sessions: Int = 0,
    @field:SerializedName("startDate")
    @field:Expose
    var startDate: String? = null,
    @field:SerializedName("popUpLastShownDate")
    @field:Expose
    var popUpLastShownDate: String? = null,
    @field:SerializedName("noOfPopUpShown")
    @field:Expose
    var noOfPopUpShown: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two counters are written as primitive ints, so they can never be null, and they
        // default to 0 when the object is constructed without arguments.
        dest.writeInt(this.sessions)
        dest.writeString(this.startDate)
        dest.writeString(this.popUpLastShownDate)
        dest.writeInt(this.noOfPopUpShown)
    }

    class Creator: Parcelable.Creator<AppRatingAndFeedBack> {
        override fun createFromParcel(source: Parcel): AppRatingAndFeedBack =
            AppRatingAndFeedBack(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt()
            )

        override fun newArray(size: Int): Array<AppRatingAndFeedBack?> =
            arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
