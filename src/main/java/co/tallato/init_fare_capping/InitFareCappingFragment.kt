/*
 * Shows the fare caps of one fare medium, passed in as a Parcelable argument, with that medium's
 * nickname and printed card number as a header. In onCreate the fragment gets
 * InitFareCappingViewModel through a factory that returns the instance built by the app component.
 * onViewCreated binds the header, attaches the adapter, observes fareCappingData and starts the
 * load. Each emitted Result then drives the EmptyStateLayout: a spinner, the list, an empty state
 * or an inline error. The error overrides show errors in that same layout instead of dialogs.
 */
package co.tallato.init_fare_capping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.widgets.LinearDividerRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout

import javax.inject.Inject

/**
 * Fragment to show list of user fare caps and the
 * fare medium information on the top
 */
class InitFareCappingFragment : InfoMenuBaseFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private lateinit var fareCappingAdapter: InitFareCappingAdapter

    var fareMedium: FareMedium? = null
        private set
    lateinit var viewModel: InitFareCappingViewModel

    companion object {
        /**
         * Bundle key under which newInstance stores the FareMedium and onViewCreated reads it
         * back.
         */
        const val ARG_FAREMEDIUM = "FareMedium"

        /**
         * @param fareMedium - FareMedium object to determine
         * which card id should be used.
         * @return InitFareCappingFragment
         */
        fun newInstance(fareMedium: FareMedium?) =
            InitFareCappingFragment().also {
                it.arguments = Bundle().also {
                    it.putParcelable(ARG_FAREMEDIUM, fareMedium)
                }
            }
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps one ViewModel per fragment scope, so this factory only runs
        // when no instance exists yet, for example on first creation.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The factory only builds InitFareCappingViewModel; a request for any other class
                // fails at once instead of returning an object of the wrong type.
                if (modelClass != InitFareCappingViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: " + modelClass)
                }
                return CustomerMobileApp.appComponent.getInitFareCappingViewModel() as T
            }
        }).get(InitFareCappingViewModel::class.java)
        // The info menu is only turned on when the configuration enables it for this screen's
        // name.
        if (confHelper.isInfoIconEnabledFor(screenName)) {
            setHasOptionsMenu(true)
            optionsMenuEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_init_fare_capping, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a FareMedium argument nothing is bound and nothing is observed or loaded, so the
        // adapter stays uninitialised and the layout keeps its default state.
        arguments?.getParcelable<FareMedium>(ARG_FAREMEDIUM)?.let { fm ->
            requireView().findViewById<TextView>(R.id.textViewFareMediaNickname)
                .text = fm.nickname
            // The localized fare_medium_id pattern receives the printed card number, not the
            // internal fareMediumId used for loading.
            requireView().findViewById<TextView>(R.id.textViewId)
                .text = String.format(getString(R.string.fare_medium_id), fm.printedCardNumber)
            fareCappingAdapter = InitFareCappingAdapter(confHelper)
            val recyclerViewFareCapping = requireView().findViewById<LinearDividerRecyclerView>(R.id.recyclerViewFareCapping)
            recyclerViewFareCapping.adapter = fareCappingAdapter
            // Observing with viewLifecycleOwner ends delivery when the view is destroyed. If the
            // view is recreated, LiveData resends the last result.
            viewModel.fareCappingData.observe(viewLifecycleOwner, object : Observer<Result<InitFareCappingData>> {
                override fun onChanged(result: Result<InitFareCappingData>?) {
                    loadFareCapping(result)
                }
            })
            // The ViewModel posts Loading first, then the use case result, so the observer always
            // sees the spinner before the outcome.
            viewModel.loadFareCappings(fm.fareMediumId)
        }
    }

    /**
     * Sets the list of fare cap items to the
     * fare cap recyclerview.
     * Shows appropriate UI components depending on if
     * there was an error and the list is empty
     * @param result - The fare capping data
     */
    private fun loadFareCapping(result: Result<InitFareCappingData>?) {
        result?.let {
            // Resetting to content first clears any previous spinner or error. The Loading branch
            // then switches straight to the spinner.
            requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
            when(result) {
                is Result.Loading -> requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading()
                is Result.Success -> {
                    // Logged as success even if the list turns out to be empty.
                    analyticsPlatformAdapter.fareCappingLoaded("success", "")
                    result.data?.let {
                        // Comparing with true treats a null list the same as an empty one.
                        if (it.fareCappingList?.isNotEmpty() == true) {
                            fareCappingAdapter.submitList(it.fareCappingList)
                            // Returning here skips the empty-state screen below, which is reached
                            // when data is null or the list is empty.
                            return
                        }
                    }
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(R.drawable.available_passes_empty_state,
                            getString(R.string.fare_capping_unavailable), null,
                            getString(R.string.use_tickets_go_back)) {
                        // The empty-state button closes the whole hosting activity, not just this
                        // fragment.
                        activity?.finish()
                    }
                }
                is Result.Failure -> {
                    // Only the first error is logged and handled; any further errors are ignored.
                    val error = result.bmError.first()
                    analyticsPlatformAdapter.fareCappingLoaded("failure", error.message)
                    handleError(error)
                }
            }
        }
    }

    /**
     * All dialog parameters are ignored; the connection error is always shown inline with fixed
     * strings.
     */
    override fun connectionErrorDialog(positiveTextId: Int, enableNegativeAction: Boolean, negativeTextId: Int, finishOnDismiss: Boolean, positiveAction: () -> Unit, negativeAction: () -> Unit) {
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(R.drawable.error_material,
                R.string.change_password_popup_conErrorTitle, R.string.change_password_Popup_con_error_body)
    }

    /**
     * The title argument is not used; only errorMsg appears under the fixed popup_error title.
     */
    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout)
                .showError(R.drawable.error_material, R.string.popup_error, errorMsg)
    }

    override fun showAboutScreenDialog() {
        // The title comes from the activity intent's "title" extra and falls back to the fare
        // capping title when that extra is missing.
        val title = getString(R.string.info_alert_title, activity?.intent?.getStringExtra("title") ?: getString(R.string.fare_capping_title))
        val message = if (confHelper.useWordingFare) R.string.info_message_init_fare_capping_screen_fare else R.string.info_message_init_fare_capping_screen
        showDialog(title, getString(message), getString(R.string.ok))
    }

    /**
     * Key for the info-icon configuration check made in onCreate.
     */
    override val screenName: String = "init_fare_capping"
}
