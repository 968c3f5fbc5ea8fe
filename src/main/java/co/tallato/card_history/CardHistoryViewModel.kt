/*
 * Loads pages of a fare medium's transactions through TransactionsUseCase and publishes the
 * results to the UI as LiveData. displayLiveData carries display states: loading, progress bar,
 * content or error layouts. transactionsLiveData carries each non-empty page. Each call to
 * getTransactionsList runs in uiScope. Exceptions thrown inside it go to handler, and results
 * returned by the use case are handled inline. hasTransactions persists across calls, so an empty
 * later page keeps the list already shown instead of switching to the no-history state.
 */
package co.tallato.card_history

import android.view.View
import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.manage.TransactionRequestValues
import co.tallato.domain.interactor.manage.TransactionsUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.Transaction
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CardHistoryViewModel @Inject constructor(
        private val transactionsUseCase: TransactionsUseCase
) : BaseViewModel() {

    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val transactionsLiveData: MutableLiveData<List<Transaction>> by lazy {
        MutableLiveData<List<Transaction>>()
    }

    /**
     * Set to true by the first non-empty page and never reset here. From then on, an empty page no
     * longer shows the no-history error.
     */
    private var hasTransactions: Boolean = false

    /**
     * Injects viewmodel dependencies
     */
    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Error handling
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is UnknownHostException -> showOfflineEmptyLayout()
            else -> {
                // Thrown exceptions skip the final ProgressBar(GONE) in getTransactionsList, so
                // the handler hides the progress bar itself after showing the error.
                displayLiveData.value = Display.EmptyState.Error(
                        errorImageDrawable = R.drawable.error_material,
                        errorTextTitle = R.string.something_went_wrong,
                        errorTextContent = R.string.error_loading_message,
                        errorButtonText = R.string.autoload_retry
                )
                displayLiveData.value = Display.ProgressBar(View.GONE)
            }
        }
    }

    /**
     * Get transactions
     */
    fun getTransactionsList(fareMediaId: String, pageIndex: Int) = uiScope.launch(handler) {

        // Later pages show only the progress bar, so the list already loaded stays visible. Page 0
        // shows the full-screen loading layout instead.
        if (pageIndex != 0) {
            displayLiveData.value = Display.ProgressBar(View.VISIBLE)
        } else {
            displayLiveData.value = Display.EmptyState.Loading(R.drawable.available_passes_empty_state, R.string.loading)
        }

        // The use case suspends here. Exceptions thrown from it go to handler, and Failure results
        // are handled in the when below.
        val response = transactionsUseCase(TransactionRequestValues(fareMediaId, pageIndex))
        when (response) {
            is Result.Success -> showTransaction(response.data?.transactions?.toMutableList()
                    ?: arrayListOf())
            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.Error(
                        errorImageDrawable = R.drawable.error_material,
                        errorTextTitle = R.string.something_went_wrong,
                        errorTextContent = R.string.error_loading_message,
                        errorButtonText = R.string.autoload_retry
                )
                // Only the first entry of bmError is posted to errorLiveData.
                errorLiveData.value = response.bmError.first()
            }
        }
        // Runs after both Success and Failure, so the progress bar started above is always hidden
        // when the use case returns normally.
        displayLiveData.value = Display.ProgressBar(View.GONE)
    }

    /**
     * Shows the loaded transactions, or an empty state if none were ever loaded
     */
    private fun showTransaction(transactions: List<Transaction>?) {
        // ShowContent is set first and may then be replaced. For example, if page 0 is empty,
        // hasTransactions is still false and the no-history error shows. If page 0 held 10 items
        // and page 1 is empty, content stays and transactionsLiveData is left unchanged.
        displayLiveData.value = Display.EmptyState.ShowContent()
        if (!transactions.isNullOrEmpty()) {
            hasTransactions = true
            transactionsLiveData.value = transactions
        } else if (!hasTransactions) {
            displayLiveData.value = Display.EmptyState.Error(
                    errorImageDrawable = R.drawable.error_material,
                    errorTextTitle = R.string.autoload_no_card_history,
                    errorTextContent = null,
                    errorButtonText = R.string.use_tickets_go_back
            )
        }
    }

    /**
     * Also used by the handler for UnknownHostException; other exceptions show a generic error state.
     */
    fun showOfflineEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(
                errorImageDrawable = R.drawable.error_material,
                errorTextTitle = R.string.network_connectivity_error,
                errorTextContent = R.string.network_connectivity_error_message,
                errorButtonText = R.string.autoload_retry
        )
    }
}
