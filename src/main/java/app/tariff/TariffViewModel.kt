/*
 * Turns a TariffLoader's LiveData into view state: overview, items and error messages pass
 * straight through, while filter, refresh and spinner flags are derived by mapping. The refreshing
 * and refreshState flags are held here, not in the loader.
 */
package app.tariff

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.Named

abstract class TariffViewModel(tariffLoader: TariffLoader) : ViewModel() {

    val loader = tariffLoader

    val tariffData: LiveData<TariffOverviewBuilder.TariffOverview> = tariffLoader.getTariffData()

    /**
     * Recomputed only when filterVisible emits, reading refreshing at that moment; e.g. visible
     * true with refreshing false gives true.
     */
    val filterEnabled = Transformations.map(tariffLoader.filterVisible) { !refreshing.value!! && it }
    val filterPresent = Transformations.map(tariffLoader.filterResult, NonNullPredicate)
    val refreshing = MutableLiveData<Boolean>(false)
    val refreshEnabled = Transformations.map(tariffLoader.filterVisible) { refreshing.value!! && it }
    val refreshState = MutableLiveData<Boolean>(false)
    val errorMessage = tariffLoader.errorMessage
    /**
     * Null while items are null, else whether any exist.
     */
    val filterPresentFlag = Transformations.map(tariffLoader.getTariffItems(), NonEmptyMapper)
    val tariffItems = tariffLoader.getTariffItems()
    val spinnerVisible = Transformations.map(tariffItems, NonEmptyListMapper)
    val spinnerHidden = Transformations.map(spinnerVisible, InvertBooleanMapper)


    protected object NonEmptyMapper : Function<List<Named>?, Boolean?> {
        override fun apply(tariffItems: List<Named>?) = tariffItems?.isNotEmpty()
    }

    private object NonEmptyListMapper : Function<List<Named>?, Boolean> {
        override fun apply(tariffItems: List<Named>?): Boolean {
            tariffItems ?: return false
            // Exactly one item without a value, or no items at all
            if (tariffItems.fold(0) { accumulator, item -> if (item.name == null) accumulator + 1 else accumulator } == 1) return true
            return tariffItems.isEmpty()
        }
    }

    private object InvertBooleanMapper : Function<Boolean?, Boolean?> {
        /**
         * A null input stays null.
         */
        override fun apply(bool: Boolean?) = bool?.not()
    }

    private object NonNullPredicate : Function<TariffFilterInfo?, Boolean?> {
        override fun apply(input: TariffFilterInfo?) = input != null
    }
}
