/*
 * Caches the loader's overview on first access; throws if still unset.
 */
package app.tariff

class FilterTariffViewModel(tariffListAdapter: TariffLoader) : TariffViewModel(tariffListAdapter) {

    val tariffOverview by lazy { tariffData.value!! }
}
