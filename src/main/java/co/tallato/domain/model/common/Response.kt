/*
 * Wraps an API reply with its error list, server time and payload; getErrorIfAny reduces it to one
 * error or null, checking listed errors first, then clock drift, then missing data.
 */
package co.tallato.domain.model.common

import co.tallato.sdk.Utils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Response<out T>(
    @SerializedName("errors") val errors: List<BMError> = ArrayList(),
    @SerializedName("server_time") val serverTime: String? = Utils.convertCalenderToServerTimeString(
        Calendar.getInstance()
    ),
    @SerializedName("data") val data: T?
) {

    fun getErrorIfAny(): BMError? {
        return if (hasErrors()) {
            // Only the first listed error is returned, and a null message becomes an empty string.
            BMError(
                errors.first().code,
                errors.first().message ?: ""
            )
        } else {
            // A null serverTime also takes the out-of-range branch, giving error 122.
            if (serverTime != null && Utils.isServerTimeWithin5MinuteRange(serverTime)) {
                if (data == null) {
                    // No data in the response
                    return BMError(
                        102
                    )
                }
                null
            } else {
                // Device time is out of range of the server time
                BMError(122, "")
            }
        }
    }

    /**
     * The same check, read as a property.
     */
    val errorIfAny: BMError?
        @JvmName("errorIfAny") get() = getErrorIfAny()

    private fun hasErrors(): Boolean {
        return errors.isNotEmpty()
    }
}
