/*
 * Reply envelope that Gson fills from JSON, holding a list of errors, a server time string and a
 * typed payload.
 */
package co.tallato.domain.model.common

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("errors") val errors: List<BMError>,
    @SerializedName("server_time") val serverTime: String,
    @SerializedName("data") val data: T
) {
    /**
     * True when the server sent at least one error.
     */
    fun hasErrors(): Boolean {
        return errors.isNotEmpty()
    }
}
