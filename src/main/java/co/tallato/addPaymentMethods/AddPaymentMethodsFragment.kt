/*
 * Builds a two-column grid of payment choices from the host activity's "accepted_payments" extra,
 * then adds a card through a separate activity or a PayPal account through Braintree's
 * browser-based vault flow. PayPal setup is in stages: while online with no client yet, the view
 * model is asked for a client token. The token observer builds the Braintree and PayPal clients.
 * Returning from the browser delivers a nonce, which the view model sends to the server. The
 * result observer records analytics and either finishes the host with a result code or shows an
 * error dialog.
 */
package co.tallato.addPaymentMethods

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalFlowStartedCallback
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.UserCanceledException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddPaymentMethodsFragment : BaseMvvmFragment() {

    companion object {
        /**
         * Result code set on the host activity once the server accepts the PayPal nonce, just
         * before the host finishes.
         */
        private const val PAYMENT_ADDED_RESULT_CODE = 108
        /**
         * Request code for the card screen; onActivityResult reacts only to this one.
         */
        private const val ADD_PAYMENT_METHOD_REQ_CODE = 102
        /**
         * Card-screen result that finishes the host without setting any result of its own.
         */
        private const val ADD_CARD_RESULT_CODE = 800
        private const val ADD_CARD_FOR_TEMP_SPENDING_RESULT_CODE = 700

        // Request code of the PayPal browser switch
        private const val PAYPAL_BROWSER_SWITCH_REQUEST_CODE = 13591
    }

    /**
     * Stays null until a client token arrives. The connectivity observer treats null as "token
     * still needed", and onResume treats non-null as "check for a browser-switch result".
     */
    private var brainTreeClient: BraintreeClient? = null
    /**
     * Built from brainTreeClient in the same step, so PayPal calls made through ?. do nothing
     * before a token has arrived.
     */
    internal var paypalClient: PayPalClient? = null
    private lateinit var viewModel: AddPaymentMethodsViewModel
    private lateinit var addPaymentMethodsAdapter: AddPaymentMethodsAdapter
    internal var emptyStateLayout: EmptyStateLayout? = null
    /**
     * Read once in onCreate; null when the host has no intent or no extra, which leaves the grid
     * empty and skips all PayPal setup.
     */
    private var acceptedPaymentMethods: ArrayList<String>? = null
    /**
     * Set after a PayPal flow is launched and cleared once a matching browser-switch result is
     * handled, so error dialogs only follow flows started from here.
     */
    private var paypalSDKFlowStarted = false

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var connectivityLiveData: ConnectivityLiveData

    override fun onInject() {
        CustomerMobileApp.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the clients and the flow
        // flag survive rotation.
        retainInstance = true

        // Only AddPaymentMethodsViewModel can be created, taken from the app component; any other
        // class throws.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == AddPaymentMethodsViewModel::class.java) {
                    return CustomerMobileApp.getAppComponent().getAddPaymentMethodsViewModel() as T
                } else {
                    throw java.lang.IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }).get(AddPaymentMethodsViewModel::class.java)

        acceptedPaymentMethods = activity?.takeIf { it ->
            it.intent != null
        }?.intent?.getStringArrayListExtra("accepted_payments")

        connectivityLiveData =
            ConnectivityLiveData(
                activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            )
        // Fires on each connectivity change. While brainTreeClient is null and PayPal is accepted,
        // going online requests a token and shows loading until the token observer calls
        // showContent. After the client exists, reconnections do nothing.
        connectivityLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(isInternetConnected: Boolean) {
                acceptedPaymentMethods?.let {
                    if (isInternetConnected && brainTreeClient == null && hasPayPal(
                            acceptedPaymentMethods!!
                        )
                    ) {
                        viewModel.getPayPalTokenLiveData()
                        emptyStateLayout?.showLoading(
                            emptyImageDrawable = R.drawable.box_material,
                            emptyTextTitle = getString(R.string.loading)
                        )
                    }
                }
            }
        })
    }

    /**
     * The comparison ignores case, so "PayPal", "PAYPAL" and "paypal" all return true; an empty
     * list returns false.
     */
    private fun hasPayPal(acceptedPaymentMethods: ArrayList<String>): Boolean {
        acceptedPaymentMethods.forEach {
            if (it.lowercase(Locale.getDefault()).equals("paypal", ignoreCase = true)) return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_add_payment_methods,
            container,
            false
        )
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewPaymentMethods).layoutManager =
            GridLayoutManager(activity, 2)
        // Each tap passes the tapped type string to onClick, which handles only "paypal" and
        // "card".
        addPaymentMethodsAdapter = AddPaymentMethodsAdapter {
            onClick(it)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPaymentMethods).adapter =
            addPaymentMethodsAdapter
        // Must run after the adapter is assigned, because showSupportedPayments submits the list
        // to it.
        showSupportedPayments(acceptedPaymentMethods)

        acceptedPaymentMethods?.let {
            // A "paypal" entry in any casing sets up the token and nonce observers here.
            if (hasPayPal(it)) {
                // A null token is ignored, so loading stays shown. A non-null token builds both
                // clients, checks at once for a pending browser-switch result and shows the
                // content.
                viewModel.getPayPalClientToken().observe(viewLifecycleOwner, Observer { token ->
                    token?.let {
                        context?.let {
                            brainTreeClient = BraintreeClient(it, token)
                            paypalClient = PayPalClient(brainTreeClient!!)
                            initializePaypalBrowserSwitchRequest()
                            emptyStateLayout?.showContent()
                        }

                    }
                })

                // Reacts to the server's answer for a nonce sent by onPaymentMethodNonceCreated.
                viewModel.getSentNonceToServerResult()
                    .observe(viewLifecycleOwner, Observer { isRequestSuccessFul ->
                        if (isRequestSuccessFul) {
                            analyticsPlatformAdapter.paymentMethodAdded(
                                "paypal", "", "success", ""
                            )
                            emptyStateLayout?.showContent()
                            activity?.setResult(PAYMENT_ADDED_RESULT_CODE, Intent())
                            activity?.finish()
                        } else {
                            analyticsPlatformAdapter.paymentMethodAdded(
                                "paypal", "", "failure", ""
                            )
                            emptyStateLayout?.showContent()
                            showDefaultErrorDialog(
                                getString(R.string.popup_error),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    })
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Coming back from the PayPal browser resumes the fragment, which is where the
        // browser-switch result gets picked up.
        if (brainTreeClient != null) initializePaypalBrowserSwitchRequest()
    }

    private fun initializePaypalBrowserSwitchRequest() {
        // Yields null when no browser-switch result is pending; then only the content is shown
        // again.
        brainTreeClient?.deliverBrowserSwitchResult(requireActivity())?.let { browserSwitchResult ->
            if (browserSwitchResult.requestCode == PAYPAL_BROWSER_SWITCH_REQUEST_CODE) {
                // Captured before the flag is cleared below, because the callback may run
                // afterwards. It shows an error only for a flow started here that failed for a
                // reason other than the user cancelling.
                val flowStarted = paypalSDKFlowStarted
                paypalClient?.onBrowserSwitchResult(browserSwitchResult,
                    object : PayPalBrowserSwitchResultCallback {
                        override fun onResult(
                            paypalAccountNonce: PayPalAccountNonce?,
                            error: Exception?
                        ) {
                            if (paypalAccountNonce != null) onPaymentMethodNonceCreated(
                                paypalAccountNonce
                            )
                            else if (
                                flowStarted && error !is UserCanceledException
                            ) showDefaultErrorDialog(
                                getString(R.string.popup_error),
                                getString(R.string.something_went_wrong)
                            )
                        }
                    })
                paypalSDKFlowStarted = false
            }
        }
        // Runs whether or not a result was pending, clearing the loading state that onClick showed
        // before leaving for the browser.
        emptyStateLayout?.showContent()
    }

    /**
     * Example: ["Visa", "MasterCard", "PayPal", "Venmo"] lowercases to visa, mastercard, paypal
     * and venmo, which gives {"card", "paypal"}. Venmo matches nothing and is dropped, and the set
     * keeps one "card" in first-seen order.
     */
    private fun showSupportedPayments(paymentTypes: ArrayList<String>?) {
        paymentTypes?.let {
            val myPaymentTypes = mutableSetOf<String>()
            paymentTypes.forEach {
                val paymentMethod = it.lowercase(Locale.getDefault())
                when {
                    isPaymentMethodCardType(paymentMethod) -> myPaymentTypes.add("card")
                    paymentMethod == "paypal" -> myPaymentTypes.add(paymentMethod)
                }
            }
            addPaymentMethodsAdapter.submitList(myPaymentTypes.toMutableList())
            addPaymentMethodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Expects an already-lowercased name and matches whole names only, so "master card" is not a
     * card type.
     */
    private fun isPaymentMethodCardType(paymentMethod: String): Boolean {
        return paymentMethod == "americanexpress" ||
                paymentMethod == "cirrusdebit" ||
                paymentMethod == "dinersclub" ||
                paymentMethod == "discover" ||
                paymentMethod == "jcb" ||
                paymentMethod == "mastercard" ||
                paymentMethod == "solodebit" ||
                paymentMethod == "unionpay" ||
                paymentMethod == "visa"
    }

    private fun onClick(paymentType: String) {
        when (paymentType) {
            "paypal" -> {
                if (context?.isOnline()!!) {
                    // Loading is shown on the main thread first. The flag is set only after
                    // launchPaypalWebview returns.
                    CoroutineScope(Dispatchers.Main).launch {
                        emptyStateLayout?.showLoading(
                            emptyImageDrawable = R.drawable.box_material,
                            emptyTextTitle = getString(R.string.loading)
                        )
                        launchPaypalWebview()
                        paypalSDKFlowStarted = true
                    }
                } else {
                    context?.let {
                        it.connectionErrorDialog()
                    }
                }
            }
            "card" -> {
                val intent = Intent(
                    activity,
                    AddPaymentCardActivity::class.java
                )
                // Forwards the accepted list and the host's shopping-cart flag (false when absent)
                // to the card screen.
                intent.putStringArrayListExtra(
                    "accepted_payments",
                    acceptedPaymentMethods
                )
                intent.putExtra(
                    "shopping_cart_intent",
                    activity!!.intent.getBooleanExtra("shopping_cart_intent", false)
                )
                startActivityForResult(intent, ADD_PAYMENT_METHOD_REQ_CODE)
            }
        }
    }

    /**
     * Runs on the IO dispatcher. The callback reports only failures to start the flow; a
     * successful vault comes back later as a browser-switch result in onResume. If paypalClient is
     * still null the call is skipped.
     */
    suspend fun launchPaypalWebview() = withContext(Dispatchers.IO) {
        val paypalVaultRequest = PayPalVaultRequest()
        paypalClient?.tokenizePayPalAccount(
            requireActivity(),
            paypalVaultRequest,
            object : PayPalFlowStartedCallback {
                override fun onResult(error: Exception?) {
                    if (error != null) {
                        error.let {
                            // Error UI is moved back to the main thread because the callback may
                            // arrive off it.
                            CoroutineScope(Dispatchers.Main).launch {
                                showDefaultErrorDialog(
                                    getString(R.string.popup_error),
                                    getString(R.string.something_went_wrong)
                                )
                                emptyStateLayout?.showContent()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loading stays up until the nonce result observer in onViewCreated shows the content again.
     */
    private fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        emptyStateLayout?.showLoading(
            R.drawable.ic_payment_card_filled,
            R.string.payment_adding_payment_method
        )
        // The outcome arrives through the nonce result observer. On failure the content is shown
        // again with an error dialog.
        viewModel.sendPayPalNonceToServer(paymentMethodNonce.string)
    }

    /**
     * Only card-screen results are handled. A temporary-spending result is passed on to the host's
     * caller, and a plain card result just finishes the host. Any other code, such as a cancel,
     * leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ADD_PAYMENT_METHOD_REQ_CODE -> {
                if (resultCode == ADD_CARD_FOR_TEMP_SPENDING_RESULT_CODE) {
                    activity?.setResult(ADD_CARD_FOR_TEMP_SPENDING_RESULT_CODE, Intent())
                    activity?.finish()
                } else if (resultCode == ADD_CARD_RESULT_CODE) {
                    activity?.finish()
                }
            }
        }
    }

}
