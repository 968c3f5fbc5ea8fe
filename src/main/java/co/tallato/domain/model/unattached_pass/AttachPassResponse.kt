/*
 * Holds the "success" flag read by Gson, defaulting to true.
 */
package co.tallato.domain.model.unattached_pass

import com.google.gson.annotations.SerializedName

data class AttachPassResponse(

    @SerializedName("success")
    val success: Boolean = true
)
