/*
 * Bundles a tariff filter configuration, its stored state, and whether a filter is valid.
 */
package app.tariff

import app.tariff.filter.TariffFilterStore
import de.talnolor.tariff.filters.config.TariffFilterConfig

data class TariffFilterInfo(
    val config: TariffFilterConfig,
    val tariffFilterState: TariffFilterStore,
    val hasValidFilter: Boolean
)
