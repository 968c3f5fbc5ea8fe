/*
 * Holds a single "message" string that Gson maps to and from JSON.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class UPassEligibilityResponseData(
    @field:SerializedName("message")
    val message: String
)
