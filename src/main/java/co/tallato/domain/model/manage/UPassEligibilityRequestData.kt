/*
 * Carries one fare media UUID under the "faremedia_uuid" JSON key.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class UPassEligibilityRequestData(
    @field:SerializedName("faremedia_uuid")
    val fareMediaUuid: String
)
