/*
 * Loads store filters through a view model, lists them through an adapter, and hands off to a
 * products fragment once filtering is done or not needed. onCreate reads trip and fare extras from
 * the activity intent, and onViewCreated wires the view model, adapter and observers. onOnline
 * then either jumps straight to products using the GTFS stop filters or asks the view model for
 * filters. Each filter list that arrives goes through setFilterResult, and each adapter selection
 * comes back through onFilterSelected, which reloads filters with the accumulated appliedFilters.
 * The appliedFilters list and the builder's breadcrumb text are what finally reach the products
 * fragment.
 */
package co.tallato.buy_tickets.filters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsActivityFragment
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import javax.inject.Inject

class StoreFiltersFragment : BaseMvvmFragment(), StoreFiltersAdapter.SelectionCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and always returns this component-built instance, so the
        // unchecked cast only holds because StoreFiltersViewModel is the class requested below.
        val storeFiltersViewModel = CustomerMobileApp.appComponent.getStoreFiltersViewModel()
        // Hands out the injected view model instead of letting the provider construct one
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = storeFiltersViewModel as T
        }).get(StoreFiltersViewModel::class.java)
        // Passing this as SelectionCallback routes every selection back to onFilterSelected;
        // activity!! throws if the fragment is detached.
        adapter = StoreFiltersAdapter(activity!!, confHelper, analyticsPlatformAdapter, this)
        requireView().findViewById<LinearRecyclerView>(R.id.recyclerView).adapter = adapter
        // Keeps the focused row focused when the list is re-laid out, which happens on every
        // filter reload.
        requireView().findViewById<LinearRecyclerView>(R.id.recyclerView).setPreserveFocusAfterLayout(true)
        // Runs after viewModel and adapter are assigned, because the observers use both.
        registerObservers()

        // The fare wording flag only picks which message string is shown.
        if (confHelper.useWordingFare)
            requireView().findViewById<TextView>(R.id.textViewApplyFiltersMessage).text = getString(R.string.buy_tickets_apply_filters_message_fare)
        else
            requireView().findViewById<TextView>(R.id.textViewApplyFiltersMessage).text = getString(R.string.buy_tickets_apply_filters_message)
    }

    lateinit var viewModel: StoreFiltersViewModel
    private var serviceLevel: String? = null
    private var serviceLevelName: String? = null

    lateinit private var adapter: StoreFiltersAdapter
    /**
     * Holds the latest results, which buildFilterValues reads to build the breadcrumb.
     */
    private var filterResults: List<FilterResult> = mutableListOf()
    /**
     * Reused buffer: only buildFilterValues clears and fills it, so other readers see whatever it
     * last built, or empty text.
     */
    private val builder: StringBuilder = StringBuilder()
    /**
     * Replaced by the adapter's list on each selection; onOnline appends GTFS stop filters to it.
     */
    private var appliedFilters: MutableList<AppliedFilter> = mutableListOf()

    private var fareMediaId: String? = null
    private var gtfsOrigin: String? = null
    private var gtfsDestination: String? = null
    private var gtfsCategory: String? = null

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Retaining the instance keeps these fields, including appliedFilters, across
        // configuration changes.
        retainInstance = true
        setHasOptionsMenu(true)
        // A missing extra leaves its field null.
        activity?.intent?.let {
            fareMediaId = it.getStringExtra("fareMediumId")
            gtfsOrigin = it.getStringExtra("gtfs_origin_stop_id")
            gtfsDestination = it.getStringExtra("gtfs_destination_stop_id")
            gtfsCategory = it.getStringExtra("categoryName")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_filter, container, false)
    }

    private fun registerObservers() {
        viewModel.displayStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                // FETCHING_FILTERS shows the loading state; every other state shows content.
                StoreFiltersViewModel.DisplayState.FETCHING_FILTERS -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(R.drawable.box_material, R.string.loading)
                }
                else -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                }
            }
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            handleError(it)
        })

        viewModel.filtersLiveData.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored.
            it?.let { setFilterResult(it) }
        })
    }

    override fun onOnline() {
        // With both stop ids known, filter loading is skipped and the stops become applied filters
        // whose other fields are empty.
        if (gtfsOrigin != null && gtfsDestination != null) {
            appliedFilters.add(AppliedFilter("gtfs_origin_stop_id", gtfsOrigin!!, "", "", "", "", "", ""))

            appliedFilters.add(AppliedFilter("gtfs_destination_stop_id", gtfsDestination!!, "", "", "", "", "", ""))

            navigateToProductsFragmentWithoutBackStack()
        } else {
            // Starts with an empty filter list unless earlier selections filled it.
            viewModel.loadFilters(appliedFilters, fareMediaId)
        }
    }

    override fun onOffline() {
        (activity as BuyTicketsActivity).supportActionBar!!.show()
        showNetworkConnectionErrorView()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun onFilterSelected(appliedFilters: MutableList<AppliedFilter>) {
        // Adopts the adapter's list itself, so later navigation passes that same list.
        this.appliedFilters = appliedFilters
        viewModel.loadFilters(appliedFilters, fareMediaId)
    }

    override fun connectionErrorDialog(@StringRes positiveTextId: Int, enableNegativeAction: Boolean,
                                       @StringRes negativeTextId: Int, finishOnDismiss: Boolean,
                                       positiveAction: () -> Unit, negativeAction: () -> Unit) {
        // All dialog parameters are ignored; the error is shown inline in the empty-state layout.
        view!!.findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }

    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        // The Ok button finishes the activity only when finishActivity is true.
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(R.drawable.error_material, title, errorMsg,
                "Ok") {
            if (finishActivity) {
                activity?.finish()
            }
        }
    }

    private fun isUUIDEmpty(): Boolean {
        // True only when both productUUID and fareId are empty.
        return TextUtils.isEmpty((activity as BuyTicketsActivity).productUUID) && TextUtils.isEmpty((activity as BuyTicketsActivity).fareId)
    }

    private fun isPassRepurchaseUUIDEmpty(): Boolean {
        return TextUtils.isEmpty((activity as BuyTicketsActivity).productUUIDOfRepurchasePass)
    }

    fun showNetworkConnectionErrorView() {
        if (!isPassRepurchaseUUIDEmpty())
            (activity as BuyTicketsActivity).supportActionBar!!.hide()

        view!!.findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(
                R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message)
    }

    private fun setFilterResult(results: List<FilterResult>) {
        serviceLevel = (activity as BuyTicketsActivity).serviceLevel

        // When the activity already targets a product, fare or repurchase pass, filter choice is
        // skipped.
        if (isUUIDEmpty() && isPassRepurchaseUUIDEmpty()) {
            view!!.findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()

            if (results.isNotEmpty()) {
                filterResults = results
                adapter.setResults(results)

                // True when every result already carries a non-null appliedFilters list, meaning
                // nothing is left to choose.
                val canRouteToProducts = results.none {
                    val appliedFilters = it.appliedFilters
                    appliedFilters == null
                }

                if (canRouteToProducts) {
                    navigateToProductsFragmentWithBackStack()
                } else {
                    // The activity's service level is used only if confHelper maps it to a
                    // non-empty UUID, and that UUID then replaces the name.
                    if (!serviceLevel.isNullOrEmpty() && !confHelper.getServiceLevelUUID(serviceLevel).isNullOrEmpty()) {
                        serviceLevel = confHelper.getServiceLevelUUID(serviceLevel)
                        findLevel(results)
                    }
                }
            } else {
                // With no results the builder is not rebuilt, so the title is whatever it last
                // held.
                filterResults = results
                navigateToProductsFragmentWithoutBackStack()
            }

            // Analytics success is reported only on this branch, not when filtering is skipped.
            analyticsPlatformAdapter.filterLoadingCompleted("success", "")
        } else {
            navigateToProductsFragmentWithoutBackStack()
        }
    }

    private fun findLevel(filters: List<FilterResult>) {
        for (response in filters) {
            // values!! throws if a result has no values. Each value whose uuid equals the service
            // level UUID is applied; serviceLevelName is never set in this class, so it is passed
            // as null.
            for (item in response.values!!) {
                if (item.uuid == serviceLevel)
                    adapter.setAppliedFilter(response, AppliedFilter("", "", response.uuid, item.uuid,
                            serviceLevelName, response.type, response.name, ""))
            }
        }

        // Reloads with the adapter's filters, which calls setFilterResult again; if every result
        // then has applied filters, it navigates.
        onFilterSelected(adapter.appliedFilters)
    }

    private fun buildFilterValues() {
        // Cleared first so repeated calls do not stack text; for example, values "Zone A" and
        // "Adult" give "Zone A > Adult".
        builder.setLength(0)
        for (filterResult in filterResults) {
            val appliedFilters = filterResult.appliedFilters
            if (appliedFilters != null) {
                for (appliedFilter in appliedFilters) {
                    // Null or empty values are skipped and add no separator.
                    if (!TextUtils.isEmpty(appliedFilter.value)) {
                        val filterValue = appliedFilter.value
                        if (builder.isEmpty())
                            builder.append(filterValue)
                        else
                            builder.append(" > ").append(filterValue)
                    }
                }
            }
        }
    }

    private fun navigateToProductsFragmentWithoutBackStack() {
        val productsFragment: BuyTicketsActivityFragment

        // A category from the intent takes priority over the breadcrumb as the products title.
        if (!gtfsCategory.isNullOrEmpty())
            productsFragment = BuyTicketsActivityFragment.newInstance(appliedFilters, gtfsCategory!!)
        else
            productsFragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())

        // Hides this fragment instead of replacing it, so it keeps its state; with no back stack
        // entry, Back does not return here.
        fragmentManager!!
          .beginTransaction()
          .hide(this)
          .add(R.id.fragmentContainer, productsFragment)
          .disallowAddToBackStack()
          .commit()
    }

    private fun navigateToProductsFragmentWithBackStack() {
        // Rebuilt here because this path always titles products with the breadcrumb; the back
        // stack entry lets Back bring the filters back.
        buildFilterValues()
        val productsFragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())
        fragmentManager!!
          .beginTransaction()
          .hide(this)
          .add(R.id.fragmentContainer, productsFragment)
          .addToBackStack(BACK_STACK_NAME)
          .commit()

    }

    companion object {
        /**
         * Names the back stack entry pushed by navigateToProductsFragmentWithBackStack.
         */
        private const val BACK_STACK_NAME = "FILTER"
    }
}
