/*
 * Carries a location, as latitude and longitude strings, plus a list of pass UUIDs. Gson sends it
 * under the `lat`, `lon` and `pass_uuids` keys, and it can also move between Android components as
 * a Parcelable. writeToParcel and createFromParcel must keep the same field order: lat, then lon,
 * then the string list.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostPassActivation(@SerializedName("lat") val lat: String? = null,
                              @SerializedName("lon") val lon: String? = null,
                              @SerializedName("pass_uuids")
                             val passUuids: List<String>? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lat)
        dest.writeString(lon)
        dest.writeStringList(passUuids)
    }

    companion object CREATOR : Parcelable.Creator<PostPassActivation> {
        override fun createFromParcel(parcelIn: Parcel): PostPassActivation {
            // Reads back in the order written. createStringArrayList returns null when a null list
            // was written, so a null passUuids stays null and does not become an empty list.
            val postPassActivation = PostPassActivation(parcelIn.readString(),
                    parcelIn.readString(), parcelIn.createStringArrayList())
            return postPassActivation
        }

        override fun newArray(size: Int): Array<PostPassActivation?> {
            return arrayOfNulls(size)
        }
    }
}
