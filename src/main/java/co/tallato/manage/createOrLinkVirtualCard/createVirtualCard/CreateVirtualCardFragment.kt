/*
 * Runs a screen where a signed-in user picks a fare category and types a nickname to create a
 * virtual card. onViewCreated builds the view model, registers every LiveData observer and wires
 * the create button, and onResume then loads the categories, or shows a sign-in state if the user
 * is logged out. The spinner writes the chosen category into fareCategoryId, which both the create
 * button and the network retry pass to the view model. A success emission swaps the form for a
 * success panel and sets the activity result to OK. An error while online is handled and logged;
 * an error while offline becomes a network-error state whose retry code picks between reloading
 * and resubmitting.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.domain.model.common.Display
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class CreateVirtualCardFragment : InfoMenuBaseFragment() {

    companion object {
        fun newInstance(): CreateVirtualCardFragment = CreateVirtualCardFragment()
    }

    @Inject
    lateinit
    var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Stays null until the spinner reports a selection, and is passed to createVirtualCard as it
     * is, so a tap before the categories arrive sends null.
     */
    var fareCategoryId: String? = null

    lateinit var viewModel: CreateVirtualCardViewModel

    override fun onInject() = CustomerMobileApp.component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is turned on only when configuration enables the info icon for this
        // screen's screenName.
        if (confHelper.isInfoIconEnabledFor(screenName)) {
            setHasOptionsMenu(true)
            optionsMenuEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_create_virtual_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val createVirtualCardViewModel = CustomerMobileApp.appComponent.getCreateVirtualCardViewModel()
        // Factory hands out the injected view model instance
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns the same fetched instance for any class,
            // hence the unchecked cast. ViewModelProviders calls the factory only when this
            // fragment's store has no model yet, so after recreation the stored model is kept and
            // the newly fetched one goes unused.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createVirtualCardViewModel as T
        }).get(CreateVirtualCardViewModel::class.java)
        // viewModel must be assigned before the observers are registered, and before onResume
        // calls loadFareMediaCategories.
        updateViewText()
        observeLiveData(view.context)
        requireView().findViewById<Button>(R.id.buttonCreateVirtualCard).setOnClickListener {
            onCreateVirtualCardButtonClick()
        }
        setAccessibilityOnTextInputField()
    }

    private fun observeLiveData(context: Context) {
        observeFareMediaCategoriesLiveData(context)
        observeCreateVirtualCardLiveData()
        observeErrorLiveData()
        observeDisplayLiveData()
        observeNetworkErrorLiveData()
    }

    private fun observeNetworkErrorLiveData() {
        viewModel.networkErrorLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { pair ->
                requireView().findViewById<EmptyStateLayout?>(R.id.emptyStateLayout)?.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message, R.string.popup_retry) {
                    // The pair's second value is a retry code: 1 reloads the categories, 2
                    // resubmits the card with the current category and nickname, and any other
                    // value makes retry do nothing.
                    when (pair.second.toInt()) {
                        // Retry loading the fare media categories
                        1 -> loadFareMediaCategories()
                        // Retry creating the virtual card
                        2 -> {
                            val nickName = requireView().findViewById<TextInputEditText?>(R.id.editTextCardNickname)
                            viewModel.createVirtualCard(fareCategoryId, nickName?.text.toString())
                        }
                    }
                }
            }
        })
    }

    private fun observeCreateVirtualCardLiveData() {
        // Every emission counts as success, whatever its value, including null.
        viewModel.createVirtualCartLiveData.observe(viewLifecycleOwner, Observer {
            showCreateVirtualCardSuccess()
        })
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner, Observer {
            // Only ShowContent and Loading are handled; any other Display value leaves the screen
            // unchanged.
            when (it) {
                is Display.EmptyState.ShowContent -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                    requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessful)?.visibility = View.GONE
                }
                is Display.EmptyState.Loading -> {
                    hideKeyboard()

                    // The focus event is posted so it runs after this callback, once showLoading
                    // below has applied the loading state.
                    requireView().findViewById<EmptyStateLayout?>(R.id.emptyStateLayout)?.post {
                        requireView().findViewById<EmptyStateLayout?>(R.id.emptyStateLayout)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                    requireView().findViewById<EmptyStateLayout?>(R.id.emptyStateLayout)?.showLoading(it.drawable, it.title)
                }
            }
        })
    }

    private fun observeErrorLiveData() {
        viewModel.errorVirtualLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Connectivity decides the path: when online, the error is shown and logged right
                // away; when offline, the view model gets the retry code carried in the pair's
                // second value.
                if (isOnline()) {
                    handleError(it.first)
                    viewModel.hideLoading()
                    // The nickname is read from the field at the moment the error arrives, and the
                    // analytics entry is tagged failure with the error's message.
                    analyticsPlatformAdapter.createVirtualCard(fareCategoryId, requireView().findViewById<TextInputEditText?>(R.id.editTextCardNickname)?.text.toString(), "failure", it.first.message)
                } else {
                    viewModel.showOfflineEmptyLayout(it.second.toInt())
                }
            }
        })
    }

    private fun observeFareMediaCategoriesLiveData(context: Context) {
        viewModel.fareMediaCategoriesLiveData.observe(viewLifecycleOwner, Observer {
            val arrayList = arrayListOf<String?>()
            var selectedIndex = 0
            // If several categories are marked default, the last one wins. If none is, the first
            // is selected. For categories A, B (default) and C, the names list is [A, B, C] and
            // selectedIndex is 1.
            it?.forEachIndexed { index, fareCategory ->
                arrayList.add(fareCategory.fareCategoryName)
                if (fareCategory.isDefault == true) {
                    selectedIndex = index
                }
            }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, arrayList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<Spinner?>(R.id.spinnerCategory)?.adapter = adapter
            requireView().findViewById<Spinner?>(R.id.spinnerCategory)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes the captured category list, which has the same order as
                    // the names given to the adapter.
                    fareCategoryId = it[position].fareMediaId
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // NoOp
                }
            }
            // This selection normally triggers onItemSelected, which is how fareCategoryId gets
            // the default category without any user action.
            requireView().findViewById<Spinner>(R.id.spinnerCategory).setSelection(selectedIndex)

            requireView().findViewById<TextView>(R.id.textViewCardStatus).text = "${getString(R.string.fare_medium_card_type)}*"

            // When selection is disabled, a transparent background hides the spinner's usual look,
            // and a touch listener that returns true consumes every touch, so the dropdown never
            // opens.
            if (confHelper.shouldDisableFareCategorySelection()) {
                requireView().findViewById<Spinner>(R.id.spinnerCategory).setBackgroundResource(android.R.color.transparent)
                requireView().findViewById<Spinner>(R.id.spinnerCategory).setOnTouchListener { _, _ ->
                    true
                }
            }
        })
    }

    private fun updateViewText() {
        requireView().findViewById<TextView?>(R.id.textViewOrderSuccessful1)?.let {
            val popupSuccess = getString(R.string.popup_success)
            val exclamation = getString(R.string.receipt_exclamation)
            // The success title is the success text followed directly by the exclamation text,
            // with no separator.
            val orderSuccessStr = String.format("%s%s", popupSuccess, exclamation)
            it.text = orderSuccessStr
        }

        requireView().findViewById<TextView?>(R.id.textViewOrderSuccessful2)?.apply {
            text = getString(R.string.fare_medium_card_added_success_body)
        }

        requireView().findViewById<Button?>(R.id.buttonMyTickets)?.apply {
            text = getString(R.string.ok)
        }

        // The container is described by both success texts joined with a space, so accessibility
        // services read the panel as one unit.
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessTexts)?.apply {
            contentDescription = "${requireView().findViewById<TextView?>(R.id.textViewOrderSuccessful1)?.text} ${requireView().findViewById<TextView?>(R.id.textViewOrderSuccessful2)?.text}"
        }
    }


    override fun onResume() {
        super.onResume()
        // Loading here rather than once at creation means the categories are fetched again every
        // time the screen resumes.
        loadFareMediaCategories()
        analyticsPlatformAdapter.createVirtualCardScreenDisplayed()
    }

    @VisibleForTesting
    internal fun loadFareMediaCategories() {
        if (TallatoSDK.isLoggedIn()) {
            viewModel.getFareMediaCategories()
        } else
            viewModel.showSignInEmptyLayout()
    }

    private fun onCreateVirtualCardButtonClick() {
        val nickName = requireView().findViewById<TextInputEditText?>(R.id.editTextCardNickname)
        viewModel.createVirtualCard(fareCategoryId, nickName?.text.toString())
    }

    private fun showCreateVirtualCardSuccess() {
        // RESULT_OK is set as soon as creation succeeds, so the caller sees success even if the
        // user leaves without pressing the OK button.
        activity?.setResult(Activity.RESULT_OK)
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutMainContent)?.visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessful)?.visibility = View.VISIBLE
        // The success container is made important for accessibility, its title is announced, and
        // focus is posted to it after layout.
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessTexts)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessTexts)
                ?.announceForAccessibility(requireView().findViewById<TextView?>(R.id.textViewOrderSuccessful1)?.text)
        requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessTexts)?.post {
            requireView().findViewById<LinearLayout?>(R.id.linearLayoutOrderSuccessTexts)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        requireView().findViewById<Button?>(R.id.buttonMyTickets)?.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        // The success analytics entry passes an empty message, where the failure path passes the
        // error's message.
        analyticsPlatformAdapter.createVirtualCard(fareCategoryId, requireView().findViewById<TextInputEditText?>(R.id.editTextCardNickname)?.text.toString(), "success", "")
    }

    private fun setAccessibilityOnTextInputField() {
        // setCursorForEditTextInAccessibilityMode runs only while the fragment is attached to a
        // context.
        context?.let {
            it.setCursorForEditTextInAccessibilityMode(mutableListOf(
                    requireView().findViewById<TextInputEditText>(R.id.editTextCardNickname)
            ))
        }
    }

    override fun showAboutScreenDialog() {
        val categoryName = getString(R.string.fare_medium_create_virtual_card)
        val title = getString(R.string.info_alert_title, categoryName)
        // The useWordingFare setting chooses which variant of the info message is shown.
        val message = if (confHelper.useWordingFare)
            getString(R.string.info_message_create_virtual_card_screen_fare)
        else
            getString(R.string.info_message_create_virtual_card_screen)
        val okText = getString(R.string.ok)
        showDialog(title, message, okText)
    }

    /**
     * This key is looked up in onCreate to decide whether the info icon and options menu are
     * enabled.
     */
    override val screenName: String = "create_virtual_card"

}
