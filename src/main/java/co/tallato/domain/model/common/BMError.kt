package co.tallato.domain.model.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One error of a backend response: its code and, when the server gives one, its message.
 */
@Parcelize
data class BMError(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun fromThrowable(throwable: Throwable): BMError = BmErrorHandler().fromThrowable(throwable)
    }
}
