package co.tallato.domain.model.autoload

import com.google.gson.annotations.SerializedName

/**
 * The autoload set for one fare medium, if any.
 */
data class FareMediumAutoload(
    @SerializedName("autoload") val autoload: Autoload? = null
)
