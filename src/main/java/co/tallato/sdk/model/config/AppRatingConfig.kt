/*
 * Carries the app rating prompt settings, which Gson fills from JSON and which move between
 * components as a Parcel. The fields are var, so they can change after parsing. Built without
 * arguments, every count is 0 and both strings are null.
 */
package co.tallato.sdk.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRatingConfig(
    @SerializedName("no_of_sessions_to_complete")
    @Expose
    var sessions: Int = 0,

    @SerializedName("no_of_pop_ups")
    @Expose
    var noOfPopUps: Int = 0,

    @SerializedName("delay_for_each_pop_up_minutes")
    @Expose
    var delayForEachPopUpMinutes: Int = 0,

    @SerializedName("reset_the_count_minutes")
    @Expose
    var resetTheCountMinutes: Int = 0,

    @SerializedName("feed_back_email")
    @Expose
    var feedBackEmail: String? = null,

    @SerializedName("play_store_link")
    @Expose
    var playStoreLink: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppRatingConfig> = object : Parcelable.Creator<AppRatingConfig> {

            override fun createFromParcel(source: Parcel): AppRatingConfig? {
                // Reads four ints and then two strings in exactly the order writeToParcel emits
                // them. All four ints share a type, so swapping any two would shift values into
                // the wrong fields with no error.
                return AppRatingConfig(
                        sessions = source.readInt(),
                        noOfPopUps = source.readInt(),
                        delayForEachPopUpMinutes = source.readInt(),
                        resetTheCountMinutes = source.readInt(),
                        feedBackEmail = source.readString(),
                        playStoreLink = source.readString())
            }

            override fun newArray(size: Int): Array<AppRatingConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, ignored: Int) {
        with(dest) {
            writeInt(sessions)
            writeInt(noOfPopUps)
            writeInt(delayForEachPopUpMinutes)
            writeInt(resetTheCountMinutes)
            // writeString accepts null, so a missing email or link comes back as null after the
            // round trip.
            writeString(feedBackEmail)
            writeString(playStoreLink)
        }
    }
}
