/*
 * Loads the store's filter list through the use case and reports the outcome through three
 * LiveData holders. loadFilters posts FETCHING_FILTERS, builds a "FILTER" search body sorted by
 * list_priority ascending, and waits for the use case. It then posts either the filter results or
 * the first error, and finally posts NONE whatever the outcome. postValue is used throughout
 * because the updates come from inside a coroutine.
 */
package co.tallato.buy_tickets.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.PostSearch
import co.tallato.sdk.post_body.Sort

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreFiltersViewModel @Inject constructor(private val storeFilterUseCase: StoreFilterUseCase) :
    ViewModel() {

    val filtersLiveData: MutableLiveData<List<FilterResult>> by lazy { MutableLiveData<List<FilterResult>>() }

    val displayStatus: MutableLiveData<DisplayState> by lazy {
        MutableLiveData<DisplayState>()
    }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }

    enum class DisplayState {
        FETCHING_FILTERS, NONE    }

    fun loadFilters(
        appliedFilters: List<AppliedFilter>,
        fareMediaId: String?
    ): Job {
        // The returned Job lets the caller cancel or join the load. The coroutine is also
        // cancelled when the ViewModel is cleared.
        return viewModelScope.launch {

            displayStatus.postValue(DisplayState.FETCHING_FILTERS)
            val initialSearchBody = prepareRequest(appliedFilters, fareMediaId)
            return@launch when (val result = storeFilterUseCase(
                StoreFilterUseCaseValue(initialSearchBody))
            ) {
                is Result.Success -> {
                    val data = result.data
                    // A Success with null data posts nothing to filtersLiveData, but the display
                    // state is still reset below.
                    data?.let {
                        filtersLiveData.postValue(it.filterResults)
                    }
                }
                is Result.Failure -> {
                    // Only the first error of the list is exposed; first() throws if the failure
                    // carries an empty list.
                    errorLiveData.postValue(result.bmError.first())
                }
                else -> {}
            }.run {

                // This runs after every branch of the when, including the empty else, so the
                // fetching state is always cleared once the use case returns.
                displayStatus.postValue(DisplayState.NONE)
            }
        }
    }

    private fun prepareRequest(appliedFilters: List<AppliedFilter>, fareMediaUuid: String?): PostSearch {
        val sorts: List<Sort>? = listOf(Sort("list_priority", "asc"))
        // toMutableList makes new lists, so the body does not share the caller's appliedFilters
        // list.
        val body = PostSearch(
                "FILTER",
                appliedFilters.toMutableList(),
                sorts.orEmpty().toMutableList(),
                fareMediaUuid
        )
        return body
    }

}
