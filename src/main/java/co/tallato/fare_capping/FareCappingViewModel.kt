/*
 * Loads fare caps through a use case and publishes the list and a display state as live data.
 * getFareCapping sets Loading, awaits the use case on uiScope and passes the result to
 * handleResult. A non-empty list yields the list plus ShowContent, a null or empty list yields
 * ShowNoData, and a failure yields its first error plus Error.
 */
package co.tallato.fare_capping

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_capping.FareCapping
import javax.inject.Inject
import kotlinx.coroutines.launch

class FareCappingViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Filled by the component injection in init.
     */
    @Inject
    lateinit var fareCappingUseCase: GetFareCappingUseCase
    val fareCappingLiveData: MutableLiveData<List<FareCapping>> by lazy {
        MutableLiveData<List<FareCapping>>()
    }
    val displayLiveData: MutableLiveData<Display> by lazy {
        MutableLiveData<Display>()
    }

    init {
        CustomerMobileApp.getComponent().inject(this)
    }

    /**
     * Assigns values directly, which LiveData allows only on the main thread, so uiScope must run
     * there.
     */
    fun getFareCapping() = uiScope.launch {
        displayLiveData.value = Display.EmptyState.Loading()
        val result = fareCappingUseCase(Unit)
        handleResult(result)

    }

    fun handleResult(result: Result<FareCappingResponse>) {
        when (result) {
            is Result.Success -> {
                // When data is null neither live data changes.
                result.data?.let { data ->
                    if (data.fareCappingList.isNullOrEmpty())
                        displayLiveData.value = Display.EmptyState.ShowNoData()
                    else {
                        // The list is published before ShowContent so the adapter exists when
                        // content shows.
                        fareCappingLiveData.value = data.fareCappingList
                        displayLiveData.value = Display.EmptyState.ShowContent()
                    }

                }
            }
            is Result.Failure -> {
                // bmError must hold at least one entry; first() throws on an empty list.
                errorLiveData.value = result.bmError.first()
                displayLiveData.value = Display.EmptyState.Error()
            }

        }
    }
}
