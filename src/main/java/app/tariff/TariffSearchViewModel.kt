/*
 * A TariffLoader that fetches its tariff through TalnolorTariffService and publishes the overview
 * and sub-products from the result. loadFilters starts the request, registering searchCallback. On
 * success the callback fills both values, runs the base filter loading and clears errorMessage. On
 * failure it keeps earlier results, runs the base filter loading only while no overview exists,
 * and sets an error text when a result is given.
 */
package app.tariff

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.NavigationController
import app.data.Named
import app.data.TariffInfo
import app.request.RequestResult
import app.search.callbacks.TalnolorTariffRequestParams
import app.search.callbacks.TalnolorTariffService
import app.search.callbacks.SearchResultCallback
import app.util.AppUtils

class TariffSearchViewModel(
        context: Context, talnolorViewNavigation: NavigationController, tariffSearchRequestParams: TalnolorTariffRequestParams
) : TariffLoader(context) {

    val searchParams = tariffSearchRequestParams

    val searchCallback = object : SearchResultCallback {
        override fun onSearchResult(data: TariffInfo) {
            tariffDetails.value = TariffOverviewBuilder()
                    .buildOverview(context, talnolorViewNavigation, data, false, null)
            tariffItems.value = data.subProducts
            // This calls TariffLoader's loadFilters directly; the override would return at once,
            // because filterVisible is already true by now.
            super@TariffSearchViewModel.loadFilters()
            errorMessage.value = null
        }

        override fun onError2(errorResult: RequestResult?) {
            if (tariffDetails.value == null) {
                super@TariffSearchViewModel.loadFilters()
            }
            errorResult?.let { errorMessage.value = AppUtils.getErrorText(context, it).toString() }
        }

        override fun onData(data: ByteArray) = Unit
        override fun onComplete() = Unit
        override fun onCancel() = Unit
    }

    val tariffDetails = MutableLiveData<TariffOverviewBuilder.TariffOverview>()

    override fun getTariffData(): LiveData<TariffOverviewBuilder.TariffOverview> {
        return tariffDetails
    }

    private val tariffItems = MutableLiveData<List<Named>>()

    override fun getTariffItems(): LiveData<List<Named>> {
        return tariffItems
    }

    override fun loadFilters() {
        if (filterVisible.value == true) {
            return
        }
        // Set before the request starts, so a repeated call during loading does nothing.
        filterVisible.value = true

        val tariffService = TalnolorTariffService(context)
        synchronized(tariffService) {
            tariffService.listeners.add(searchCallback)
        }
        tariffService.getExecutor().execute(tariffService.TariffTask(searchParams))
    }

}
