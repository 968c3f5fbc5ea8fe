package co.tallato.domain.model.userphoto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The rider's photo as the backend keeps it: the base64 image, its review status and its type.
 */
@Parcelize
data class UserPhoto(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("data") val photoBase64: String? = null,
    @SerializedName("time_created") val timeCreated: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("time_reviewed") val timeReviewed: String? = null,
    @SerializedName("photo_type") val photoType: String? = null
) : Parcelable {

    val data: String?
        get() = photoBase64
}
