/*
 * Links an existing card by number, nickname and security code through the injected use case, run
 * on uiScope, and publishes the outcome as LiveData. displayLiveData carries the loading, content
 * or error empty state, linkExistingCardLiveData the resulting AddSmartCard, and errorLiveData the
 * failure error. The remaining public methods let callers set the empty state directly.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase
import co.tallato.domain.interactor.manage.LinkExistingCardUseCaseValue
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.AddSmartCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class LinkExistingCardViewModel @Inject constructor(private val linkExistingCardUseCase: LinkExistingCardUseCase) :BaseViewModel() {
    val displayLiveData by lazy { MutableLiveData<Display>() }
    val linkExistingCardLiveData by lazy { MutableLiveData<AddSmartCard>() }


    init {
        CustomerMobileApp.component.inject(this)
    }


    /**
     * Returns the launched Job so the caller can cancel or join it; the loading state is published
     * before the suspend call, so observers see it while the request runs.
     */
    fun linkExistingCard(cardNumber: String, cardNickName: String, securityCode: String): Job {
        return uiScope.launch {
            displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            val response = linkExistingCardUseCase(
                LinkExistingCardUseCaseValue(
                    cardNumber, cardNickName, securityCode
                )
            )

            // A Loading result publishes the same loading state again, so the screen stays in
            // loading.
            when (response) {
                is Result.Loading -> displayLiveData.value =
                    Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
                is Result.Success -> {
                    // Content is restored before the card is set, so observers of the card react
                    // with loading already cleared.
                    hideLoading()
                    linkExistingCardLiveData.value = response.data
                }
                is Result.Failure -> {
                    // Only the first error is forwarded; displayLiveData is left as set above.
                    errorLiveData.value = response.bmError.first()
                }
            }
        }
    }

    fun hideLoading() {
        displayLiveData.value = Display.EmptyState.ShowContent()
    }

    /**
     * Unlike the sign-in state, this error state passes a fourth resource, the retry label.
     */
    fun showOfflineEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message, R.string.autoload_retry)
    }

    fun showSignInEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(R.drawable.error_material, R.string.sign_in_required, R.string.sign_in_required_message)
    }
}
