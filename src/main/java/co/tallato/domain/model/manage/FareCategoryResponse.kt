/*
 * Wraps the "farecategories" JSON array, which is empty by default.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class FareCategoryResponse(@SerializedName("farecategories") val fareCategories: List<FareCategory> = ArrayList())
