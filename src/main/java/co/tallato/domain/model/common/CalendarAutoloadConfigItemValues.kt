/*
 * Id and value pair whose toString gives only its value text.
 */
package co.tallato.domain.model.common

import androidx.annotation.Keep

@Keep
data class CalendarAutoloadConfigItemValues(
    val id: Int,
    val value: String
) {
    override fun toString(): String = value
}
