/*
 * A TariffViewModel that also holds a tariff product, read from the given LiveData on first use.
 */
package app.tariff

import androidx.lifecycle.LiveData

class TariffInfoBoxAdapterItem(
        tariffListAdapter: TariffLoader,
        tariffInfoBox: LiveData<TariffOverviewBuilder.TariffProduct>
) : TariffViewModel(tariffListAdapter) {
    private val tariffInfoBox: TariffOverviewBuilder.TariffProduct by lazy { tariffInfoBox.value!! }
}
