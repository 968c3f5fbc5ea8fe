/*
 * Loader for one connection's tariff screen: the overview is built once from the connection's
 * tariff at construction and never replaced. Filter loading may first refresh the tariff through
 * TariffUpdateTask, depending on MainConfig's refresh mode.
 */
package app.tariff

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.NavigationController
import app.data.Connection
import de.talnolor.app.MainConfig
import de.talnolor.tariff.TariffUpdateTask

class TariffScreenLoader(
        private val lifecycleOwner: LifecycleOwner,
        context: Context,
        talnolorViewNavigation: NavigationController,
        private val connection: Connection
) : TariffResultsViewModel(context, talnolorViewNavigation, connection.tariff) {

    private val data: LiveData<TariffOverviewBuilder.TariffOverview> = MutableLiveData(TariffOverviewBuilder()
            .buildOverview(context, talnolorViewNavigation, connection.tariff, false, connection.reconstructionKey))

    override fun getTariffData(): LiveData<TariffOverviewBuilder.TariffOverview> = data

    override fun loadFilters() {
        // Throws if MainConfig has no instance. In TARIFF_SCREEN mode filterVisible is true while
        // the update runs, and the inherited load starts only from the task's callback.
        if (MainConfig.getInstance()!!.tariffRefreshMode == MainConfig.TariffRefreshMode.TARIFF_SCREEN) {
            filterVisible.postValue(true)
            TariffUpdateTask(lifecycleOwner, context) { super.loadFilters() }.execute(connection)
        } else {
            super.loadFilters()
        }
    }
}
