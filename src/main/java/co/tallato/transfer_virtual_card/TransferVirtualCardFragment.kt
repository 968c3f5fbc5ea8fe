/*
 * Runs a screen where the user picks one of their virtual fare cards and transfers it. Afterwards
 * it closes the host activity with a result code. onViewCreated wires the clicks, reads an
 * optional preselected card id from the intent and starts loadVirtualCards. That load fills
 * virtualCardList, which the dropdown popup needs before it can open. Picking a card in the popup,
 * or preselecting it, goes through onSelectVirtualCard and sets selectedVirtualCardUuid, which the
 * transfer button requires. The loading, result and error states all render in one
 * EmptyStateLayout. Its action buttons end the screen through sendResult, and canGoBack lets the
 * host close an open popup before leaving.
 */
package co.tallato.transfer_virtual_card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.postDelay

import javax.inject.Inject

class TransferVirtualCardFragment : BaseMvvmFragment() {

    /**
     * Filled by onInject through the application component; transferVirtualCard reports success or
     * failure here.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    companion object {
        fun newInstance(): TransferVirtualCardFragment {
            return TransferVirtualCardFragment()
        }
    }
    /**
     * Assigned in onCreate, so it exists before onViewCreated starts any observation.
     */
    private lateinit var viewModel:TransferVirtualCardViewModel
    /**
     * Stays null until a card is selected; the transfer button shows a toast instead of
     * transferring while it is null.
     */
    private var selectedVirtualCardUuid: String? = null
    private var maxTransferCount: Int = 0
    private var resetTimePeriod: Int = 0
    /**
     * True from showAsDropDown until the popup's dismiss listener runs; it blocks a second popup
     * and makes canGoBack consume the back press.
     */
    private var showingPopup = false
    /**
     * Set only when the load returns a non-empty list; while null, showCardListDialog does
     * nothing.
     */
    internal var virtualCardList: List<FareMedium>? = null
    internal var popupWindow: PopupWindow? = null
    /**
     * Filled from the "fare_media_id" intent extra; a loaded card with this id and transfers left
     * is selected automatically.
     */
    internal var fareMediumId: String? = null

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory can build only TransferVirtualCardViewModel, taken from the app component;
        // ViewModelProviders returns the instance already stored for this fragment before asking
        // the factory.
        viewModel  = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass != TransferVirtualCardViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
               return CustomerMobileApp.getAppComponent().getTransferVirtualCardViewModel() as T
            }
        }).get(TransferVirtualCardViewModel::class.java)
        // Both limits come from confHelper once per fragment creation.
        maxTransferCount = confHelper.getMaxTransferCount()
        resetTimePeriod = confHelper.getTransferCountResetPeriod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transfer_virtual_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.selectCardTextView).setOnClickListener {
            showCardListDialog()
        }
        requireView().findViewById<ImageView>(R.id.selectCardImage).setOnClickListener {
            showCardListDialog()
        }

        // Starts in the content state; loadVirtualCards then switches it to loading, results or an
        // error.
        requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showContent()

        // The id is assigned only when the extra is present, so a missing extra leaves any earlier
        // value in place.
        activity?.intent?.getStringExtra("fare_media_id").also {
            if(it!=null) fareMediumId = it
        }

        requireView().findViewById<Button>(R.id.transferVirtualCardButton).setOnClickListener {
            // A transfer needs both a selected card and a connection; offline taps open the
            // connection dialog instead.
            if(selectedVirtualCardUuid!=null) {
                if(isOnline()) transferVirtualCard()
                else connectionErrorDialog()}
            else {
                Toast.makeText(requireContext(),getString(R.string.select_card_to_transfer),Toast.LENGTH_SHORT).show()
            }
        }

        // Called last so that fareMediumId is already set when the load result is compared against
        // it.
        loadVirtualCards()
    }

    override fun onDestroyView() {
        // Closes the popup with the view, since the popup is anchored to views that are about to
        // be destroyed.
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    private fun transferVirtualCard() {
        selectedVirtualCardUuid?.let {
            // Observed with viewLifecycleOwner, so state updates stop reaching this view after it
            // is destroyed.
            viewModel.transferVirtualCard(it).observe(viewLifecycleOwner, Observer { state ->
                when(state){
                    is Result.Loading -> requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showLoading(R.drawable.tickets_material, getString(R.string.loading))
                    is Result.Success -> {
                        // Success is reported with an empty detail; the Done action then finishes
                        // with RESULT_OK.
                        analyticsPlatformAdapter.transferVirtualCard("success", "")
                        requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout)
                            .showEmpty(
                                R.drawable.check_material,
                                getString(R.string.success),
                                getString(R.string.msg_transfer_card_success),
                                getString(R.string.fare_medium_card_action_done)
                            ) { sendResult(Activity.RESULT_OK) }
                    }
                    is Result.Failure -> {
                        val message = getString(R.string.popup_error)
                        // Offline wins; otherwise the first backend error's message is used, and
                        // the generic text is used when the list is empty or that message is null.
                        // Example: online with errors [null message, "x"] gives
                        // something_went_wrong.
                        val subMessage: String = if (isOnline().not()) {
                            getString(R.string.network_connectivity_error_message)
                        } else {
                            if(state.bmError.isNotEmpty()) {
                                state.bmError.first().message ?: getString(R.string.something_went_wrong)
                            } else {
                                getString(R.string.something_went_wrong)
                            }
                        }
                        requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showError(R.drawable.error_material, message, subMessage, getString(R.string.back_to_use_screen)) {
                            sendResult(Activity.RESULT_CANCELED)
                        }
                        // The failure is reported with the same sub-message the user sees.
                        analyticsPlatformAdapter.transferVirtualCard("failure", subMessage)
                    }
                }
            })
        }
    }

    private fun showCardListDialog(){
        // Opens only when no popup is showing and cards have loaded.
        if (!showingPopup && virtualCardList != null) {
            activity?.let {
                val size = Util.getScreenSize(it)
                requireView().findViewById<TextView>(R.id.selectionLabel).setTextColor(confHelper.getAccentThemeBacgroundColor())
                popupWindow = PopupWindow(requireContext())
                val popUpView = LayoutInflater.from(requireContext()).inflate(R.layout.virtual_card_selection_dialog,null,false)
                val virtualCardsRecyclerView = popUpView.findViewById<RecyclerView>(R.id.virtualCardSelectorView)
                virtualCardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                // A tap selects the card, then dismisses the popup after 200 ms.
                virtualCardsRecyclerView.adapter = FareMediumSelectionAdapter(virtualCardList!!, confHelper, 2) {
                    onSelectVirtualCard(it)
                    postDelay(200L) {
                        popupWindow!!.dismiss()
                    }
                }
                val anchor = requireView().findViewById<View>(R.id.underLine)
                // The popup matches the underline's width, so it lines up under the selection
                // field.
                popUpView.minimumWidth = anchor.width
                popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                popupWindow!!.elevation = 28f
                popupWindow!!.width = anchor.width
                // With four or more cards, the height is capped at two thirds of the screen using
                // integer division; a screen 1921 pixels tall gives 640*2 = 1280. Fewer cards keep
                // the PopupWindow's own height.
                if(virtualCardList!!.size>=4) popupWindow!!.height =  (size.y/3) *2
                popupWindow!!.contentView = popUpView
                popupWindow!!.isOutsideTouchable = true
                // This runs on every dismissal, whether from an outside touch, a card tap,
                // canGoBack or onDestroyView, so the flag never stays stale.
                popupWindow!!.setOnDismissListener {
                    showingPopup = false
                }
                popupWindow!!.showAsDropDown(requireView().findViewById(R.id.selectionLabel))
                showingPopup = true
            }
        }
    }

    /**
     * Shared by popup taps and the automatic preselection after loading. It stores the uuid,
     * enables the transfer button and shows the nickname with the printed number.
     */
    internal fun onSelectVirtualCard(fareMedium: FareMedium) {
        selectedVirtualCardUuid = fareMedium.uuid
        requireView().findViewById<Button>(R.id.transferVirtualCardButton).isEnabled = true
        requireView().findViewById<TextView>(R.id.selectCardTextView).text = "${fareMedium.nickname} ${fareMedium.printedCardNumber}"
        requireView().findViewById<TextView>(R.id.cardNicknameTextView).text = fareMedium.nickname
        requireView().findViewById<TextView>(R.id.nicknameLabelTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.selectCardTextView).setTextColor(confHelper.getCollectionThemePrimaryTextColor())
        requireView().findViewById<TextView>(R.id.cardNicknameTextView).setTextColor(confHelper.getCollectionThemePrimaryTextColor())
        // The label goes back to the gray color it had before showCardListDialog tinted it with
        // the accent color.
        context?.let {
            requireView().findViewById<TextView>(R.id.selectionLabel).setTextColor(ContextCompat.getColor(it, R.color.gray_theme_label))
        }
    }

    private fun loadVirtualCards(){
        viewModel.getVirtualCards().observe(viewLifecycleOwner, Observer { state ->
            when(state){
                is Result.Loading -> requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showLoading(R.drawable.box_material, getString(R.string.loading))
                is Result.Success -> {
                    requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showContent()
                    // Null data leaves the content state showing with no list, so the dropdown
                    // stays closed.
                    state.data?.let {
                        if(it.isNotEmpty()) {
                            virtualCardList = it
                            // Every card whose id matches and whose remaining count is not 0 gets
                            // selected, so if several match, the last one in the list wins.
                            if(fareMediumId!=null) {
                                it.forEach { fareMedium ->
                                    if ((fareMedium.fareMediumId == fareMediumId) && fareMedium.remainingTransferCount != 0) {
                                        onSelectVirtualCard(fareMedium)
                                    }
                                }
                            }
                        } else {
                            // An empty list shows an empty state with no action button.
                            requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showEmpty(R.drawable.error_material, getString(R.string.transfer_virtual_card_no_cards_available))
                        }
                    }
                }
                is Result.Failure -> {
                    // This uses the same sub-message rules as the transfer failure, but no
                    // analytics event is sent.
                    val message = getString(R.string.popup_error)
                    val subMessage: String = if (isOnline().not()) {
                        getString(R.string.network_connectivity_error_message)
                    } else {
                        if(state.bmError.isNotEmpty()) {
                            state.bmError.first().message ?: getString(R.string.something_went_wrong)
                        } else {
                            getString(R.string.something_went_wrong)
                        }
                    }
                    requireView().findViewById<EmptyStateLayout>(R.id.resultStateLayout).showError(R.drawable.error_material, message, subMessage, getString(R.string.back_to_use_screen)) {
                        sendResult(Activity.RESULT_CANCELED)
                    }
                }
            }
        })
    }

    /**
     * Returns false when it closed an open popup, so the host should not go back. Returns true
     * when nothing was open.
     */
    fun canGoBack(): Boolean {
        return if(showingPopup) {
            popupWindow?.dismiss()
            showingPopup = false
            false
        }
        else true
    }

    /**
     * Both the success and the error actions end here, finishing the host activity with the given
     * code.
     */
    internal fun sendResult(resultCode: Int) {
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
