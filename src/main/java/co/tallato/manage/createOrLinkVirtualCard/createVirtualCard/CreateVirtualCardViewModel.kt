/*
 * Holds the state for creating a virtual card: it loads fare categories and submits a create
 * request with an id and a nickname. Each request runs as a coroutine in uiScope, sets a Loading
 * display first, awaits its use case, and on success clears loading and posts the data to its own
 * LiveData. Failures from both requests go to one error LiveData, tagged 1 for categories and 2
 * for card creation so the observer can tell them apart.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard

import androidx.lifecycle.MutableLiveData

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase
import co.tallato.domain.interactor.manage.VirtualCardUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.FareCategory
import co.tallato.domain.model.manage.FareCategoryResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import javax.inject.Inject

class CreateVirtualCardViewModel @Inject constructor(private val fareMediaCategoriesUseCase: FareMediaCategoriesUseCase,
                                                     private val createVirtualCardUseCase: CreateVirtualCardUseCase) :
        BaseViewModel() {

    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Each LiveData is built on first access, and the view observes them for loading, content and
     * error states.
     */
    val displayLiveData: MutableLiveData<Display> by lazy {
        MutableLiveData<Display>()
    }
    val errorVirtualLiveData: MutableLiveData<Pair<BMError, Int>> by lazy {
        MutableLiveData<Pair<BMError, Int>>()
    }
    val fareMediaCategoriesLiveData: MutableLiveData<List<FareCategory>> by lazy {
        MutableLiveData<List<FareCategory>>()
    }
    val createVirtualCartLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }
    val networkErrorLiveData: MutableLiveData<Pair<Display, Int>> by lazy {
        MutableLiveData<Pair<Display, Int>>()
    }

    fun getFareMediaCategories() = uiScope.launch {

        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)

        // The categories use case takes no input, so an empty request value is passed.
        val getFareMediaCategoriesRequestValues = UseCase.EmptyRequestValues()
        when (val result = fareMediaCategoriesUseCase(getFareMediaCategoriesRequestValues)) {
            is Result.Success -> {
                hideLoading()
                // Null data gives a null response, so observers receive a null list rather than an
                // empty one. Otherwise the categories are copied into a new mutable list.
                val response = result.data as FareCategoryResponse?
                val fareMediaCategories = response?.fareCategories?.toMutableList()
                fareMediaCategoriesLiveData.value = fareMediaCategories
            }
            is Result.Failure -> {
                // Only the first error is kept, and tag 1 marks it as a categories failure.
                errorVirtualLiveData.value = Pair(result.bmError.first(), 1)
            }
            is Result.Loading -> {
                displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            }
        }
    }

    fun createVirtualCard(id : String?,nickname:String) = uiScope.launch {

        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        // The id may be null, and it and the nickname are passed to the use case unchanged.
        val createVirtualCardRequestValues = VirtualCardUseCaseValue(id,nickname)

        when (val result = createVirtualCardUseCase(createVirtualCardRequestValues)) {
            is Result.Success -> {
                hideLoading()
                createVirtualCartLiveData.value = result.data
            }
            is Result.Failure -> {
                // Tag 2 marks a card-creation failure in the shared error LiveData.
                errorVirtualLiveData.value = Pair(result.bmError.first(), 2)
            }
            is Result.Loading -> {
                displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            }
        }

    }

    /**
     * Pairs a connectivity error state with the caller's request type and posts it on its own
     * LiveData rather than on displayLiveData.
     */
    fun showOfflineEmptyLayout(networkRequestType: Int) {
        networkErrorLiveData.value = Pair(Display.EmptyState.Error(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message),
                networkRequestType)
    }
    /**
     * Called after each successful request to replace the Loading state with the content.
     */
    fun hideLoading() {
        displayLiveData.value = Display.EmptyState.ShowContent()
    }
    /**
     * Uses the same error image as the offline case but with sign-in texts, and posts straight to
     * displayLiveData with no request type.
     */
    fun showSignInEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(R.drawable.error_material, R.string.sign_in_required,
                R.string.sign_in_required_message)
    }

}
