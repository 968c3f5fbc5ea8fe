/*
 * Wraps the "institutions" JSON array as a list of Institution entries.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class InstitutionListData(
        @field:SerializedName("institutions")
        val institutions: List<Institution>
)
