/*
 * Lets the user link an existing physical card by entering a card number, a security code and a
 * nickname. onViewCreated gets the view model, marks the required fields, wires the input watcher
 * and the link button, then observes three LiveData streams: errors, display states for
 * emptyStateLayout, and link success. The link button is enabled only while both the card number
 * and the security code are non-empty. On success the form is swapped for a success panel, and its
 * OK button finishes the activity with RESULT_OK and an "isPhysicalCardLinked" extra.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.R
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.domain.model.common.Display
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode

import com.jakewharton.rxbinding.widget.RxTextView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_link_existing_card.*

import rx.Observable
import rx.functions.Func2

class LinkExistingCardFragment : InfoMenuBaseFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Assigned in onViewCreated. onResume and every click or observer callback use it and run
     * after that point in the fragment lifecycle.
     */
    lateinit var viewModel: LinkExistingCardViewModel

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The info menu is requested only when configuration enables the info icon under the
        // "create_virtual_card" key.
        if(confHelper.isInfoIconEnabledFor("create_virtual_card")) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_link_existing_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linkExistingCardViewModel = CustomerMobileApp.getAppComponent().getLinkExistingCardViewModel()
        // The factory ignores modelClass and returns the instance taken from the app component. If
        // this fragment's ViewModelStore already holds a LinkExistingCardViewModel, as after a
        // configuration change, the factory is not called and the stored instance is kept.
        viewModel =
            ViewModelProviders.of(
                this,
                // Hands out the injected view model instance
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        linkExistingCardViewModel as T
                }
            ).get(LinkExistingCardViewModel::class.java)
        // handleTextChange subscribes straight away, and RxTextView emits the current text on
        // subscribe, so the button state is correct from the first frame.
        markRequiredField()
        handleTextChange()
        updateViewText()
        buttonLinkExistingCard.setOnClickListener {
            linkExistingCard()
        }
        observeLiveData()
        setAccessibilityOnTextInputField()
    }

    private fun observeLiveData() {
        observeErrorLiveData()
        observeDisplayLiveData()
        observeLinkExistingCardLiveData()
    }

    private fun observeLinkExistingCardLiveData() {
        viewModel.linkExistingCardLiveData.observe(viewLifecycleOwner, Observer {
            showSuccessMessage()
        })
    }

    private fun observeErrorLiveData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
            error?.let {
                // Non-null errors while online go to handleError, stop the loading state and log a
                // failure. Offline, only the offline empty layout is shown and nothing is logged.
                // Null values are ignored.
                if(isOnline()) {
                    handleError(it)
                    viewModel.hideLoading()
                    analyticsPlatformAdapter.existingCardLinked("failure","")
                } else {
                    viewModel.showOfflineEmptyLayout()
                }
            }
        })
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner, object : Observer<Display> {
            override fun onChanged(display: Display?) {
                // The when has no else branch, so any other Display value leaves the screen
                // unchanged.
                when (display) {
                    is Display.EmptyState.ShowContent -> {
                        emptyStateLayout?.showContent()
                        // Posting defers the focus event until after the state change is laid out,
                        // so accessibility services land on the shown content.
                        emptyStateLayout?.post {
                            emptyStateLayout?.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        }
                        // Returning to content also hides the success panel, so a retry after an
                        // error shows the form again.
                        linearLayoutOrderSuccessful?.visibility = View.GONE
                    }
                    is Display.EmptyState.Loading -> {
                        hideKeyboard()
                        emptyStateLayout?.requestFocus()
                        emptyStateLayout?.post {
                            emptyStateLayout?.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        }
                        emptyStateLayout?.showLoading(
                            display.drawable,
                            display.title
                        )
                    }
                    is Display.EmptyState.Error -> {
                        emptyStateLayout?.showError(
                            display.errorImageDrawable,
                            getString(display.errorTextTitle),
                            display.errorTextContent?.let {
                                getString(
                                    it
                                )
                            },
                            getString(display.errorButtonText)
                        ) {
                            // Only the retry button text triggers an action: it calls
                            // linkExistingCard again with whatever the fields hold now. Any other
                            // button text does nothing.
                            when (display.errorButtonText) {
                                R.string.autoload_retry -> {
                                    linkExistingCard()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun markRequiredField() {
        textLayoutCardNumber?.apply {
            // Appends an asterisk to the existing hint, so a hint "Card number" becomes "Card
            // number*". The nickname field is left unmarked, matching the button rule in
            // handleTextChange.
            hint = "${textLayoutCardNumber?.hint.toString()}*"
        }
        textLayoutSecurityCode?.apply {
            hint = "${textLayoutSecurityCode?.hint.toString()}*"
        }
    }

    private fun handleTextChange() {
        // combineLatest fires on every change to either field once both have emitted. The Boolean
        // it returns is never used; the work is the button side effect. For example, card "1234"
        // with an empty code disables the button, and typing "5" in the code field enables it.
        Observable
            .combineLatest(
                RxTextView.textChanges(editTextCardNumber),
                RxTextView.textChanges(editTextSecurityCode),
                Func2<CharSequence, CharSequence, Boolean> { cardNumber, securityCode ->

                    when {
                        cardNumber.isNotEmpty() && securityCode.isNotEmpty() -> {
                            setLinkExistingCardButtonEnabled(true)
                        }
                        else -> {
                            setLinkExistingCardButtonEnabled(false)
                        }
                    }
                    true
                }
            ).subscribe()
    }

    private fun setLinkExistingCardButtonEnabled(isButtonEnabled: Boolean) {
        buttonLinkExistingCard?.apply {
            isEnabled = isButtonEnabled
            // A disabled button is dimmed to 30% opacity.
            alpha = if (isButtonEnabled) 1F else 0.3F
        }
    }

    private fun updateViewText() {
        // The success title is the two strings joined with no separator.
        textViewOrderSuccessful1?.text = String.format(
            "%s%s", getString(R.string.popup_success), getString(R.string.receipt_exclamation)
        )

        textViewOrderSuccessful2?.text = getString(R.string.fare_medium_physical_card_linked_success_body)

        buttonMyTickets?.text = getString(R.string.ok)

        // One description built from both texts, with a space between, lets a screen reader read
        // the success panel as a single item.
        linearLayoutOrderSuccessTexts?.contentDescription = textViewOrderSuccessful1?.text.toString() + " " +
                textViewOrderSuccessful2?.text.toString()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so signing out while the screen is in the background shows the
        // sign-in layout when the user returns.
        if(!TallatoSDK.isLoggedIn())
            viewModel.showSignInEmptyLayout()
    }

    fun linkExistingCard() {
        // Reads all three fields at call time. The nickname may be empty, since it does not affect
        // whether the button is enabled.
        val cardNumber = editTextCardNumber?.text.toString()
        val nickName = editTextCardNickname?.text.toString()
        val securityCode = editTextSecurityCode?.text.toString()
        viewModel.linkExistingCard(cardNumber,nickName, securityCode)
    }

    private fun showSuccessMessage() {
        // The result is set to OK at once, without an extra, so leaving by back still reports OK.
        // The OK button below replaces it with a result that carries the extra.
        activity?.setResult(Activity.RESULT_OK)
        // INVISIBLE keeps the form's space in the layout while the success panel is shown.
        linearLayoutMainContent?.visibility = View.INVISIBLE
        linearLayoutOrderSuccessful?.visibility = View.VISIBLE
        linearLayoutOrderSuccessTexts?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        linearLayoutOrderSuccessTexts?.announceForAccessibility(textViewOrderSuccessful1?.text)
        // The focus event is posted so it follows the announcement and the visibility change.
        linearLayoutOrderSuccessTexts?.post {
            linearLayoutOrderSuccessTexts!!.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        }
        analyticsPlatformAdapter.existingCardLinked("success","")
        buttonMyTickets?.setOnClickListener {
            activity?.apply {
                val intent = Intent()
                intent.putExtra(
                    "isPhysicalCardLinked", true)
                setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
    }

    private fun setAccessibilityOnTextInputField() {
        context?.run {
            setCursorForEditTextInAccessibilityMode(
                this, mutableListOf(
                    editTextCardNumber, editTextSecurityCode,
                editTextCardNickname)
            )
        }
    }

    override fun showAboutScreenDialog() {
        showDialog(
            getString(
                R.string.info_alert_title,
                getString(R.string.fare_medium_link_existing_card)
            ),
            getString(R.string.info_message_link_physical_card_screen),
            getString(R.string.ok)
        )
    }

    override val screenName: String = "link_physical_card"

    companion object {
        /**
         * The fragment takes no arguments.
         */
        fun newInstance(): LinkExistingCardFragment {
            return LinkExistingCardFragment()
        }
    }
}
