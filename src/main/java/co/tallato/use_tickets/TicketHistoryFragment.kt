/*
 * Shows the signed-in user's expired passes as a paged list, loading them through
 * TicketHistoryViewModel and appending each page to historyPasses before handing the whole list to
 * UseTicketsAdapterNew. loadHistoryTickets is the single entry point for loading: it checks the
 * network and login state first, then observes the view model's LiveData and switches between the
 * loading, empty, error and list views as results arrive. nextPageUrl carries the paging cursor
 * between calls, and clearData resets it along with the list, so refresh, reconnect and offline
 * all restart from the first page. A per-pass bottom sheet offers receipt resend and repurchase,
 * and an optional Elerts sheet and result dialog are driven by callers outside this class.
 */
package co.tallato.use_tickets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.LifecycleOwner

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.elerts.ElertsUIComponent
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

/**
 * Registered as the adapter's click listener in onViewCreated, so load-more and more-dots taps
 * from list rows come back here.
 */
class TicketHistoryFragment : BaseMvvmFragment(), UseTicketsAdapterNew.ClickListener {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Accumulates every page loaded since the last clearData; with PER_PAGE = 2, two successful
     * loads leave four passes here.
     */
    private var historyPasses: MutableList<Pass> = ArrayList()
    /**
     * Null means the next request fetches the first page; set only when a response carries a
     * non-empty pagination.next.
     */
    private var nextPageUrl: String? = null
    /**
     * Stays null if the fragment had no activity when setUpBottomSheet ran, and then
     * onMoreDotsClick shows nothing.
     */
    private var moreOptionsBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var useTicketsAdapter: UseTicketsAdapterNew
    /**
     * Holds only the most recently built loading dialog, which hideResendReceiptDialog dismisses.
     */
    private var resendReceiptLoadingDialog: MaterialDialog? = null
    private val elertsUIComponent: ElertsUIComponent = ElertsUIComponent()
    /**
     * Last failure from a history load; kept even when error dialogs are on hold.
     */
    private var bmError: BMError? = null
    /**
     * Once putErrorDialogOnHold sets this to false, nothing in this class turns it back on.
     */
    private var showErrorDialogs = true
    /**
     * Assigned only when the Elerts SDK is enabled in setUpBottomSheet; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var elertsBottomSheetDialog: BottomSheetDialog

    private lateinit var viewModel: TicketHistoryViewModel

    companion object {
        /**
         * Page size and status filter sent on every history request.
         */
        const val PER_PAGE = 2
        const val STATUS = "EXPIRED"
    }

    private val useTicketsUIComponent = UseTicketsUIComponent()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory can build only TicketHistoryViewModel, taking it from the app component; any
        // other class throws IllegalArgumentException.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == TicketHistoryViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getTicketHistoryViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        // ViewModelProviders keeps the instance scoped to this fragment, so it survives
        // configuration changes while the fragment is recreated.
        viewModel = ViewModelProviders.of(this, factory)[TicketHistoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheets need the activity and confHelper, so they are built once the view
        // exists, before any pass row can be tapped.
        setUpBottomSheet()
        useTicketsAdapter = UseTicketsAdapterNew(activity)
        useTicketsAdapter.passType = PassType.EXPIRED
        useTicketsAdapter.setClickListener(this)
        requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).adapter = useTicketsAdapter
        setSwipeRefreshLayoutColorSchemes()
        initImageTintColors()

        // Pull-to-refresh hides the list and reloads from the first page, dropping every page
        // loaded so far.
        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).visibility = View.GONE
            clearDataAndLoadTickets()
        }

        // Same effect as the adapter's onLoadMoreClick: fetch the page at nextPageUrl and append
        // it.
        requireView().findViewById<Button>(R.id.loadMoreButton).setOnClickListener { loadHistoryTickets() }

        requireView().findViewById<TextView>(R.id.btn_refresh_tickets).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.ll_no_tickets).visibility = View.GONE
            clearDataAndLoadTickets()
        }
        // Nothing in this class starts a load by itself; loads come from refresh, load-more, the
        // refresh button, or onOnline when the list is empty.
        UseTicketsAccessibility.announceForAccessibility(requireView().findViewById<LinearLayout>(R.id.ll_no_tickets_text), getString(R.string.use_tickets_history_you_have_no_expired_tickets))
        UseTicketsAccessibility.announceForAccessibilityEmptyStates(requireActivity(), requireView().findViewById<LinearLayout>(R.id.ll_no_network_texts), requireView().findViewById<LinearLayout>(R.id.loginLinearLayout))
    }

    private fun setSwipeRefreshLayoutColorSchemes() {
        useTicketsUIComponent.setSwipeRefreshLayoutColorSchemes(requireView().findViewById(R.id.swipeRefreshLayout), confHelper)
    }

    private fun loadHistoryTickets() {
        // Offline and signed-out checks come before the request so no LiveData is observed when
        // the call cannot succeed.
        if (!isOnline) {
            showNetworkConnectionErrorView()
            return
        }
        if (!TallatoSDK.isLoggedIn()) {
            showLoginView()
            return
        }

        // Passing nextPageUrl as null requests the first page; a stored URL requests the following
        // page.
        val ticketHistoryData = viewModel.getTicketHistory(PER_PAGE, STATUS, nextPageUrl)
        // The observer is tied to the fragment's lifecycle, and every call registers one more
        // observer on whatever LiveData the view model returns.
        ticketHistoryData?.observe(
                this as LifecycleOwner,
                Observer { result ->
                    useTicketsAdapter.showLoadMoreButton(false)
                    // The load-more button is hidden on every emission and shown again only after
                    // a success that carries a next page.
                    when (result) {
                        is Result.Loading<*> -> {
                            showLoading()
                        }
                        is Result.Failure<*> -> {
                            hideLoading()
                            // Only the first error of the failure list is kept.
                            bmError = result.bmError[0]
                            if (showErrorDialogs) {
                                handleError()
                            }
                        }
                        is Result.Success -> {
                            hideLoading()
                            // A success without data just clears the loading state and changes
                            // nothing else.
                            val passHistory: Data = result.data ?: return@Observer
                            // Both a zero total count and a null or empty page are required before
                            // the empty state is shown.
                            if (passHistory.totalCount == 0 && passHistory.passes.isNullOrEmpty()) {
                                analyticsPlatformAdapter.cloudPassesLoaded("history", 0, 0, "success", getString(R.string.use_tickets_history_you_have_no_expired_tickets))

                                showNoTicketsView()
                                return@Observer
                            }

                            // When pagination.next is missing or empty, nextPageUrl keeps its
                            // previous value, but the load-more button stays hidden, so it is not
                            // requested again.
                            if (passHistory.pagination != null && !passHistory.pagination?.next.isNullOrEmpty()) {
                                nextPageUrl = passHistory.pagination?.next
                                useTicketsAdapter.showLoadMoreButton(true)
                            }
                            // Reports the size of this page only, not the running total in
                            // historyPasses.
                            analyticsPlatformAdapter.cloudPassesLoaded("history", passHistory.passes?.size ?: 0, 0, "success", "")
                            requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).visibility = View.VISIBLE
                            passHistory.passes?.let { safeList ->
                                historyPasses.addAll(safeList)
                            }
                            // The adapter always receives the whole accumulated list, not just the
                            // new page, and is then fully redrawn.
                            useTicketsAdapter.setPasses(historyPasses)
                            useTicketsAdapter.notifyDataSetChanged()
                        }
                    }
                }
        )
    }


    /**
     * Turns off swipe refresh and its spinner while a request is in flight, so a second pull
     * cannot start an overlapping load.
     */
    fun showLoading() {
        requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).isClickable = false
        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.loginParentLinearLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets_text).visibility = View.GONE
        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        UseTicketsAccessibility.announceForAccessibility(requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets), getString(R.string.loading))
    }

    /**
     * Failure analytics are sent even when bmError is null, but only when this is called, which
     * loadHistoryTickets skips while error dialogs are on hold.
     */
    private fun handleError() {
        bmError?.let {
            handleError(it)
        }
        analyticsPlatformAdapter.cloudPassesLoaded("history", 0, 0, "failure", bmError?.message)
    }

    /**
     * The empty state offers the refresh button and hides the buy button; focus goes to the
     * empty-state text for accessibility services.
     */
    private fun showNoTicketsView() {
        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets_text).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_no_tickets_2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_no_tickets_1).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_no_tickets_1).text = getString(R.string.use_tickets_history_you_have_no_expired_tickets)
        requireView().findViewById<LinearLayout>(R.id.ll_network_connectivity_error_view).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.loginParentLinearLayout).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btn_refresh_tickets).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_buy_tickets_no_tickets).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets_text).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Leaves the empty-state and error panels as they are; callers choose which of those to show
     * next.
     */
    fun hideLoading() {
        requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).isClickable = true
        requireView().findViewById<LinearLayout>(R.id.loginParentLinearLayout).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets).visibility = View.INVISIBLE
        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true

    }

    fun showNetworkConnectionErrorView() {
        requireView().findViewById<LinearLayout>(R.id.ll_network_connectivity_error_view).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_no_tickets).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.loginParentLinearLayout).visibility = View.INVISIBLE

        requireView().findViewById<LinearLayout>(R.id.ll_no_network_texts).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        requireView().findViewById<LinearLayout>(R.id.ll_no_network_texts).announceForAccessibility(getString(R.string.network_connectivity_error))
    }

    /**
     * Reloads from the first page only when nothing has been loaded yet; pages already on screen
     * are kept after a reconnect.
     */
    override fun onOnline() {
        requireView().findViewById<LinearLayout>(R.id.ll_network_connectivity_error_view).visibility = View.GONE
        if (historyPasses.isEmpty()) {
            requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).visibility = View.GONE
            clearDataAndLoadTickets()
        }
        super.onOnline()
    }

    /**
     * Drops all loaded pages and the paging cursor, so the next load after reconnecting starts
     * from page one.
     */
    override fun onOffline() {
        requireView().findViewById<LinearLayout>(R.id.ll_loading_use_tickets).visibility = View.GONE
        requireView().findViewById<LinearRecyclerView>(R.id.historyTicketsRecyclerView).visibility = View.GONE
        clearData()
        showNetworkConnectionErrorView()
        super.onOffline()
    }

    /**
     * Replaces the list rather than clearing it, so the list object last passed to the adapter is
     * not changed here; the adapter gets the new list on the next successful load.
     */
    private fun clearData() {
        historyPasses = ArrayList()
        nextPageUrl = null
    }

    /**
     * Tapping an expired pass does nothing on this screen.
     */
    override fun onClick(pass: Pass?, selectedOverlay: LinearLayout?, noOfPasses: Int) {}

    override fun onLoadMoreClick() {
        loadHistoryTickets()
    }

    /**
     * Unavailable passes open no menu; a null pass passes the first check and then reaches the
     * non-null assertion, so callers must send a real pass.
     */
    override fun onMoreDotsClick(pass: Pass?) {
        if (pass?.isUnavailable == true) {
            return
        }
        useTicketsUIComponent.showViewTicketDetailsLabel()
        useTicketsUIComponent.hideMoveToCloudLabel()
        useTicketsUIComponent.assignPassToRepurchase(pass!!)
        // The resend-receipt option appears only when the pass has a non-empty order UUID, which
        // resendReceipt later needs.
        if (pass.orderItem?.orderUuid?.isNotEmpty() == true) {
            useTicketsUIComponent.showResendReceipt()
        } else {
            useTicketsUIComponent.hideResendReceipt()
        }
        if (pass.isProductRepurchaseEnabled) {
            useTicketsUIComponent.showRepurchaseLabel()
        } else {
            useTicketsUIComponent.hideRepurchaseLabel()
        }

        moreOptionsBottomSheetDialog?.show()
    }

    private fun setUpBottomSheet() {
        // Built only while attached to an activity; the shared UI component fills it with the
        // "history" options and the transfer setting from confHelper.
        moreOptionsBottomSheetDialog = activity?.let { BottomSheetDialog(it) }
        moreOptionsBottomSheetDialog?.let {
            useTicketsUIComponent.setupBottomSheet(it, requireActivity(), this, "history", confHelper.isEnableTransferPassInUseTicket)
        }

        if (confHelper.isElertSdkEnabled) {
            elertsBottomSheetDialog = BottomSheetDialog(requireActivity())
            elertsUIComponent.setupElertsBottomSheet(elertsBottomSheetDialog, requireActivity(), this)
        }
    }

    /**
     * Requires the Elerts SDK to be enabled, since the sheet exists only then.
     */
    fun showElertsBottomSheet() {
        if (activity != null)
            elertsBottomSheetDialog.show()
    }

    /**
     * Returns without doing anything when detached from an activity, because every result path
     * opens dialogs that need requireActivity.
     */
    fun resendReceipt(orderUUID: String) {
        if (activity == null) return
        val data: LiveData<Result<Data>>? = viewModel.resendReceipt(orderUUID)

        data?.observe(this , Observer {  result ->
            when (result) {
                is Result.Loading<*> -> {
                    showResendReceiptDialog()
                }
                is Result.Failure<*> -> {
                    hideResendReceiptDialog()
                    // Like the history load, only the first error is shown and reported.
                    val error = result.bmError.first()
                    handleError(error)
                    analyticsPlatformAdapter.featureResendReceipt("history", orderUUID, "failure", error.message)
                }
                is Result.Success -> {
                    hideResendReceiptDialog()
                    val data = result.data
                    // A success whose data is null or not marked successful just closes the
                    // loading dialog, with no message and no analytics.
                    if (data?.success == true) {
                        showResendReceiptResultDialog()
                        analyticsPlatformAdapter.featureResendReceipt("history", orderUUID, "success", "")
                    }
                }
            }
        })
    }

    /**
     * Built non-cancelable with an indeterminate progress bar, so only hideResendReceiptDialog
     * closes it.
     */
    private fun showResendReceiptDialog() {
        resendReceiptLoadingDialog = MaterialDialog.Builder(requireActivity())
                .content(R.string.use_tickets_resending_receipt_text)
                .progress(true, 0)
                .cancelable(false)
                .show()
    }

    private fun hideResendReceiptDialog() {
        // dismiss() releases the dialog window. A new loading dialog is built on every Loading emission.
        resendReceiptLoadingDialog?.dismiss()
    }

    private fun showResendReceiptResultDialog() {

        MaterialDialog.Builder(requireActivity())
                .title(R.string.popup_success)
                .content(getString(R.string.sign_in_change_password_success))
                .positiveText(R.string.ok)
                .positiveColor(confHelper.dataThemeAccentColor)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Resets the page cursor first so loadHistoryTickets requests page one.
     */
    private fun clearDataAndLoadTickets() {
        clearData()
        loadHistoryTickets()
    }

    /**
     * Tints the loading, network-error and tickets images and the progress view with the theme
     * colours from confHelper.
     */
    private fun initImageTintColors() {
        requireView().findViewById<ImageView>(R.id.iv_loading_tickets).imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        requireView().findViewById<CircleBorderImageView>(R.id.iv_network_error).imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        requireView().findViewById<CircleBorderImageView>(R.id.use_tickets_image_view).imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        requireView().findViewById<ProgressViewLayout>(R.id.pvl).setProgressColor(confHelper.backgroundThemeAccentColor, confHelper.backgroundThemeBackgroundColor)
    }

    /**
     * Disables pull-to-refresh while signed out, so the login panel stays until a later load
     * clears it through showLoading.
     */
    private fun showLoginView() {
        requireView().findViewById<BmSwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        requireView().findViewById<LinearLayout>(R.id.loginParentLinearLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_network_connectivity_error_view).visibility = View.INVISIBLE

        requireView().findViewById<LinearLayout>(R.id.loginLinearLayout).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        requireView().findViewById<LinearLayout>(R.id.loginLinearLayout).announceForAccessibility(getString(R.string.you_are_signed_out))
    }

    /**
     * Picks the message in order: success text first, then the connection message when errorCode
     * is 0, otherwise errorMessage, which must then be non-null.
     */
    fun showElertsDialog(isSuccess: Boolean, errorMessage: String?, errorCode: Int) {
        val builderMaterial = MaterialDialog.Builder(requireActivity())
        val title = if (isSuccess) R.string.report_success_pop_up_title else R.string.report_failure_pop_up_title
        val message = when {
            isSuccess -> {
                getString(R.string.elert_report_success)
            }
            errorCode == 0 -> {
                getString(R.string.report_connection_error_message)
            }
            else -> {
                errorMessage!!
            }
        }
        builderMaterial
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.dataThemeAccentColor)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // After the dialog closes while offline, the host activity is cast to
                    // UseTicketsActivity, so this dialog must be shown only inside that activity.
                    if (!isOnline) {
                        (requireActivity() as UseTicketsActivity).showCloudPassErrorDialog()
                    }
                }
                .show()
    }

    /**
     * Stops failed history loads from showing error dialogs or sending failure analytics, while
     * bmError is still recorded.
     */
    fun putErrorDialogOnHold() {
        showErrorDialogs = false
    }
}
