/*
 * Runs the account deactivation screen: it loads the user's payment methods through the view
 * model, and if any stored wallet still holds money it shows a fund-transfer section with a chosen
 * card. The load sets paymentMethods, selectedCard and walletWithFundsPresent, and the delete
 * request later reads them, so the load must finish before a meaningful delete. The delete button
 * opens a confirmation dialog, and confirming sends the delete request. A successful result
 * registers a local LOGOUT receiver and then logs out through the SDK. Only when that broadcast
 * arrives does the view animate into a success panel whose OK button finishes the activity.
 */
package co.tallato.authentication.delete_account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_payment_card.PaymentCard
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.helpers.AppConstants
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide

import javax.inject.Inject

/**
 * Subclasses can override the three label properties and getPaymentMethods to change the wording
 * or the data source, while the rest of the flow stays private.
 */
open class DeleteAccountFragment : BaseMvvmFragment() {

    open val deleteLabel: String by lazy { getString(R.string.deactivate_account) }
    /**
     * Chooses the fare wording when confHelper.useWordingFare is true and fills both format
     * placeholders with the app name; being lazy, getString runs on first use, after the fragment
     * is attached. The same text is used on screen and in the confirmation dialog.
     */
    open val contentMessage: String by lazy {
        getString(when (confHelper.useWordingFare) {
            true -> R.string.delete_account_message_fare
            false -> R.string.delete_account_message
        }).format(getString(R.string.app_name), getString(R.string.app_name))
    }
    open val dialogTitle: String by lazy {
        getString(R.string.deactivate_account_want_to_deactivate)
    }

    @Inject
    lateinit var viewModel: DeleteAccountViewModel
    @Inject
    lateinit var adapter: TransferFundAdapter

    /**
     * Set only by a successful load with non-null data; it stays null after a failure.
     */
    private var paymentMethods: PaymentMethods? = null
    /**
     * Starts as the first card of the loaded methods and is replaced by a single card returned
     * from PaymentMethodsActivity.
     */
    private var selectedCard: Card? = null
    /**
     * Decides whether the selected card's uuid goes into the delete request.
     */
    private var walletWithFundsPresent = false

    companion object {
        const val EXTRA_TAG = "DELETE_ACCOUNT"

        @JvmStatic
        fun newInstance() = DeleteAccountFragment()
    }

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (activity as AuthenticationActivity).apply {
            supportActionBar?.title = deleteLabel
            enableOrDisableDrawerHack(true)
            makeAnnouncementForTitle(deleteLabel)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Empties the menu on every prepare, so no activity menu items show on this screen.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load before the views are wired; the observer's UI work relies on the view
        // already existing, which holds once onViewCreated runs.
        getPaymentMethods()
        requireView().findViewById<TextView>(R.id.deleteMessageTextView).text = contentMessage
        requireView().findViewById<Button>(R.id.deleteButton).text = deleteLabel
        requireView().findViewById<Button>(R.id.deleteButton).setOnClickListener { onDeleteButtonClick() }
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener { onCancelButtonClick() }
        requireView().findViewById<TextView>(R.id.textViewChangePaymentMethod).setOnClickListener { onChangePaymentMethodClick() }
        requireView().findViewById<LinearRecyclerView>(R.id.walletFundTransferRecyclerView).adapter = adapter
        hideKeyboard()
    }

    open fun getPaymentMethods() {
        // Each emission of the view model's LiveData goes to onGettingPaymentMethods while this
        // fragment's lifecycle is active.
        viewModel.getPaymentMethods().observe(this,
                Observer<Result<PaymentMethods>> {
                    onGettingPaymentMethods(it)
                })
    }

    private fun onDeleteButtonClick() {
        showDeleteAccountConfirmationDialog()
    }

    private fun onGettingPaymentMethods(paymentMethodResult: Result<PaymentMethods>?) {
        // Resets the spinner on every emission so each state starts from visible buttons; a
        // Loading result switches it straight back on.
        hideLoading()
        when (paymentMethodResult) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                if (paymentMethodResult.data == null) {
                    // Null data leaves the layout untouched: no transfer UI and no button move.
                    return
                }
                paymentMethods = paymentMethodResult.data
                // For example, wallets holding 0 and 12.5 give a one-item list, so the transfer UI
                // is shown; wallets holding only 0 move the buttons to the bottom instead.
                if (getWalletWithFunds().isNotEmpty()) {
                    walletWithFundsPresent = true
                    displayTransferFundUI()
                } else {
                    showAndMoveActionButtonToBottom()
                }
            }
            is Result.Failure -> {
                showAndMoveActionButtonToBottom()
                // Only the first error in the list is handled.
                handleError(paymentMethodResult.bmError[0])
            }
        }
    }

    /**
     * Rebuilds the constraints so the buttons sit at the bottom: both top links are cleared,
     * delete is chained above cancel, and cancel is tied to the parent's bottom, with margins of
     * 24 pixels since ConstraintSet margins are in pixels.
     */
    protected fun showAndMoveActionButtonToBottom() {
        val constraintSet = ConstraintSet()
        val constraintLayout: ConstraintLayout = requireView()
                .findViewById(R.id.constraintLayoutDeactivateAccount)
        constraintSet.clone(constraintLayout)
        constraintSet.clear(requireView().findViewById<Button>(R.id.deleteButton).id, ConstraintSet.TOP)
        constraintSet.clear(requireView().findViewById<Button>(R.id.cancelButton).id, ConstraintSet.TOP)
        constraintSet.connect(requireView().findViewById<Button>(R.id.deleteButton).id, ConstraintSet.BOTTOM,
                requireView().findViewById<Button>(R.id.cancelButton).id, ConstraintSet.TOP,
                24)
        constraintSet.connect(requireView().findViewById<Button>(R.id.cancelButton).id,
                ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                24)
        constraintSet.applyTo(constraintLayout)
    }

    private fun showDeleteAccountConfirmationDialog() {
        // With no context, for example after detaching, no dialog appears and nothing is deleted.
        context?.let {
            MaterialDialog.Builder(it)
                    .title(dialogTitle)
                    .content(contentMessage)
                    .positiveText(deleteLabel)
                    .positiveColor(ContextCompat.getColor(it, R.color.errorIndicatorColor))
                    .negativeColor(ContextCompat.getColor(it, R.color.orgCollectionPrimaryTextColor))
                    .onPositive { _, _ -> deleteAccount() }
                    .negativeText(getString(R.string.popup_cancel))
                    .onNegative { dialog, _ -> dialog.cancel() }
                    .build().show()
        }
    }

    private fun deleteAccount() {
        // The card uuid is sent only when a funded wallet exists; otherwise null is sent even if a
        // card was selected.
        viewModel.getDeleteAccountLiveData(if (walletWithFundsPresent) selectedCard?.uuid else null)
                .observe(this,
                        Observer<Result<Boolean>> {
                            onDeleteAccountResult(it)
                        })
    }

    /**
     * Shows the funded wallets and preselects the first card, then returns early. With no card, it
     * falls through to the not-found state and disables the delete button at 30% opacity, so
     * deletion cannot go ahead while funds remain and no card is available.
     */
    private fun displayTransferFundUI() {
        requireView().findViewById<Group>(R.id.groupDeleteAccount).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textViewMessageSelectPaymentMethod).visibility = View.VISIBLE
        adapter.submitList(getWalletWithFunds())
        // A full refresh is forced right after submitting the list.
        adapter.notifyDataSetChanged()
        if (walletWithFundsPresent) {
            paymentMethods?.cards?.let {
                if (it.isNotEmpty()) {
                    selectedCard = it.first()
                    displayCardPaymentMethod()
                    return
                }
            }
        }
        requireView().findViewById<TextView>(R.id.textViewChangePaymentMethod).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textViewPaymentMethodNotFound).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imageViewPaymentMethodNotFound).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.groupPaymentMethod).visibility = View.GONE
        requireView().findViewById<Button>(R.id.deleteButton).isEnabled = false
        requireView().findViewById<Button>(R.id.deleteButton).alpha = .3f
    }

    /**
     * Builds a fresh list on every call; a null at any level of paymentMethods gives an empty
     * list. Only strictly positive amounts count, so a wallet at 0 is left out.
     */
    private fun getWalletWithFunds(): ArrayList<Wallet> {
        return ArrayList<Wallet>().apply {
            paymentMethods?.storedWallets?.wallets?.forEach {
                if (it.availableAmount > 0) {
                    this.add(it)
                }
            }
        }
    }

    /**
     * Fills the card row from selectedCard, loads the icon for its type name through Glide, and
     * shows the change link so another card can be picked.
     */
    private fun displayCardPaymentMethod() {
        requireView().findViewById<TextView>(R.id.textViewPaymentCardLastFourDigitAndNickName).text = "${selectedCard?.lastFour} ${selectedCard?.nickname}"
        requireView().findViewById<TextView>(R.id.textViewPaymentCardExpiry).text = getString(R.string.deactivate_account_card_expiration_text) + selectedCard?.expirationDate
        Glide.with(requireView().findViewById<ImageView>(R.id.imageViewPaymentCardIcon).context)
                .load(selectedCard?.typeName?.let {
                    PaymentCard.fromPaymentCardType(it).typeImage
                })
                .crossFade()
                .into(requireView().findViewById(R.id.imageViewPaymentCardIcon))

        requireView().findViewById<TextView>(R.id.textViewChangePaymentMethod).visibility = View.VISIBLE
    }

    private fun onDeleteAccountResult(deleteAccountResult: Result<Boolean>?) {
        // The result can arrive after the fragment is detached, when requireView would throw, so
        // it is dropped.
        if (!isAdded) {
            return
        }
        when (deleteAccountResult) {
            is Result.Success -> when (deleteAccountResult.data!!) {
                true -> {
                    // The receiver is in place before logout starts; the success panel appears
                    // only when a LOGOUT broadcast arrives.
                    registerReceiver()
                    logOut()
                }
                false -> {
                    // Deletion was refused, so the default error dialog is shown and the buttons
                    // come back.
                    showDefaultErrorDialog("", "")
                    hideLoading()
                }
            }
            is Result.Loading -> {
                showLoading()
            }
            is Result.Failure -> {
                handleError(deleteAccountResult.bmError[0])
                hideLoading()
            }
        }
    }

    /**
     * Two chained transitions. The first animates the form views out over 300 ms with a
     * decelerating curve. When it ends, the second shows the success container and announces both
     * success texts for accessibility. When the second ends, the checkmark is selected, and 400 ms
     * later the OK button fades in and finishes the activity on click.
     */
    private fun onDeleteAccountSuccess() {
        val autoTransition = SuperAutoTransition().apply {
            setDuration(300)
            setInterpolator(LinearOutSlowInInterpolator())
        }
        autoTransition.doOnEnd {
            val autoTransition2 = SuperAutoTransition().apply {
                setDuration(300)
            }
            autoTransition2.doOnEnd {
                requireView().findViewById<CheckMarkView>(R.id.deleteAccountCheckmark).isSelected = true
                requireView().findViewById<CheckMarkView>(R.id.deleteAccountCheckmark).postDelayed({
                    // The 400 ms delay can outlast the fragment, so the button is touched only
                    // while the fragment is still added.
                    if (isAdded) {
                        requireView().findViewById<Button>(R.id.deleteAccountButtonOk)
                                .animate()
                                .alpha(1f)
                                .setDuration(300)
                        requireView().findViewById<Button>(R.id.deleteAccountButtonOk).setOnClickListener {
                            activity?.finish()
                        }
                    }
                }, 400)
            }
            // The transition must begin before show() so the container's appearance is captured
            // and animated.
            TransitionManager.beginDelayedTransition(requireView().findViewById<NestedScrollView>(R.id.deleteAccountRootLayout), autoTransition2)
            view?.announceForAccessibility(requireView().findViewById<TextView>(R.id.deleteAccountSuccess).text)
            view?.announceForAccessibility(requireView().findViewById<TextView>(R.id.deleteAccountSuccessMessage).text)
            requireView().findViewById<LinearLayout>(R.id.deleteAccountSuccessContainer).show()
        }
        // Started before the hide() calls below so that their changes are animated rather than
        // applied at once.
        TransitionManager.beginDelayedTransition(requireView().findViewById<NestedScrollView>(R.id.deleteAccountRootLayout), autoTransition)
        requireView().findViewById<CardView>(R.id.cardViewDeleteAccountTitle).hide()
        requireView().findViewById<LinearRecyclerView>(R.id.walletFundTransferRecyclerView).hide()
        requireView().findViewById<TextView>(R.id.transferFundTextView).hide()
        requireView().findViewById<CardView>(R.id.cardViewPaymentMethodSpinnerDeleteAccount).hide()
        requireView().findViewById<Button>(R.id.deleteButton).hide()
        requireView().findViewById<Button>(R.id.cancelButton).hide()
        requireView().findViewById<ProgressViewLayout>(R.id.loadingProgressLayout).hide()
        requireView().findViewById<TextView>(R.id.textViewChangePaymentMethod).hide()
        requireView().findViewById<Group>(R.id.groupDeleteAccount).hide()
    }

    private fun onCancelButtonClick() {
        finishDeleteAccountFragment()
    }

    private fun onChangePaymentMethodClick() {
        // The request code must match the check in onActivityResult, or the chosen card is
        // ignored.
        startActivityForResult(Intent(context, PaymentMethodsActivity::class.java).apply {
            putExtra("shopping_cart_intent", true)
            putExtra("AUTOLOAD", true)
            putExtra("HIDE_ADD_PAYMENT", true)
            putExtra("HIDE_DELETE_PAYMENT", true)
        }, AppConstants.PAYMENT_METHODS_REQUEST_CODE)
    }

    private fun showLoading() {
        requireView().findViewById<ProgressViewLayout>(R.id.loadingProgressLayout)?.show()
        requireView().findViewById<Button>(R.id.deleteButton)?.invisible()
        requireView().findViewById<Button>(R.id.cancelButton)?.invisible()
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressViewLayout>(R.id.loadingProgressLayout)?.invisible()
        requireView().findViewById<Button>(R.id.deleteButton)?.show()
        requireView().findViewById<Button>(R.id.cancelButton)?.show()
    }

    private fun finishDeleteAccountFragment() {
        activity?.let {
            // Pops the back stack only while an activity is attached; otherwise the call does
            // nothing.
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Both device error dialogs close this screen through the same path.
     */
    override fun onDeviceLostOrStolenButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    override fun onDeviceTimeErrorButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    /**
     * Whenever there is common error for this fragment, dialog OK/Confirmation button
     * will call this function. For example DeviceLostOrStolen DeviceTimeError error
     */
    private fun onCommonErrorDialogConfirmationClick() {
        finishDeleteAccountFragment()
    }

    /**
     * Registered through LocalBroadcastManager rather than tied to the fragment's lifecycle.
     */
    private fun registerReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Unregisters itself on the first broadcast, so the success animation runs at
                    // most once per registration.
                    LocalBroadcastManager.getInstance(it).unregisterReceiver(this)
                    onDeleteAccountSuccess()
                }
            }, IntentFilter("LOGOUT"))
        }
    }

    private fun logOut() {
        // Without a context, logout is skipped and the success panel never appears.
        context?.let {
            TallatoSDK.logout(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts a result only for the payment-methods request code and when the "selected_card"
        // list is present.
        if (requestCode == AppConstants.PAYMENT_METHODS_REQUEST_CODE && data != null && data.getParcelableArrayListExtra<PaymentMethod>("selected_card") != null) {
            val selectedCardList = data.getParcelableArrayListExtra<PaymentMethod>("selected_card")
            selectedCardList?.let {
                // Only a single-element list whose element is a Card replaces the selection; two
                // entries, or one that is not a Card, leave the previous card in place.
                if (it.size == 1 && it[0] is Card) {
                    selectedCard = it[0] as Card
                    displayCardPaymentMethod()
                }
            }
        }
    }
}
