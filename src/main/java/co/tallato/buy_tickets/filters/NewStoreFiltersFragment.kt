/*
 * Runs a step-by-step filter picker that ends by opening a products screen with the chosen
 * filters. When the host is online, onOnline either jumps straight to products (an
 * origin/destination pair from the intent), shows and applies a parent filter value on a nested
 * instance, or asks StoreFiltersViewModel to load filters. Loaded results arrive through
 * filtersLiveData into setFilterResult, which lists them in NewFiltersAdapter or moves on to
 * products. Picks from the adapter are merged into the shared appliedFilters list and trigger
 * another load, or open a nested instance of this fragment. The view model is created in onCreate,
 * so it exists before onViewCreated registers observers.
 */
package co.tallato.buy_tickets.filters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsActivityFragment
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.domain.model.store.filter.Value
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.util.postDelay

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.second_level_filter_fragment.*

class NewStoreFiltersFragment : BaseMvvmFragment() {

    private val BACK_STACK_NAME = "FILTER"
    // Holds the breadcrumb text handed to the products screen; it is only refilled by
    // buildFilterValues.
    val builder: StringBuilder = StringBuilder()

    // Shared selection state: merged by setAppliedFilter, emptied by clearFilterListener, sent
    // with every load and passed on to the products screen.
    private var appliedFilters: MutableList<AppliedFilter> = mutableListOf()

    private lateinit var viewModel: StoreFiltersViewModel

    private lateinit var newFiltersAdapter: NewFiltersAdapter
    // Results last received from the view model, on a nested instance minus the first entry;
    // buildFilterValues reads it.
    private var filterResultList: MutableList<FilterResult> = mutableListOf()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.second_level_filter_fragment, container, false)
    }

    private var fareMediaId: String? = null
    private var gtfsOrigin: String? = null
    private var gtfsDestination: String? = null
    private var gtfsCategory: String? = null
    // Ensures the origin/destination pair is added and the products screen opened only once, even
    // if onOnline runs again.
    private var gtfsProductsShown = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A retained instance keeps these fields, including appliedFilters and gtfsProductsShown,
        // across configuration changes.
        retainInstance = true
        setHasOptionsMenu(true)

        activity?.intent.let { intent ->
            if (intent != null) {
                fareMediaId = intent.getStringExtra("fareMediumId")
                gtfsOrigin = intent.getStringExtra("gtfs_origin_stop_id")
                gtfsDestination = intent.getStringExtra("gtfs_destination_stop_id")
                gtfsCategory = intent.getStringExtra("categoryName")
            }
        }

        // The factory builds only StoreFiltersViewModel from the app component; any other
        // requested class throws IllegalArgumentException.
        viewModel = ViewModelProviders
            .of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if (modelClass != StoreFiltersViewModel::class.java) {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                    return CustomerMobileApp.appComponent.getStoreFiltersViewModel() as T
                }
            })
            .get(StoreFiltersViewModel::class.java)
    }

    override fun onOnline() {
        super.onOnline()
        // Both stop ids must be present to skip the filter screens; with either one missing the
        // normal filter flow runs.
        if (gtfsOrigin != null && gtfsDestination != null) {
            if (!gtfsProductsShown) {
                gtfsProductsShown = true
                appliedFilters.add(AppliedFilter("gtfs_origin_stop_id",gtfsOrigin!!,"","","","","",""))
                appliedFilters.add(AppliedFilter("gtfs_destination_stop_id",gtfsDestination!!,"","","","","",""))
                navigateToProductsFragmentWithoutBackStack()
            }
        }
        else if (arguments?.getParcelable<AppliedFilter>("appliedFilters") != null) {
            // Second level: show the parent filter value and apply it
            val applied = arguments?.getParcelable<AppliedFilter>("appliedFilters")
            val result = arguments?.getParcelable<FilterResult>("result")
            // getValue finds the parent result's value whose uuid equals the applied filter's
            // filterValue; a miss leaves these fields null or empty.
            tvFilterName.text = getValue(result, applied)?.value
            tvShortDescription.text = if (!TextUtils.isEmpty(getValue(result, applied)?.shortDescription)) {
                getValue(result, applied)?.shortDescription
            } else {
                ""
            }
            // With no image URL the logo is made invisible rather than gone, so the layout keeps
            // its space.
            if (TextUtils.isEmpty(getValue(result, applied)?.imageUrl)) {
                filterLogo.visibility = View.INVISIBLE
            } else {
                Glide.with(context)
                    .load(getValue(result, applied)?.imageUrl)
                    .animate(android.R.anim.fade_in)
                    .into(filterLogo)
                filterLogo.visibility = View.VISIBLE
            }
            filterLayout.visibility = View.VISIBLE
            // After a short delay the parent choice is merged into appliedFilters and filters
            // reload with it.
            postDelay(200L) {
                if (applied != null && result != null) {
                    filterClickListener(result, applied)
                }
            }
            close.setOnClickListener {
                fragmentManager?.popBackStack()
            }
        } else {
            // Top-level path: the filter list is loaded with whatever appliedFilters already
            // holds, empty on first entry.
            emptyStateLayout.visibility = View.INVISIBLE
            postDelay(200L) {
                filterLayout.visibility = View.GONE
                loadFilters()
            }
        }
    }

    override fun onOffline() {
        super.onOffline()
        connectionErrorDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
    }

    private fun registerObservers() {
        viewModel
            .displayStatus
            .observe(viewLifecycleOwner,
                Observer { displayState ->
                    when (displayState) {
                        // Only the fetching state shows the spinner; every other state reveals the
                        // content.
                        StoreFiltersViewModel.DisplayState.FETCHING_FILTERS -> {
                            emptyStateLayout.showLoading(R.drawable.box_material, R.string.loading)
                            emptyStateLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            // if the loading is complete, hide it.
                            emptyStateLayout.showContent()
                        }
                    }
                })

        viewModel
            .errorLiveData
            .observe(
                viewLifecycleOwner,
                Observer { err ->
                    handleError(err)
                })

        viewModel
            .filtersLiveData
            .observe(viewLifecycleOwner,
                Observer { filterResultList ->

                    filterResultList?.let {
                        setFilterResult(filterResultList)
                    }
                })
    }

    private fun setFilterResult(filterResultList: List<FilterResult>) {

        // A copy is taken so the removal below does not touch the view model's list.
        this.filterResultList = filterResultList.toMutableList()
        val filterResult = arguments?.getParcelable<AppliedFilter>("appliedFilters")
        if(filterResult != null){
            // A nested instance drops the first returned result before showing the list.
            this.filterResultList.removeAt(0)
        }

        // Any product, fare or repurchase-pass id on the host activity skips the list and opens
        // products without a back-stack entry; an empty result list does the same.
        if (isUUIDEmpty() && isPassRepurchaseUUIDEmpty() && this.filterResultList.isNotEmpty()) {

            // When every result already carries applied filters (for example, three results each
            // with a non-null list), the picker is finished and products open on top with a
            // back-stack entry.
            if (this.filterResultList.none { it.appliedFilters == null }) {
                navigateToProductsFragmentWithBackStack()
            }

            // The adapter calls back into onFilterSelected for picks and clearFilterListener for
            // resets.
            newFiltersAdapter = NewFiltersAdapter(confHelper, this.filterResultList, ::onFilterSelected, ::clearFilterListener)
            recyclerView.adapter = newFiltersAdapter

            emptyStateLayout.showContent()
        } else {
            navigateToProductsFragmentWithoutBackStack()
        }
    }

    // A final value is applied here and filters reload; a value with further levels opens a nested
    // instance on the "FILTER" back stack, passing the pick and its result as arguments.
    private fun onFilterSelected(selectedFilterResult: FilterResult, appliedFilter: AppliedFilter, hasMore: Boolean) {
        if (!hasMore) {
            filterClickListener(selectedFilterResult, appliedFilter)
        } else {
            fragmentManager?.let {
                it.beginTransaction()
                    .hide(this)
                    .setCustomAnimations(
                        R.anim.zoom_in,
                        R.anim.zoom_in,
                        R.anim.zoom_out,
                        R.anim.zoom_out
                    )
                    .addToBackStack(BACK_STACK_NAME)
                    .replace(R.id.fragmentContainer, newInstance(appliedFilter, selectedFilterResult))
                    .commit()
            }
        }
    }

    // Resets every choice and reloads the unfiltered list.
    private fun clearFilterListener() {
        appliedFilters.clear()
        loadFilters()
    }

    private fun loadFilters() {
        // Offline, an error state is shown and no request is made.
        if (!isOnline()) {
            showError()
            return
        }
        viewModel.loadFilters(appliedFilters, this.fareMediaId, )
    }

    private fun navigateToProductsFragmentWithoutBackStack() {
        // builder is not refreshed here, so the text is whatever buildFilterValues last produced,
        // empty if it never ran.
        val fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())
        fragmentManager?.let {
            it.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .hide(this)
                .add(R.id.fragmentContainer, fragment)
                .disallowAddToBackStack()
                .commit()
        }
    }

    private fun filterClickListener(filterResult: FilterResult, selectedFilter: AppliedFilter) {
        setAppliedFilter(filterResult, selectedFilter)
        loadFilters()
    }

    private fun setAppliedFilter(filterResult: FilterResult, selectedFilter: AppliedFilter) {
        // Entries sharing the selected filterUuid are updated in place, so each filter keeps one
        // entry and its position.
        val matchingFilters = appliedFilters.filter { appliedFilter ->
            appliedFilter.filterUuid == selectedFilter.filterUuid}
        matchingFilters.forEach {
            it.filterValue = selectedFilter.filterValue
            it.value = selectedFilter.value
            it.uuid = selectedFilter.uuid
        }
        if (matchingFilters.isEmpty()) {
            appliedFilters.add(selectedFilter)
        }
        // For a category with applied values, drop every filter applied after it
        if (filterResult.type.equals("category", ignoreCase = true) &&
            filterResult.appliedFilters?.isNotEmpty() == true
        ) {
            with(appliedFilters.iterator()) {
                var itemIndex = 0
                forEach {
                    if (it.filterUuid == filterResult.uuid) {
                        appliedFilters.subList(itemIndex + 1, appliedFilters.size).clear()
                        // Returning from setAppliedFilter right after the clear is needed, because
                        // continuing with the iterator after the list changed would throw
                        // ConcurrentModificationException.
                        return
                    }
                    itemIndex++
                }
            }
        }
    }

    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        // Errors replace the content in the empty-state layout; its action finishes the activity
        // only when finishActivity is true.
        emptyStateLayout.showError(
            R.drawable.error_material,
            title,
            errorMsg,
            ""
        ) {
            if (finishActivity) {
                activity?.finish()
            }
        }
    }

    private fun navigateToProductsFragmentWithBackStack() {
        // The breadcrumb is rebuilt first so the products screen receives the current path.
        buildFilterValues()
        val fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())
        fragmentManager?.let {
            it
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .hide(this)
                .add(R.id.fragmentContainer, fragment)
                .addToBackStack(BACK_STACK_NAME)
                .commit()
        }
    }

    private fun buildFilterValues() {
        // Clears the previous text so repeated calls don't append twice.
        builder.setLength(0)
        filterResultList.forEach { filterResult ->
            filterResult.appliedFilters?.forEach { appliedFilter ->
                val value = appliedFilter.value
                // Non-empty values of every applied filter across all results are joined in list
                // order. For example, "Bus" then "Adult" gives "Bus > Adult".
                if (!value.isNullOrEmpty()) {
                    if (builder.isEmpty())
                        builder.append(value)
                    else {
                        builder.append(" > ")
                        builder.append(value)
                    }
                }
            }

        }
    }

    private fun showError() {
        emptyStateLayout.showError(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message
        )
    }

    private fun isUUIDEmpty(): Boolean {
        // The host must be a BuyTicketsActivity, or the cast throws. The method returns true only
        // when both productUUID and fareId are empty.
        with(activity as BuyTicketsActivity) {
            if (!TextUtils.isEmpty(productUUID)) return false
            if (!TextUtils.isEmpty(fareId)) return false
        }
        return true
    }

    private fun isPassRepurchaseUUIDEmpty(): Boolean = TextUtils.isEmpty((activity as BuyTicketsActivity).productUUIDOfRepurchasePass)

    fun animateRoot() {
    }


    private fun getValue(filterResult: FilterResult?, applied: AppliedFilter?): Value? {
        // Returns null when the result, its values or a match is missing.
        return filterResult?.values?.firstOrNull() { value ->
            value.uuid == applied!!.filterValue
        }
    }

    companion object {
        /**
         * The arguments set here switch onOnline and setFilterResult into their nested-instance
         * behaviour.
         */
        fun newInstance(appliedFilters: AppliedFilter?, filterResult: FilterResult): NewStoreFiltersFragment {

            val fragment = NewStoreFiltersFragment()
            val bundle = Bundle()
            bundle.putParcelable("appliedFilters", appliedFilters)
            bundle.putParcelable("result", filterResult)
            fragment.arguments = bundle
            return fragment
        }
    }
}
