/*
 * Feeds a tariff loader from an info-box LiveData: each product pushed in supplies the overview
 * and triggers a filter reload.
 */
package app.tariff

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.Named

class InfoBoxTariffLoader(
        context: Context,
        tariffInfoBox: MutableLiveData<TariffOverviewBuilder.TariffProduct>
) : TariffLoader(context) {

    /**
     * No source is added, so it emits nothing.
     */
    private val tariffItems: LiveData<List<Named>> = MediatorLiveData()
    val overviewData = MediatorLiveData<TariffOverviewBuilder.TariffOverview>()

    init {
        // Each new info box replaces the overview and reloads the filters
        overviewData.addSource(tariffInfoBox) {
            // Set before loadFilters, whose filter-data check reads this overview.
            overviewData.value = it.subOverview
            loadFilters()
        }
    }

    override fun getTariffData(): LiveData<TariffOverviewBuilder.TariffOverview> = overviewData

    override fun getTariffItems(): LiveData<List<Named>> = tariffItems
}
