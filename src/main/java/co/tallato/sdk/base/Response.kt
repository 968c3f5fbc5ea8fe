/*
 * Generic envelope for an API reply, mapped from the errors, server_time and data JSON keys.
 * getErrorIfAny reduces it to at most one BMError, and server-reported errors take priority over
 * the server-time check.
 */
package co.tallato.sdk.base

import co.tallato.sdk.BMError
import co.tallato.sdk.Utils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Response<out T>(
    @SerializedName("errors")
    val errors: MutableList<BMError> = mutableListOf(),
    @SerializedName("server_time")
    val serverTime: String? = Utils.convertCalenderToServerTimeString(Calendar.getInstance()),
    @SerializedName("data")
    val data: T?
) {
    fun getErrorIfAny(): BMError? {
        return if (hasErrors()) {
            BMError(errors.first().code, errors.first().message ?: "")
        } else if (serverTime != null && Utils.isServerTimeWithin5MinuteRange(serverTime)) {
            null
        } else {
            // Reached when serverTime is null or outside Utils' five-minute range, so a reply with
            // no errors can still fail.
            BMError(122, "")
        }
    }

    /**
     * The same check, read as a property.
     */
    val errorIfAny: BMError?
        @JvmName("errorIfAny") get() = getErrorIfAny()

    private fun hasErrors(): Boolean = errors.isNotEmpty()
}
