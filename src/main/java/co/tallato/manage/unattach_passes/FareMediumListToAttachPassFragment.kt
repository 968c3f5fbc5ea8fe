/*
 * Lists fare mediums and lets the user pick one to receive a set of passes given through the
 * fragment arguments. newInstance puts the pass ids and common rider ids in the bundle, and
 * onCreate reads them back. onViewCreated then gets the view model, attaches the observers and
 * starts the first load. Display states drive the empty-state layout and the refresh spinner,
 * while each fare medium list becomes a new selection adapter. Tapping an item shows either an
 * invalid-selection warning or a confirmation whose positive action asks the view model to attach
 * the passes; the success button opens ManageCardsActivity on that medium.
 */
package co.tallato.manage.unattach_passes

import android.content.Intent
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
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Display
import co.tallato.manage.ManageCardsActivity
import co.tallato.transfer_virtual_card.FareMediumSelectionAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_attach_passes_to_faremedium.*

class FareMediumListToAttachPassFragment : BaseMvvmFragment() {

    // Filled by onInject through the app component and used here only to log that the list was
    // shown.
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var listToAttachPassViewModel: FareMediumListToAttachPassViewModel
    private var passesToAttach: ArrayList<String> = ArrayList()
    // Ids checked against the tapped medium's fareMediaId; when this list is empty, every tap goes
    // straight to the confirmation dialog.
    private var commonRiderIdList: ArrayList<String> = ArrayList()
    // Stays empty until the user confirms a medium, and is read later by the success button to
    // tell ManageCardsActivity which medium to focus.
    var selectedFareMediumId = ""

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists fall back to empty when the fragment was created without these arguments.
        passesToAttach =
            arguments?.getStringArrayList(ARGS_PASSES_TO_ATTACH) ?: arrayListOf<String>()
        commonRiderIdList =
            arguments?.getStringArrayList(ARGS_COMMON_RIDER_TYPE) ?: arrayListOf<String>()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.fragment_attach_passes_to_faremedium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsPlatformAdapter.fareMediumsToAttachPassesDisplayed()
        // The view model comes from the app component; the provider below only keeps it tied to
        // this fragment.
        val fareMediumListToAttachPassViewModel: ViewModel =
            CustomerMobileApp.appComponent.getFareMediumListToAttachPassViewModel()
        listToAttachPassViewModel =
            ViewModelProviders.of(
                this,
                // Hands out the view model instance provided by the app component
                object : ViewModelProvider.Factory {
                    // The unchecked cast only holds because get asks for
                    // FareMediumListToAttachPassViewModel, the type of the injected instance.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        fareMediumListToAttachPassViewModel as T
                }
            ).get(FareMediumListToAttachPassViewModel::class.java)

        // Observers are attached before the first fetch so its loading and result states reach the
        // UI.
        observerLiveData()
        // Only the first load goes through showLoadingAndGetFareMediums; pull to refresh calls
        // getFareMediums directly.
        listToAttachPassViewModel.showLoadingAndGetFareMediums()

        swipeRefreshLayoutUnAttachPass.setOnRefreshListener {
            listToAttachPassViewModel.getFareMediums()
        }
    }

    // Connectivity changes are only stored on the view model as a flag.
    override fun onOnline() {
        listToAttachPassViewModel.isOnline = true
    }

    override fun onOffline() {
        listToAttachPassViewModel.isOnline = false
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeFareMediumListLiveData()
    }

    private fun observeDisplayLiveData() {
        // Error and Success states must carry non-null content text, because both branches
        // dereference it with !!.
        listToAttachPassViewModel.displayLiveData.observe(viewLifecycleOwner, Observer { data ->
            when (data) {
                is Display.EmptyState.ShowNoData -> emptyStateLayoutUnAttachedPasses.showError(
                    R.drawable.tickets_material, R.string.transfer_virtual_card_no_cards_available, ""
                )

                is Display.EmptyState.Loading -> emptyStateLayoutUnAttachedPasses.showLoading(
                    data.drawable, data.title
                )

                is Display.EmptyState.ShowContent -> emptyStateLayoutUnAttachedPasses.showContent()
                is Display.EmptyState.Error -> emptyStateLayoutUnAttachedPasses.showError(
                    data.errorImageDrawable, data.errorTextTitle, data.errorTextContent!!, data.errorButtonText, data.retryListener
                )
                is Display.EmptyState.Success -> {
                    emptyStateLayoutUnAttachedPasses.showSuccess(
                        data.imageDrawable,
                        getString(data.successTextTitle),
                        getString(data.successTextContent!!),
                        getString(data.successButtonText)
                    ) {
                        // Runs when the success button is pressed, after the passes have been
                        // attached.
                        val intent = Intent(context, ManageCardsActivity::class.java)
                        intent.putExtra("fareMediumIdToFocus", selectedFareMediumId)
                        // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so back
                        // does not return to this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                }
                is Display.SwipeRefreshLayout -> swipeRefreshLayoutUnAttachPass?.isRefreshing = data.isRefreshing
            }
        })

        listToAttachPassViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Null errors are ignored; any other error goes to handleError.
                it?.let { error ->
                    handleError(error)
                }
            })
    }

    private fun observeFareMediumListLiveData() {
        // Each emission replaces the adapter with a new one built from the whole list.
        listToAttachPassViewModel.fareMediumLiveData.observe(
            viewLifecycleOwner,
            Observer { fareMediumList ->
                fareMediumRecyclerView.adapter = FareMediumSelectionAdapter(
                    fareMediumList,
                    confHelper,
                    2,
                    true,
                    false,
                    false
                ) {
                    // The category name only decides whether the rider check applies at all.
                    val selectedFareMediumName = it.fareCategory?.fareCategoryName
                    // For example, with ids ["A","B"], a medium with fareMediaId "C" and a
                    // non-empty category name gets the warning; a null or empty name, or an empty
                    // id list, leads to the confirmation instead.
                    if (commonRiderIdList.isNotEmpty() && selectedFareMediumName.isNullOrEmpty().not()
                            && commonRiderIdList.contains(it.fareCategory?.fareMediaId).not()
                    ) {
                        showDialog(
                            getString(R.string.attach_passes_dialog_title_invalid_selection),
                            getString(R.string.attach_passes_dialog_body_invalid_selection),
                            getString(R.string.ok)
                        )
                    } else {
                        // Nothing is attached until the user presses continue.
                        showDialog(
                            getString(R.string.attach_passes_dialog_title),
                            getString(R.string.attach_passes_dialog_body),
                            getString(R.string.continuee),
                            getString(R.string.popup_cancel),
                            positiveAction = {
                                selectedFareMediumId = it.fareMediumId
                                listToAttachPassViewModel.attachPassesToFareMedium(passesToAttach, selectedFareMediumId)
                            }
                        )
                    }
                }
            })
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate; changing one side breaks the other.
         */
        val ARGS_PASSES_TO_ATTACH = "ARGS_PASSES_TO_ATTACH"
        val ARGS_COMMON_RIDER_TYPE = "ARGS_COMMON_RIDER_TYPE"
        /**
         * Builds the fragment with the pass ids and common rider ids stored as arguments, so both
         * lists survive recreation.
         */
        fun newInstance(
            list: ArrayList<String>,
            riderTypes: ArrayList<String>
        ): FareMediumListToAttachPassFragment {
            return FareMediumListToAttachPassFragment().apply {
                val bundle = Bundle().apply {
                    putStringArrayList(ARGS_PASSES_TO_ATTACH, list)
                    putStringArrayList(ARGS_COMMON_RIDER_TYPE, riderTypes)
                }
                arguments = bundle
            }
        }
    }
}
