/*
 * Collects a wallet nickname and submits it through AddWalletViewModel, reacting to the LiveData
 * it returns. Clicking the create button checks connectivity, builds a Wallet and observes the
 * result. Loading hides the toolbar and shows a progress layout. Success logs analytics and
 * finishes the activity with ADD_WALLET_SUCCESS_CODE. Failure restores the toolbar, logs analytics
 * and passes the first error to handleError. The view model is created in onCreate from the app
 * component, so it exists before any click can reach createWallet.
 */
package co.tallato.add_wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.helpers.AppConstants
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.isOnline
import co.tallato.widgets.util.show

import com.google.android.material.textfield.TextInputEditText

import java.io.Serializable

import javax.inject.Inject

class AddWalletFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    companion object {
        @JvmStatic
        fun newInstance(): AddWalletFragment {
            return AddWalletFragment()
        }
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private lateinit var viewModel: AddWalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory only builds AddWalletViewModel, taken from the app component; requesting any
        // other class throws IllegalArgumentException.
        viewModel = ViewModelProviders.of(
            this, object : ViewModelProvider.Factory {
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == AddWalletViewModel::class.java) {
                        return CustomerMobileApp.appComponent.getAddWalletViewModel() as T
                    } else {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                }
            }).get(AddWalletViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the progress view with the configured accent and background theme colors.
        requireView().findViewById<ProgressViewLayout>(R.id.progressViewLayout).setProgressColor(confHelper.getBackgroundThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor())
        requireView().findViewById<Button>(R.id.buttonCreateWallet).setOnClickListener {
            createWallet()
        }
    }

    private fun createWallet() {
        val isOnline: Boolean? = context?.isOnline()
        // requireNotNull throws IllegalArgumentException when the fragment has no context, so the
        // online and offline branches only run when a context is present.
        requireNotNull(isOnline)
        if (isOnline) {
            val wallet = Wallet()
            wallet.walletNickName=requireView().findViewById<TextInputEditText>(R.id.editTextWalletNickName).text.toString()

            // Each click creates and observes a new LiveData, bound to this fragment's lifecycle.
            viewModel.addWallet(wallet).observe(
                this,
                Observer {
                    onCreateWalletResult(it)

                }
            )
        } else {
            context?.let { connectionErrorDialog() }
        }
    }

    private fun onCreateWalletResult(result: Result<Data>?) {
        // Null emissions are ignored, and so are result types other than Loading, Success and
        // Failure.
        if (result != null) {
            if (result is Result.Loading) {
                activity?.findViewById<Toolbar?>(R.id.toolbar)?.hide()
                requireView().findViewById<LinearLayout?>(R.id.loadingProgressLayout)?.show()
            } else if (result is Result.Success) {
                // Announces success for accessibility services before the activity closes.
                view?.announceForAccessibility(getString(R.string.payment_successfully_added_a_new_card))
                activity?.apply {
                    analyticsPlatformAdapter.paymentMethodAdded("wallet","","success","")
                    val intent = Intent()
                    // Copies the launching intent's shopping_cart_intent flag into the result
                    // intent, using false when the extra is absent.
                    intent.putExtra("shopping_cart_intent", getIntent()?.getBooleanExtra("shopping_cart_intent",false) as Serializable?)
                    setResult(AppConstants.ADD_WALLET_SUCCESS_CODE,intent)
                    finish()
                }
            } else if (result is Result.Failure) {
                activity?.findViewById<Toolbar?>(R.id.toolbar)?.show()
                requireView().findViewById<LinearLayout?>(R.id.loadingProgressLayout)?.hide()
                // Both the analytics event and handleError use the first entry of bmError.
                analyticsPlatformAdapter.paymentMethodAdded("wallet", "", "failure", result.bmError.first().message)
                handleError(result.bmError[0])
            }

        }
    }


}
