/*
 * A tariff view model that, when constructed, copies the app's pull-refresh and button-refresh
 * settings into refreshing and refreshState.
 */
package app.tariff

import de.talnolor.app.MainConfig

open class TariffConfigAdapterItem(
        tariffListAdapter: TariffLoader
) : TariffViewModel(tariffListAdapter) {
    private val tariffOverview: TariffOverviewBuilder.TariffOverview by lazy { tariffData.value!! }

    init {
        refreshing.value = MainConfig.getInstance()!!.usesHybridOrPullRefresh()
        refreshState.value = MainConfig.getInstance()!!.usesButtonRefresh()
    }
}
