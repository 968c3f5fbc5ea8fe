/*
 * Prepares the ticket list screens: it colours a pull-to-refresh spinner, binds a
 * UseTicketsAdapterNew to a RecyclerView, and builds the more-options bottom sheet for one pass.
 * setupBottomSheet keeps the sheet's five option labels in fields, and the show and hide methods
 * toggle those fields. Before setupBottomSheet runs, the fields are null and toggling them does
 * nothing. The assigned pass is read when an option is tapped, not when the sheet is built, and
 * every option dismisses the sheet first.
 */
package co.tallato.use_tickets

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.tallato.R
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.AppConstants
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * What the ticket lists share: the pull-to-refresh colours, the list setup, and the options sheet
 * of a pass (details, resend receipt, repurchase, send, move to the cloud).
 */
class UseTicketsUIComponent {

    /** Told when the number of unread notifications changes. */
    interface NotificationsListener {
        fun onUnreadNotificationsCountChanged(numberOfUnreadNotifications: Int)
    }

    /**
     * All the click handlers read this when tapped. While it is null, every option only closes the
     * sheet.
     */
    private var pass: Pass? = null
    /**
     * Each call to setupBottomSheet overwrites these with the views of the newly inflated sheet.
     */
    private var viewTicketDetails: TextView? = null
    private var resendReceipt: TextView? = null
    private var repurchase: TextView? = null
    private var sendTicket: TextView? = null
    private var moveToCloud: TextView? = null

    /**
     * The spinner cycles through these four theme colours in this order while refreshing.
     */
    fun setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout: SwipeRefreshLayout, confHelper: ConfHelper) {
        swipeRefreshLayout.setColorSchemeColors(
            confHelper.accentThemeBacgroundColor,
            confHelper.headerThemeAccentColor,
            confHelper.backgroundThemeBackgroundColor,
            confHelper.dataThemeAccentColor
        )
    }

    /**
     * The adapter gets its pass type and listener before it is attached, so the first bind already
     * sees them.
     */
    fun initialiseAdapterAndAttachToRecycler(
        layoutManager: RecyclerView.LayoutManager,
        recyclerView: RecyclerView,
        adapter: UseTicketsAdapterNew,
        passType: Enum<PassType>,
        clickListener: UseTicketsAdapterNew.ClickListener
    ) {
        adapter.passType = passType
        adapter.setClickListener(clickListener)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /** The pass that the options of the sheet apply to. */
    fun assignPassToRepurchase(pass: Pass) {
        this.pass = pass
    }

    fun showViewTicketDetailsLabel() = viewTicketDetails.show(true)
    fun hideViewTicketDetailsLabel() = viewTicketDetails.show(false)
    fun showResendReceipt() = resendReceipt.show(true)
    fun hideResendReceipt() = resendReceipt.show(false)
    fun showRepurchaseLabel() = repurchase.show(true)
    fun hideRepurchaseLabel() = repurchase.show(false)
    fun showSendTicketLabel() = sendTicket.show(true)
    fun hideSendTicketLabel() = sendTicket.show(false)
    fun showMoveToCloudLabel() = moveToCloud.show(true)
    fun hideMoveToCloudLabel() = moveToCloud.show(false)

    /**
     * GONE rather than INVISIBLE means a hidden option takes no space in the sheet. A null
     * receiver is ignored.
     */
    private fun View?.show(show: Boolean) {
        this?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Fills the options sheet of the list named by fragmentType ("active", "available" or
     * "history"). Sending a ticket is offered only where passes may be transferred.
     */
    fun setupBottomSheet(
        bottomSheetDialog: BottomSheetDialog,
        activity: Activity,
        fragment: Fragment,
        fragmentType: String,
        transferEnabled: Boolean
    ) {
        val sheet = LayoutInflater.from(activity).inflate(R.layout.more_options_bottom_sheet, null)
        bottomSheetDialog.setContentView(sheet)
        viewTicketDetails = sheet.findViewById(R.id.view_ticket_details)
        resendReceipt = sheet.findViewById(R.id.resend_receipt)
        repurchase = sheet.findViewById(R.id.repurchase)
        sendTicket = sheet.findViewById(R.id.send_ticket)
        moveToCloud = sheet.findViewById(R.id.move_to_cloud)
        // Send ticket is visible only when transferEnabled is true. A later showSendTicketLabel
        // call can override this.
        sendTicket.show(transferEnabled)

        viewTicketDetails?.setOnClickListener {
            bottomSheetDialog.dismiss()
            pass?.let {
                activity.startActivity(Intent(activity, TicketDetailsActivity::class.java)
                    .putExtra("pass", it)
                    .putExtra("fragment_type", fragmentType))
            }
        }
        resendReceipt?.setOnClickListener {
            bottomSheetDialog.dismiss()
            // If there is no order item or no order UUID, the tap only closes the sheet.
            val orderUuid = pass?.orderItem?.orderUuid ?: return@setOnClickListener
            // Each list fragment has its own resendReceipt, so the call is chosen by the
            // fragment's concrete type. Any other fragment type does nothing.
            when (fragment) {
                is TicketHistoryFragment -> fragment.resendReceipt(orderUuid)
                is UseTicketsAvailableFragment -> fragment.resendReceipt(orderUuid)
                is UseTicketsActiveFragment -> fragment.resendReceipt(orderUuid)
            }
        }
        repurchase?.setOnClickListener {
            bottomSheetDialog.dismiss()
            pass?.let {
                activity.startActivity(Intent(activity, BuyTicketsActivity::class.java)
                    .putExtra(AppConstants.PRODUCT_UUID_REPURCHASE, it.productUuid))
            }
        }
        sendTicket?.setOnClickListener {
            bottomSheetDialog.dismiss()
            val current = pass ?: return@setOnClickListener
            // The send dialog needs a supportFragmentManager. With a plain Activity, the tap does
            // nothing beyond closing the sheet.
            if (activity is FragmentActivity) {
                // A missing product label name is passed as an empty string. The dialog's simple
                // class name serves as the fragment tag.
                SendTicketToUserDialog.newInstance(current.uuid, current.productLabelName ?: "")
                    .show(activity.supportFragmentManager, SendTicketToUserDialog::class.java.simpleName)
            }
        }
        moveToCloud?.setOnClickListener {
            bottomSheetDialog.dismiss()
            val current = pass ?: return@setOnClickListener
            // Only the available list can move a pass to the cloud. From the other lists, the tap
            // just closes the sheet.
            if (fragment is UseTicketsAvailableFragment) fragment.transferPass(current)
        }
    }
}
