package co.tallato.sdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The colours a pass or fare medium is drawn in, as "#RRGGBB" strings.
 */
@Parcelize
data class Theme(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("accent_color") val accentColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("primary_text_color") val primaryTextColor: String?,
    @SerializedName("secondary_text_color") val secondaryTextColor: String?
) : Parcelable
