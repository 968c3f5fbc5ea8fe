/*
 * Lets the user type a new PIN twice and submit it to change their PIN. Both fields are capped at
 * a configured length, and an Rx combineLatest stream enables the save button only when both
 * entries reach that length. Focus listeners show an error on a field when it loses focus. Save
 * hides the keyboard, waits briefly, then calls the view model's changePin if the device is
 * online. Three LiveData observers switch the result layout between loading, success, error and
 * the form, and a PIN mismatch error is routed back to the confirm field.
 */
package co.tallato.authentication.manage_pin

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.util.postDelay
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_manage_pin.view.*
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ManagePinFragment : BaseMvvmFragment() {

    private lateinit var viewModel: ManagePinViewModel
    /**
     * Stays 0 until onViewCreated reads it from config, and isValid and the focus checks compare
     * against it.
     */
    private var pinLength: Int = 0
    /**
     * Cleared in onDestroyView. clear() unsubscribes the children but keeps the composite usable,
     * so a recreated view can add a new subscription.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {

        const val EXTRA_TAG = "MANAGE_PIN"

        fun newInstance(): ManagePinFragment {
            return ManagePinFragment()
        }
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the title and toggling the drawer is skipped when there is no activity or no
        // action bar.
        val activity = activity as AuthenticationActivity?
        if (activity != null && activity.supportActionBar != null) {
            activity.supportActionBar?.title = confHelper.getSettingsMenuScreenTitleFromTheConfig(
                true,
                true,
                "manage_pin")
            activity.enableOrDisableDrawerHack(true)
        }

        setHasOptionsMenu(true)

        // Builds only ManagePinViewModel from the app component and throws for any other class.
        // ViewModelProviders keeps the instance across configuration changes.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                if (modelClass == ManagePinViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getManagePinViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }

        viewModel = ViewModelProviders.of(this, factory)
                .get(ManagePinViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manage_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinLength = confHelper.pinLength
        val pinHint = getString(R.string.new_pin, pinLength)

        requireView().pinLayout.hint = pinHint
        requireView().pinEditText.contentDescription = pinHint
        // Both fields share one length filter, so typed input is cut at pinLength. For example,
        // with pinLength 4, "12345" can never be entered.
        val pinLengthFilter = InputFilter.LengthFilter(pinLength)
        requireView().pinEditText.filters = arrayOf(pinLengthFilter)
        requireView().confirmPinEditText.filters = arrayOf(pinLengthFilter)

        val pinEditTextObservable = RxTextView.textChanges(requireView().pinEditText)
                .map(CharSequence::toString)

        val confirmPinEditTextObservable = RxTextView.textChanges(requireView().confirmPinEditText)
                .doOnNext {
                    requireView().confirmPinLayout.error = ""
                }
                .map(CharSequence::toString)

        // Emits only once both fields have produced text. It then enables save when both lengths
        // equal pinLength. With pinLength 4, "1234" and "12" gives false, and "1234" and "5678"
        // gives true; whether the two values match is decided by the view model's error response.
        subscriptions.add(Observable.combineLatest(
                pinEditTextObservable,
                confirmPinEditTextObservable,
                this::isValid)
                .doOnNext {
                    requireView().saveButton.isEnabled = it
                }
                .subscribe())

        // On blur, an empty field shows the required message, a wrong length shows the invalid
        // message with pinLength, and otherwise the error is cleared. Gaining focus also clears
        // it.
        requireView().pinEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if ((requireView().pinEditText.text ?: "").isEmpty()) {
                    requireView().pinLayout.error = getString(R.string.msg_new_pin_required)
                } else if ((requireView().pinEditText.text ?: "").length != pinLength) {
                    requireView().pinLayout.error = getString(R.string.msg_new_pin_invalid, pinLength)
                } else {
                    requireView().pinLayout.error = ""
                }
            } else {
                requireView().pinLayout.error = ""
            }
        }

        requireView().confirmPinEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if ((requireView().confirmPinEditText.text ?: "").isEmpty()) {
                    requireView().confirmPinLayout.error = getString(R.string.msg_confirm_new_pin_required)
                } else if ((requireView().confirmPinEditText.text ?: "").length != pinLength) {
                    requireView().confirmPinLayout.error = getString(R.string.msg_confirm_new_pin_invalid, pinLength)
                } else {
                    requireView().confirmPinLayout.error = ""
                }
            } else {
                requireView().confirmPinLayout.error = ""
            }
        }

        // The keyboard is hidden first, and changePin runs 200 ms later. When offline, a
        // connection dialog with an empty callback is shown and nothing is sent.
        requireView().saveButton.setOnClickListener {
            val inputMethodManager = context!!.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().confirmPinEditText.windowToken, 0)
            postDelay(200) {
                if (isOnline()) {
                    viewModel.changePin(
                            requireView().pinEditText.text.toString(),
                            requireView().confirmPinEditText.text.toString())
                } else {
                    connectionErrorDialog {}
                }
            }
        }

        initializeObserver()
    }

    /**
     * Checks only the lengths of the two entries and never compares them with each other.
     */
    fun isValid(pin: String, confirmPin: String): Boolean {
        return pin.length == pinLength && confirmPin.length == pinLength
    }

    private fun initializeObserver() {
        observeDisplayLoadingLiveData()
        observeErrorLiveData()
        observeResultLiveData()
    }

    private fun observeResultLiveData() {

        // Null values are ignored. True shows the success state, whose done action finishes the
        // activity. False goes through the overridden showDefaultErrorDialog, so it appears in the
        // layout rather than as a dialog.
        viewModel.resultData.observe(viewLifecycleOwner, Observer {
            it?.let { result ->
                if (result) {
                    requireView().resultStateLayout.showEmpty(
                        R.drawable.check_material,
                        getString(R.string.success),
                        getString(R.string.msg_pin_change_success),
                        getString(R.string.fare_medium_card_action_done)) {
                        activity!!.finish()
                    }
                    requireView().resultStateLayout.announceForAccessibility(
                        getString(R.string.msg_pin_change_success)
                    )
                } else {
                    showDefaultErrorDialog(getString(R.string.popup_error), getString(R.string.msg_pin_change_failed), false)
                }
            }
        })
    }

    private fun observeDisplayLoadingLiveData() {

        // True shows the loading state and announces it for accessibility. False returns to the
        // form.
        viewModel.displayLoading.observe(viewLifecycleOwner, Observer {
            it?.let { display ->
                if (display) {
                    requireView().resultStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))
                    requireView().resultStateLayout.announceForAccessibility(
                        getString(R.string.changing_pin_voonly)
                    )
                } else {
                    requireView().resultStateLayout.showContent()
                }
            }
        })
    }

    private fun observeErrorLiveData() {

        viewModel.errorData.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                // The PIN and its confirmation do not match
                if (error.code == TallatoSDK.ResponseCode.ERROR_CODE_PIN_MISMATCH) {
                    val errorMessage = getString(R.string.msg_pin_mismatch)
                    requireView().confirmPinLayout.requestFocus()
                    requireView().confirmPinLayout.error = errorMessage
                    requireView().confirmPinLayout.announceForAccessibility(errorMessage)
                } else {
                    handleError(error)
                }
            }
        })
    }

    /**
     * Shows the error inside resultStateLayout instead of a dialog, and finishActivity is not used
     * here. Its back action returns to the form.
     */
    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        requireView().resultStateLayout.showError(
            R.drawable.error_material,
            title,
            errorMsg,
            getString(R.string.back_to_manage_pin)) {
            requireView().resultStateLayout.showContent()
        }
        requireView().resultStateLayout.announceForAccessibility(errorMsg)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item, so this screen shows no options menu.
        menu.clear()
    }

    override fun onDestroyView() {
        // Stops the text-change subscription before the view is torn down, so later events cannot
        // reach requireView after the view is gone.
        subscriptions.clear()
        super.onDestroyView()
    }
}
