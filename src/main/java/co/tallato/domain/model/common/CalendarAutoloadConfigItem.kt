/*
 * Named calendar autoload option with its list of selectable values, read from JSON.
 */
package co.tallato.domain.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalendarAutoloadConfigItem(
    @SerializedName("autoload_config_name") val configName: String,
    @SerializedName("autoload_config_values") val configValues: List<CalendarAutoloadConfigItemValues>,
) {
    /**
     * Gives only the name, so anything that renders the item through toString shows just that
     * label.
     */
    override fun toString(): String =
        configName
}
