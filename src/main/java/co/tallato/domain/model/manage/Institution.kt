/*
 * Holds one institution's id and name as Gson reads them from JSON.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class Institution(
    @field:SerializedName("institution_id")
    val institutionId: String,
    @field:SerializedName("name")
    val name: String
)
