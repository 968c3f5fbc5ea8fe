/*
 * Inputs for one tariff search; every field is nullable and only tariffContext can be reassigned.
 */
package app.search.callbacks

import app.data.DateTime
import de.talnolor.data.Location

data class TalnolorTariffRequestParams(
    val origin: Location?,
    val destination: Location?,
    val date: DateTime?,
    var tariffContext: String?,
)
