/*
 * A TariffViewModel over a TariffLoader, adding only a lazily read overview.
 */
package app.tariff

class TariffDetailsAdapterItem(
        tariffListAdapter: TariffLoader
) : TariffViewModel(tariffListAdapter) {
    private val tariffOverview: TariffOverviewBuilder.TariffOverview by lazy { tariffData.value!! }
}
