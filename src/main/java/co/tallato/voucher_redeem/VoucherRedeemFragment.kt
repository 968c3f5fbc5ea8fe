/*
 * Lets the user enter a voucher code and redeem it through VoucherRedeemViewModel, then shows
 * success or failure. When the code view reports that the code is complete, the fragment checks
 * connectivity and asks the view model to redeem the code as "tvm_voucher_order", passing whether
 * passes are saved to the device. Three LiveData streams from the view model drive the UI: the
 * result switches to the success layout or the invalid-code message, the loading flag toggles the
 * progress bar, and errors go either to the invalid-code path or to the base handleError.
 * Accessibility announcements and analytics events accompany each outcome.
 */
package co.tallato.voucher_redeem

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.voucher_redeem.widgets.VoucherCodeView
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.show
import kotlinx.android.synthetic.main.fragment_voucher_redeem.*
import javax.inject.Inject

class VoucherRedeemFragment : BaseMvvmFragment(), VoucherCodeView.VoucherCodeCompletionListener {

    @Inject lateinit var preference: SharedPreferences
    @Inject lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var voucherRedeemViewModel: VoucherRedeemViewModel

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Factory that only builds the voucher redeem view model from the app component
        voucherRedeemViewModel = VoucherRedeemViewModel::class.java.let { clazz ->
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                // Any class other than VoucherRedeemViewModel is rejected, so the unchecked cast
                // below only ever applies to that type.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if (modelClass != clazz) {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getVoucherRedeemViewModel() as T
                }
            }).get(clazz)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voucher_redeem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The prompt and the number of code cells both come from the configured code length; with
        // a length of 8, the message is formatted with 8 and the view gets 8 cells.
        message.text = getString(R.string.voucher_redeem_enter_msg, confHelper.voucherCodeLength)
        voucherCode.updateItemCount(confHelper.voucherCodeLength)
        voucherCode.setCompletionListner(this)

        viewTicketsButton.setOnClickListener { startUseTicketsActivity() }
        initializeLiveDataObserver()

        voucherCode.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The content description reuses the formatted prompt, so screen readers also hear the
        // required length.
        voucherCode.contentDescription = message.text
        voucherCode.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        analyticsPlatformAdapter.voucherCodeScreenDisplayed()

    }

    private fun initializeLiveDataObserver() {
        observeResultLiveData()
        observeDisplayLoadingLiveData()
        observeErrorLiveData()
    }

    private fun observeResultLiveData() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Null
        // emissions are ignored here and in the other two observers.
        voucherRedeemViewModel.voucherRedeemResult.observe(viewLifecycleOwner, Observer {
            it?.let {response ->
                if(response) {
                    pinLayout.visibility = View.GONE
                    successLayout.visibility = View.VISIBLE
                    checkmark.isSelected = true
                    // The announcement is delayed by 200 ms after the success layout becomes
                    // visible.
                    postDelay(200) {
                        successLayout.announceForAccessibility("${voucherCodeSuccess.text} \n ${successMessage.text}")
                        successLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    voucherCode.clear()
                    analyticsPlatformAdapter.voucherCodeApplied("success", "")
                } else {
                    showVoucherCodeInvalid()
                }
            }
        })
    }

    private fun observeDisplayLoadingLiveData() {
        voucherRedeemViewModel.displayLoading.observe(viewLifecycleOwner, Observer {displayLoading ->
            displayLoading?.let {
                if(it) {
                    progressBar.show()
                } else {
                    progressBar.hide()
                }
            }
        })
    }

    private fun observeErrorLiveData() {
        voucherRedeemViewModel.errorResult.observe(viewLifecycleOwner, Observer {errorResult ->
            errorResult?.let {
                // Error code 66704 is shown as an invalid code, the same as a false result. Every
                // other error goes to the base handleError.
                if(errorResult.code == 66704){
                    showVoucherCodeInvalid()
                } else {
                    handleError(errorResult)
                }
            }
        })
    }

    override fun onComplete() {
        // The connectivity check also happens inside performRedeemVoucherRequest. This outer check
        // makes sure the "submitting" announcement is only made when a request is actually sent.
        if (isOnline) {
            performRedeemVoucherRequest()
            voucherCode.announceForAccessibility(getString(R.string.submitting_voucher_code))
        } else {
            showNetworkUnavailableAlert()
        }
     }

    override fun onResume() {
        super.onResume()
        voucherCode.focus()
    }

    private fun performRedeemVoucherRequest() {
        if (!isOnline) {
            showNetworkUnavailableAlert()
            return
        }
        voucherRedeemViewModel.redeemVoucherCode("tvm_voucher_order", voucherCode.getValue(), isSavePassToDevice())
    }

    private fun showNetworkUnavailableAlert() {
        connectionErrorDialog(R.string.autoload_retry, false, R.string.ok,
                false, {
            // The dialog callback reruns the request, which checks connectivity again and shows
            // this dialog again if the device is still offline.
            performRedeemVoucherRequest()
        })
    }

    fun showVoucherCodeInvalid() {
        message.visibility = View.GONE
        failureMessage.visibility = View.VISIBLE
        voucherCode.announceForAccessibility(failureMessage.text)
        // Clearing the code after a failure lets the user type a new code from scratch. The
        // failure text is announced before the code is cleared.
        voucherCode.clear()
        analyticsPlatformAdapter.voucherCodeApplied("failure", getString(R.string.voucher_redeem_invalid_code_msg))
    }

    private fun isSavePassToDevice(): Boolean {
        // Returns true unless the stored location equals 1. A missing preference defaults to 0 and
        // therefore counts as saving to the device.
        return preference.getInt("default_ticket_storage_location", 0) != 1
    }

    private fun startUseTicketsActivity() {
        // activity!! throws if the fragment is not attached. addNextIntentWithParentStack builds
        // the parent back stack, so pressing Back from UseTicketsActivity follows its declared
        // parents.
        val builder = TaskStackBuilder.create(activity!!)
        builder.addNextIntentWithParentStack(Intent(context, UseTicketsActivity::class.java))
        builder.startActivities()
    }
}
