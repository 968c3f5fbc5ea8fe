/*
 * Gson form of a PIN change reply; success reads false when the reply leaves it out.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class ChangePinData(
    @SerializedName("success") val success: Boolean = false
)
