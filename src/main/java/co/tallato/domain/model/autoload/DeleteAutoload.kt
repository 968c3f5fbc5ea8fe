/*
 * Gson form of the reply to an autoload delete; a missing flag reads false.
 */
package co.tallato.domain.model.autoload

import com.google.gson.annotations.SerializedName

data class DeleteAutoload(
    @SerializedName("is_autoload_deleted") val isAutoloadDeleted: Boolean = false
)
