/*
 * Shows the user's fare caps in a list inside an empty-state layout that switches between loading,
 * content, no-data and error views. onCreateView inflates the binding, then onViewCreated gets the
 * view model from the app component, starts a load and observes three live data streams. Errors go
 * to handleError, each list becomes a new adapter on the binding, and display states drive the
 * empty-state layout. The error hooks show an inline error whose retry button reloads through the
 * view model.
 */
package co.tallato.fare_capping

import android.os.Bundle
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
import co.tallato.databinding.FragmentFareCappingBinding
import co.tallato.domain.model.common.Display
import co.tallato.widgets.emptystateview.EmptyStateLayout

class FareCappingFragment : BaseMvvmFragment() {

    /**
     * Assigned in onCreateView; the observers registered in onViewCreated rely on it already being
     * set.
     */
    private lateinit var binding: FragmentFareCappingBinding
    /**
     * Set in onViewCreated; the retry action and the loading text read it afterwards.
     */
    lateinit var viewModel: FareCappingViewModel

    init {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = FragmentFareCappingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fareCappingViewModel = CustomerMobileApp.getAppComponent().getFareCappingViewModel()
        // The factory ignores modelClass and returns the injected instance. ViewModelProviders
        // keeps the first instance in this fragment's store, so after a configuration change the
        // stored one is returned and the newly fetched one is unused.
        viewModel = ViewModelProviders
            .of(
                this,
                // Hands out the injected view model instance
                object : ViewModelProvider.Factory {
                    // The cast holds only because get is called with FareCappingViewModel.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        fareCappingViewModel as T
                },
            )
            .get(FareCappingViewModel::class.java)

        // Runs on every view creation, so coming back from the back stack reloads the list.
        viewModel.getFareCapping()

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { handleError(it) }
        })


        viewModel.fareCappingLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter instead of updating the existing one.
            binding.adapter = FareCappingAdapter(context,confHelper , it)
        })

        // States other than the three matched here leave the layout unchanged.
        viewModel.displayLiveData.observe(viewLifecycleOwner, Observer { loaded ->
            when (loaded) {

                is Display.EmptyState.ShowContent -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                }

                is Display.EmptyState.Loading -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showLoading(
                        R.drawable.ic_farecapping_filled, viewModel.getString(R.string.loading)
                    )
                }

                is Display.EmptyState.ShowNoData -> {
                    showNoData()
                }
            }

        })
    }

    /**
     * Uses fare wording when confHelper.useWordingFare is set, leaves the subtitle empty, and the
     * done button closes the activity.
     */
    fun showNoData() {
        val failIcon = R.drawable.ic_farecapping_filled
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showEmpty(
            failIcon, getString(
                if (confHelper.useWordingFare) R.string.fare_capping_no_fare_caps_found_fare else R.string.fare_capping_no_fare_caps_found
            ), "",  getString(R.string.fare_medium_card_action_done)
        ) {
            // activity is null once the fragment is detached, and then nothing is finished.
            activity?.finish()
        }
    }



    /**
     * The dialog parameters are not used; a connectivity error title is shown inline instead.
     */
    override fun connectionErrorDialog(
        positiveActionTextId: Int,
        enableNegativeAction: Boolean,
        negativeActionTextId: Int,
        shouldFinishOnDismiss: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) {
        showErrorStateWithRetry(
            R.string.network_connectivity_error, R.string.something_went_wrong
        )
    }

    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity : Boolean) {
        showErrorStateWithRetry()
    }

    private fun showErrorStateWithRetry(
        title: Int = R.string.popup_error,
        content: Int = R.string.something_went_wrong
    ) {
        val failIcon = R.drawable.ic_error_alert
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(
            failIcon, getString(title), getString(content),
            getString(R.string.popup_retry)
        ) {
            // Retrying goes through getFareCapping, which first switches the layout back to
            // Loading.
            viewModel.getFareCapping()
        }

    }
}
