/*
 * A TariffLoader for a tariff that is already loaded. Its overview and sub-products are worked out
 * once at construction and published as LiveData. Nothing in this class updates them later.
 */
package app.tariff

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.NavigationController
import app.data.Named
import app.data.TariffInfo

open class TariffResultsViewModel(
        context: Context, talnolorViewNavigation: NavigationController, tariff: TariffInfo
) : TariffLoader(context) {

    private val tariffItems = MutableLiveData(tariff.subProducts)

    /**
     * buildOverview runs eagerly on the constructing thread.
     */
    private val tariffDetails: LiveData<TariffOverviewBuilder.TariffOverview> =
            MutableLiveData(TariffOverviewBuilder()
                    .buildOverview(context, talnolorViewNavigation, tariff, false, null))

    override fun getTariffData(): LiveData<TariffOverviewBuilder.TariffOverview> {
        return tariffDetails
    }

    override fun getTariffItems(): LiveData<List<Named>> {
        return tariffItems
    }

}
