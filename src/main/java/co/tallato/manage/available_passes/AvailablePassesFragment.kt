/*
 * Shows the passes for one fare medium, which the fragment reads from the host activity's intent.
 * Once the view exists, it fills in the nickname and printed id, gets the view model from the app
 * component through a factory, and asks it for fares by the medium's uuid. It then subscribes to
 * the model's live data. Fares fill the recycler list, display states drive the empty-state
 * layout, errors go to handleError, analytics events go to the adapter, and accessibility signals
 * move focus to the empty-state layout after a delay. Without the "fare_media" extra none of this
 * runs, and the view stays as inflated.
 */
package co.tallato.manage.available_passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.manage.FaresAdapter
import co.tallato.widgets.LinearDividerRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout

import javax.inject.Inject

class AvailablePassesFragment : BaseMvvmFragment() {
    /**
     * Assigned only in onViewCreated when the fare medium extra is present, so every observer
     * method must run after that assignment.
     */
    lateinit var viewModel: AvailablePassesViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Field injection fills analyticsPlatformAdapter from the application's component.
     */
    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_available_passes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.intent?.getParcelableExtra<FareMedium>("fare_media")?.let { fareMedium ->
            requireView().findViewById<TextView>(R.id.textViewFareMediaNickname).text = fareMedium.nickname
            // The fare_medium_id string serves as a format pattern, with the printed card number
            // as its argument.
            requireView().findViewById<TextView>(R.id.textViewId).text =
                    String.format(requireView().findViewById<TextView>(R.id.textViewId).context.getString
                    (R.string.fare_medium_id), fareMedium.printedCardNumber)

            // ViewModelProviders keeps one model per fragment scope and calls the factory only
            // when none is stored, so on a later pass this freshly fetched instance may go unused.
            val availablePassViewModel: ViewModel = CustomerMobileApp.getAppComponent().getAvailablePassViewModel()
            // Factory hands out the injected view model instance
            viewModel = ViewModelProviders.of(this@AvailablePassesFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = availablePassViewModel as T
            }).get(AvailablePassesViewModel::class.java)

            // The fetch starts before the observers attach, but LiveData hands the latest value to
            // a new observer, so a value already set is still delivered.
            viewModel.getFares(fareMedium.uuid)
            observeViewModelLiveData()
        }
    }

    private fun observeViewModelLiveData() {
        observeFaresLiveData()
        observeErrorLiveData()
        observeDisplayLiveData()
        observeAnalyticsLiveData()
        observeAccessibilityLiveData()
    }

    private fun observeAnalyticsLiveData() = with(viewModel) {
        // Each event is a pair whose first and second parts are passed, in that order, to
        // availablePassesLoaded.
        analyticsStatusMessageLiveData.observe(this@AvailablePassesFragment, Observer { pair -> analyticsPlatformAdapter.availablePassesLoaded(pair.first, pair.second) })
    }

    private fun observeAccessibilityLiveData() = with(viewModel) {
        accessibilityLiveData.observe(this@AvailablePassesFragment, Observer {
            // Waits 5000 ms, then makes the empty-state layout focusable and sends a focus
            // accessibility event so screen readers move to it. The activity check skips this if
            // the fragment has lost its host in the meantime.
            requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.postDelayed({
                if (activity != null) {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.isFocusable = true
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                }
            }, 5000)
        })
    }

    private fun observeFaresLiveData() = with(viewModel) {
        faresLiveData.observe(this@AvailablePassesFragment, Observer {
            // Each emission installs a new FaresAdapter built from confHelper and the list,
            // instead of updating the current adapter.
            requireView().findViewById<LinearDividerRecyclerView>(R.id.recyclerViewFares).adapter = FaresAdapter(confHelper, it)
        })
    }

    private fun observeErrorLiveData() = with(viewModel) {
        errorLiveData.observe(this@AvailablePassesFragment, Observer { error ->
            error?.let { handleError(it) }
        })
    }

    private fun observeDisplayLiveData() = with(viewModel) {
        displayLiveData.observe(this@AvailablePassesFragment, Observer { display ->
            when (display) {
                is Display.EmptyState.Error -> {
                    val errorTextContent = display.errorTextContent
                    // An Error state without text content is dropped, and the layout keeps
                    // whatever it showed before.
                    if (errorTextContent != null) {
                        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(display.errorImageDrawable,
                            display.errorTextTitle, errorTextContent)
                    }
                }

                is Display.EmptyState.ShowNoData -> requireView().findViewById<EmptyStateLayout>(R.id
                    .emptyStateLayout).showError(display.drawable, getString(display.descriptionText), null, getString(R.string.use_tickets_go_back)) {
                    activity?.finish()
                }
                is Display.EmptyState.ShowContent -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).run { showContent() }
                }
                is Display.EmptyState.Loading -> {
                    // The Loading state shows its own drawable and title.
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(display.drawable, display.title)
                }

            }
        })
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads its input from the host activity's
         * intent.
         */
        fun newInstance() = AvailablePassesFragment()
    }
}
