/*
 * Runs a screen for moving balance from one fare medium to another and previewing the
 * destination's new balance before the transfer is sent. The fragment keeps the chosen source and
 * destination in fromFareMedium and toFareMedium. Both are picked from popups fed by the view
 * model's fareMediumList, and the source may also come preselected from the launching intent. The
 * amount field is disabled when a source is picked and enabled once a destination is picked, and
 * each edit is clamped and reformatted before the preview is updated. View-model LiveData switches
 * emptyStateLayout between loading, content, success and error, and canGoBack lets the host close
 * an open popup before leaving.
 */
package co.tallato.transfer_balance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.transfer_virtual_card.FareMediumSelectionAdapter
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.requestAccessibilityFocus
import kotlinx.android.synthetic.main.fragment_transfer_balance.*
import kotlinx.android.synthetic.main.virtual_card_selection_dialog.view.*

class TransferBalanceFragment : BaseMvvmFragment() {

    private lateinit var viewModel: TransferBalanceViewModel

    private var popupWindow : PopupWindow? = null

    private var showingPopUp = false

    private var fromFareMedium : FareMedium? = null

    private var toFareMedium : FareMedium? = null

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always returns this instance, hence the unchecked
        // cast; the provider calls it only when no view model is already stored for this fragment.
        val transferBalanceViewModel = CustomerMobileApp.appComponent.getTransferBalanceViewModel()
        // The injected view model instance is handed out by the factory.
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = transferBalanceViewModel as T
            }
        ).get(TransferBalanceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transfer_balance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fare medium passed in the "fare_media" extra becomes the source right away, so the
        // screen can open with the source already chosen.
        activity?.intent?.getParcelableExtra<FareMedium>("fare_media")?.let {
            onFromCardSelected(it)
        }

        fromCardTextView.setOnClickListener {
            showFromCardSelectionPopup()
        }
        fromCardArrow.setOnClickListener {
            showFromCardSelectionPopup()
        }

        toCardTextView.setOnClickListener {
            showToCardSelectionPopup()
        }
        toCardArrow.setOnClickListener {
            showToCardSelectionPopup()
        }
        toCardTextView.contentDescription = getString(R.string.transfer_balance_select_card_to_transfer_voonly)

        // The formatted zero is set before the watcher is attached, so this text does not go
        // through the watcher.
        valueToTransferEditText.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0))
        valueToTransferEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Strips the text to digits, caps the number at the source's transferableBalance and
            // writes it back formatted with the cursor at the end. For example, with 500
            // transferable, typing "1234" gives digits 1234, which are capped to 500. Digits too
            // long for an Int also fall back to the full transferable balance. When no digits
            // remain, nothing is reformatted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // setText below would fire this watcher again, so it is detached for the
                    // rewrite and reattached afterwards.
                    valueToTransferEditText.removeTextChangedListener(this)
                    it.toString().replace("\\D".toRegex(), "").let {
                        if (it.isNotBlank()) {
                            // Relies on a source already being chosen, since fromFareMedium is
                            // dereferenced with !!.
                            var cardValue =  it.toIntOrNull()?.coerceAtMost(fromFareMedium!!.transferableBalance) ?: fromFareMedium!!.transferableBalance
                            // The button state set here can still be overridden by
                            // updateNewCardBalance when a destination is set.
                            transferBalance.isEnabled = cardValue > 0
                            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cardValue).let {
                                valueToTransferEditText.setText(it)
                                valueToTransferEditText.setSelection(it.length)
                            }
                            toFareMedium?.let {
                                updateNewCardBalance(cardValue, it)
                            }
                        }
                    }
                    valueToTransferEditText.addTextChangedListener(this)
                }
            }
        })

        transferBalance.setOnClickListener {
            if (isOnline()) {
                fromFareMedium?.let { fromCard ->
                    toFareMedium?.let { toCard ->
                        valueToTransferEditText.text.toString().replace("\\D".toRegex(), "").let {
                            // If the field holds no parseable digits, the click does nothing.
                            val valueToTransfer = it.toIntOrNull() ?: return@let
                            viewModel.transferBalance(fromCard.uuid, toCard.uuid, valueToTransfer)
                        }
                    }
                }
            } else
                connectionErrorDialog()
        }

        emptyStateLayout.showContent()
        setupObservers()
        // Starts both fetches after the observers are registered, so their results reach the UI.
        viewModel.getFareMediums()
        viewModel.getAutoLoadConfig()

        markOpensPopup(fromCardTextView)
        markOpensPopup(toCardTextView)
    }

    override fun onResume() {
        super.onResume()

        // The delay lets the view settle before accessibility focus moves to the destination
        // selector.
        postDelay(this, 200) {
            toCardTextView.requestAccessibilityFocus()
        }
    }

    // Tells accessibility services that activating the view opens a popup.
    private fun markOpensPopup(view: View) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCanOpenPopup(true)
            }
        }
    }

    // Previews destination balance plus amount and blocks the transfer when it passes
    // viewModel.maxCardLimit. For example, with 300 on the destination, 200 entered and a limit of
    // 400, the total is 500. That shows the error and disables the button.
    private fun updateNewCardBalance(valueToTransfer: Int, fareMedium: FareMedium) {
        val newCardBalance = valueToTransfer + fareMedium.transferableBalance

        newCardBalanceTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(newCardBalance)

        if (fareMedium.transferableBalance + valueToTransfer > viewModel.maxCardLimit) {
            newBalanceErrorMsg.visibility = View.VISIBLE
            transferBalance.isEnabled = false
            newBalanceErrorMsg.text = getString(R.string.transfer_balance_msg_card_balance_exceeds_max_value, confHelper.getConfigurationPurchaseOptionsCurrencySymbol(viewModel.maxCardLimit))

            postDelay(this, 200) {
                newBalanceErrorMsg.requestAccessibilityFocus()
            }

        } else {
            // An amount of zero only hides the error and leaves the button state as it was.
            if (valueToTransfer > 0 && newCardBalance <= viewModel.maxCardLimit) {
                transferBalance.isEnabled = true
                newBalanceErrorMsg.visibility = View.INVISIBLE
            } else
                newBalanceErrorMsg.visibility = View.INVISIBLE
        }
    }

    private fun showFromCardSelectionPopup() {
        viewModel.fareMediumList.value?.let { fareMediums ->
            showSelectionPopUp(fareMediums, underLineFromCard, ::onFromCardSelected)
        }
    }

    private fun showToCardSelectionPopup() {
        viewModel.fareMediumList.value?.let { fareMediums ->

            val filteredCardList = fareMediums.filter {
                // Removes the current source from the destination choices by fareMediumId. With no
                // source chosen, nothing matches, so every card is listed.
                it.fareMediumId != fromFareMedium?.fareMediumId
            }
            showSelectionPopUp(filteredCardList, underLineToCard, ::onToCardSelected)
        }
    }

    private fun onFromCardSelected(fareMedium: FareMedium) {
        fromFareMedium = fareMedium
        fromCardTextView.text = getString(R.string.transfer_balance_fare_medium_name_display_format, fareMedium.nickname, fareMedium.printedCardNumber)
        cardBalance.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fareMedium.transferableBalance)
        // A source with no transferable balance shows an error, locks destination selection and
        // moves accessibility focus to the message.
        when {
            fareMedium.transferableBalance <= 0 -> {
                cardBalanceErrorMsg.visibility = View.VISIBLE
                toCardTextView.isEnabled = false
                toCardArrow.isEnabled = false
                postDelay(this, 200) {
                    cardBalanceErrorMsg.requestAccessibilityFocus()
                }
            }
            else -> {
                cardBalanceErrorMsg.visibility = View.GONE
                toCardTextView.isEnabled = true
                toCardArrow.isEnabled = true
            }
        }

        // The label depends on whether preTaxBalance is exactly zero.
        if (fareMedium.preTaxBalance == 0)
            cardBalanceLabel.setText(R.string.transfer_balance_card_balance)
        else
            cardBalanceLabel.setText(R.string.transfer_balance_transferable_balance)
        // Choosing a source resets the destination display, amount and preview. Only the text is
        // cleared here, and toFareMedium keeps whatever it held before.
        toCardTextView.text = ""
        toCardTextView.contentDescription = getString(R.string.transfer_balance_select_card_to_transfer_voonly)
        valueToTransferEditText.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0))
        newCardBalanceTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0)
        valueToTransferEditText.isEnabled = false
        transferBalance.isEnabled = false
        postDelay(this, 200) {
            cardBalanceLabel.requestAccessibilityFocus()
        }
    }

    private fun onToCardSelected(fareMedium: FareMedium) {
        toFareMedium = fareMedium
        toCardTextView.text = getString(R.string.transfer_balance_fare_medium_name_display_format, fareMedium.nickname, fareMedium.printedCardNumber).also {
            toCardTextView.contentDescription = it
        }
        valueToTransferEditText.isEnabled = true
        // Reruns the preview with the amount already typed, treating unparseable text as 0.
        valueToTransferEditText.text.toString().replace("\\D".toRegex(), "").also {
            updateNewCardBalance(it.toIntOrNull() ?: 0, fareMedium)
        }
        postDelay(this, 200) {
            valueToTransferLabel.requestAccessibilityFocus()
        }
    }

    private fun setupObservers() {
        // Both fetch and transfer states show the same loading view, and any other state shows the
        // content.
        viewModel.displayLoading.observe(viewLifecycleOwner, Observer {
            when(it) {
                TransferBalanceViewModel.DisplayState.TRANSFERRING_BALANCE -> emptyStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))
                TransferBalanceViewModel.DisplayState.GETTING_FARE_MEDIUM_LIST -> emptyStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))
                else -> emptyStateLayout.showContent()
            }
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            handleError(it)
        })

        // A true status shows the success state. Its done action returns RESULT_OK with the
        // destination's id under "fareMediumIdToFocus" and then finishes the activity.
        viewModel.transferBalanceStatus.observe(viewLifecycleOwner, Observer {
            if (it) {
                emptyStateLayout.showEmpty(
                    R.drawable.check_material,
                    getString(R.string.success),
                    getString(R.string.transfer_balance_msg_balance_transfer_success),
                    getString(R.string.fare_medium_card_action_done)) {
                    // also hands the activity on to apply, so finish runs only when the activity
                    // is not null.
                    activity?.also {
                        val intent = Intent()
                        intent.putExtra("fareMediumIdToFocus", toFareMedium?.fareMediumId)
                        it.setResult(Activity.RESULT_OK, intent)
                    }?.apply {
                        finish()
                    }
                }

                // Announces the new state so screen readers read the success message.
                emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }

        })
    }

    private fun showSelectionPopUp(fareMediumList: List<FareMedium>, attachTo: View, itemSelectAction: (FareMedium) -> Unit) {
        // Stops a second popup from stacking over an open one. The flag is cleared on item
        // selection or in canGoBack.
        if (showingPopUp)
            return
        popupWindow = PopupWindow(context)
        popupWindow?.let { window ->
            val popupView = LayoutInflater.from(context).inflate(R.layout.virtual_card_selection_dialog, null, false)
            popupView.virtualCardSelectorView.layoutManager = LinearLayoutManager(context)
            // A tapped item is handled after 200 ms: the popup closes, the flag resets and the
            // given selection action gets the fare medium.
            val adapter = FareMediumSelectionAdapter(fareMediumList, confHelper, 1, false, false, false, {fareMedium ->
                postDelay(this, 200) {
                    window.dismiss()
                    showingPopUp = false
                    itemSelectAction(fareMedium)
                }
            })

            popupView.virtualCardSelectorView.adapter = adapter
            // Both popups take the width of the source underline, whichever view they drop below.
            popupView.minimumWidth = underLineFromCard.width
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window.elevation = 28f
            window.width = underLineFromCard.width
            window.contentView = popupView
            window.showAsDropDown(attachTo)
            showingPopUp = true
            // After 500 ms the first row takes input and accessibility focus, if the list has
            // produced a row by then.
            postDelay(this, 500) {
                popupView.virtualCardSelectorView.getChildAt(0)?.apply {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    // Shows the connection error inside emptyStateLayout instead of a dialog; its action is the
    // activity's back press.
    override fun connectionErrorDialog(
        positiveTextId: Int,
        enableNegativeAction: Boolean,
        negativeTextId: Int,
        finishOnDismiss: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.connection_required),
            getString(R.string.connection_required_message),
            getString(R.string.transfer_balance_back_to_manage_screen)) {
            activity?.onBackPressed()
        }
    }

    // General errors use the same in-layout error state and back action as the connection error.
    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        emptyStateLayout.showError(R.drawable.error_material, title, errorMsg, getString(R.string.transfer_balance_back_to_manage_screen)) {
            activity?.onBackPressed()
        }
    }

    // Returns false after closing an open popup, so the host should treat the back press as
    // consumed. It returns true when no popup is showing.
    fun canGoBack(): Boolean = if (showingPopUp) {
        popupWindow?.dismiss()
        showingPopUp = false
        false
    } else
        true
}
