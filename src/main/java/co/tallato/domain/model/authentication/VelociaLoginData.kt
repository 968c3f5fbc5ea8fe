/*
 * Carries the redirectUrl string that Gson reads from the "redirectUrl" key.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class VelociaLoginData(
    @SerializedName("redirectUrl")
    val redirectUrl: String
)
