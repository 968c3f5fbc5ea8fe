/*
 * Loads the fares held on a fare medium and turns the outcome into screen state published through
 * LiveData. getFares first shows a loading empty state, then asks the injected use case for the
 * medium's contents. A response with fares goes to setFares, which can also be called directly
 * with a list, and the use case's failures go to the inherited errorLiveData. setFares decides
 * between showing the list and a no-data state, and sets the display, analytics and accessibility
 * streams to match.
 */
package co.tallato.manage.available_passes

import androidx.lifecycle.MutableLiveData
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.helpers.ConfHelper
import javax.inject.Inject
import rx.SingleSubscriber

class AvailablePassesViewModel @Inject constructor(val confHelper: ConfHelper) :
    BaseViewModel() {

    @Inject
    lateinit var fareMediumContentUseCase: GetFareMediumContents

    val faresLiveData by lazy {
        MutableLiveData<List<Fare>>()
    }

    val displayLiveData by lazy {
        MutableLiveData<Display>()
    }

    val analyticsStatusMessageLiveData by lazy {
        MutableLiveData<Pair<String, String>>()
    }

    val accessibilityLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The Loading state stays on screen until onSuccess or onError replaces it with content,
     * no-data or an error.
     */
    fun getFares(uuid: String) {

        displayLiveData.value = Display.EmptyState.Loading(
            R.drawable.available_passes_empty_state,
            R.string.loading
        )
        fareMediumContentUseCase.singleExecute(
            FareMediumRequestValues(uuid),
            object : SingleSubscriber<FareMediumContents>() {
                override fun onError(error: Throwable) {
                    errorLiveData.value = BMError.fromThrowable(error)
                }

                override fun onSuccess(t: FareMediumContents?) {
                    // A null response or null fares is reported as an error, not as an empty list,
                    // so it never reaches the no-data state.
                    val fares = t?.fares
                    if (fares != null)
                        setFares(fares.toMutableList())
                    else
                        errorLiveData.value = BMError(0)
                }
            })
    }


    /**
     * An empty list leaves faresLiveData unchanged, so observers keep any earlier list while the
     * no-data state is shown.
     */
    fun setFares(fares: List<Fare>) {

        if (fares.isNotEmpty()) {
            // The analytics pair's first element is "success" in both branches; only the second
            // carries the no-passes text when the list is empty.
            analyticsStatusMessageLiveData.value = "success" to ""
            displayLiveData.value = Display.EmptyState.ShowContent()
            faresLiveData.value = fares
        } else {
            analyticsStatusMessageLiveData.value =
                "success" to getString(R.string.use_tickets_no_available_passes)
            displayLiveData.value =
                Display.EmptyState.ShowNoData(
                    R.drawable.available_passes_empty_state,
                    if (confHelper.useWordingFare) R.string.use_tickets_no_available_passes_fare else R.string.use_tickets_no_available_passes
                )
            accessibilityLiveData.value = true
        }
    }

}
