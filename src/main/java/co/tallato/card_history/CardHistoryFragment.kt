/*
 * Shows a paged transaction history for the one fare medium passed in the fragment arguments. On
 * view creation it gets the view model through a factory that returns an app-component instance,
 * fills the header, wires the list and its scroll listener, requests page zero and then subscribes
 * to three live data streams. Each transaction batch is appended to a local list, and a copy is
 * submitted to the adapter. Display states toggle the progress bar or the empty-state layout, and
 * scrolling to the last item while idle requests the next page.
 */
package co.tallato.card_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.Transaction

import kotlinx.android.synthetic.main.fragment_card_history.*

import javax.inject.Inject

class CardHistoryFragment : BaseMvvmFragment() {
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var cardHistoryAdapter: CardHistoryAdapter

    var fareMedia: FareMedium? = null

    /**
     * Guards the scroll listener against requesting another page while one is in flight;
     * loadTransactions sets it, and only a ProgressBar display whose visibility is not VISIBLE
     * clears it.
     */
    private var isLoading = false
    /**
     * Index of the page most recently requested; the retry handler uses zero to choose the initial
     * path.
     */
    internal var pageIndex = 0
    lateinit var viewModel: CardHistoryViewModel

    /**
     * Holds every page received so far; the adapter only ever gets snapshots of it.
     */
    private val transactions = mutableListOf<Transaction>()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    internal fun setLoading(value: Boolean) {
        isLoading = value
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardHistoryViewModel = CustomerMobileApp.appComponent.getCardHistoryViewModel()
        // Factory that hands out the injected view model instance
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = cardHistoryViewModel as T
        }).get(CardHistoryViewModel::class.java)
        fareMedia = arguments?.getParcelable<FareMedium>("fareMedia")
        textViewFareMediaNickname?.text = fareMedia?.nickname
        textViewId?.text = String.format(getString(R.string.fare_medium_id), fareMedia?.printedCardNumber)
        setRecyclerViewAndPageIndex()
        initialLoadTransactions(pageIndex)
        observeData()
    }

    private fun observeData() {
        observeErrorLiveData()
        observeDisplayLiveData()
        observeTransactionLiveData()
    }

    private fun observeTransactionLiveData() {
        viewModel.transactionsLiveData.observe(this, Observer {
            loadTransactionsToAdapter(it)
        })
    }

    fun loadTransactionsToAdapter(transactionsList: List<Transaction>?) {
        // Batches are appended, not replaced, so each emission adds to earlier pages; a null list
        // throws here.
        transactions.addAll(transactionsList!!)
        // Passing a fresh copy gives the adapter a new list instance each time rather than the
        // same mutated one.
        cardHistoryAdapter.submitList(transactions.toList())
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(this, Observer {
            when(it) {
                is Display.ProgressBar -> {
                    setLoading(it.visibility == View.VISIBLE)
                }
                is Display.EmptyState.Loading -> {
                    emptyStateLayout.showLoading(R.drawable.available_passes_empty_state,R.string.loading)
                }
                is Display.EmptyState.Error -> {
                    analyticsPlatformAdapter.cardHistoryScreenLoaded("failure", "")
                    emptyStateLayout?.showError(it.errorImageDrawable, getString(it.errorTextTitle), it.errorTextContent?.let { getString(it) }, getString(it.errorButtonText)) { _ ->
                        if (it.errorButtonText == R.string.autoload_retry) {
                            if(pageIndex == 0) {
                                initialLoadTransactions(pageIndex)
                            } else {
                                loadTransactions(pageIndex)
                            }
                        } else if (it.errorButtonText == R.string.use_tickets_go_back) {
                            // The go-back button closes the hosting activity rather than just this
                            // fragment.
                            activity?.finish()
                        }
                    }
                }
                is Display.EmptyState.ShowContent -> {
                    emptyStateLayout.showContent()
                    analyticsPlatformAdapter.cardHistoryScreenLoaded("success", "")
                }
            }
        })
    }

    private fun observeErrorLiveData() {
        viewModel.errorLiveData.observe(this, Observer { error ->
            if(isOnline()) {
                error?.let {
                    analyticsPlatformAdapter.cardHistoryScreenLoaded("failure", it.message)
                    handleError(it)
                }
            } else {
                viewModel.showOfflineEmptyLayout()
            }
        })
    }

    private fun setRecyclerViewAndPageIndex() {
        recyclerViewTransactions?.adapter = cardHistoryAdapter
        recyclerViewTransactions?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                // Position of the last item; with 20 items the next page is requested once
                // position 19 is visible and the user scrolls downward.
                val itemCount = cardHistoryAdapter.itemCount - 1
                if (lastVisibleItem == itemCount && dy > 0 && !isLoading) {
                    // Incremented before the request, so the first scroll to the end after page 0
                    // asks for page 1.
                    pageIndex++
                    loadTransactions(pageIndex)
                }
            }
        })
    }

    internal fun initialLoadTransactions(pageIndex: Int) {
        // Unlike loadTransactions, this does not set the loading flag; nothing is requested when
        // the fare medium or its id is null.
        fareMedia?.fareMediumId?.let { fareMediumId -> viewModel.getTransactionsList(fareMediumId, pageIndex) }
    }

    internal fun loadTransactions(pageIndex: Int) {
        fareMedia?.fareMediumId?.let { fareMediumId ->
            setLoading(true)
            viewModel.getTransactionsList(fareMediumId, pageIndex)
        }
    }

    companion object {
        /**
         * Stores the fare medium under the same key that onViewCreated reads back.
         */
        fun newInstance(fareMedia: FareMedium?): CardHistoryFragment =
            CardHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("fareMedia", fareMedia)
                }
            }
    }
}
