/*
 * Shows the user's past orders page by page. The fragment gets its view model from the app
 * component, and each load checks connectivity, asks the view model for page currentPage + 1 and
 * observes the LiveData result. A success result falls into one of four cases: no orders at all,
 * an empty last page, a short or exactly completing last page, or a page with more to come. The
 * last two cases append to the shared orders list, and each case sets the adapter's button and
 * reports to analytics. currentPage advances only on pages with more to come.
 */
package co.tallato.purchase_history

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.receipt.ReceiptActivity
import co.tallato.sdk.model.common.Order
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class OrderHistoryFragment : BaseMvvmFragment() {
    companion object {
        /**
         * Page size sent with every request; it is also used to tell a short last page from a full
         * one.
         */
        const val PER_PAGE = 4
        const val TIME_PURCHASED = "time_purchased"
        const val DESCENDING = "DESC"
    }

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var loadingDialog: MaterialDialog
    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    /**
     * Last page number known to have more after it; it is 0 before any load, so the first request
     * asks for page 1.
     */
    private var currentPage = 0
    /**
     * Orders from all loaded pages, in order. Every load appends to this same list and submits it,
     * or a copy of it, again.
     */
    private var orders = mutableListOf<Order>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only knows OrderHistoryViewModel, taken from the app component; asking it
        // for any other class throws IllegalArgumentException.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == OrderHistoryViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.getOrderHistoryViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: " + modelClass)
            }
        }).get(OrderHistoryViewModel::class.java)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback opens ReceiptActivity with the tapped item under the "Receipt" extra;
        // the second requests the next page.
        orderHistoryAdapter = OrderHistoryAdapter(getConfHelper(), {
            startActivity(Intent(activity, ReceiptActivity::class.java).putExtra("Receipt", it))
        }, {
            loadReceipts()
        })
        requireView().findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).adapter = orderHistoryAdapter
        loadReceipts()
    }

    /**
     * The loading dialog is built here, not in onViewCreated; the observer gets results only once
     * the fragment is started, which comes after this, so the lateinit dialog exists by then.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLoadingDialog()
    }

    private fun loadReceipts() {
        // When offline, this shows the connection error dialog and makes no request;
        // requireNotNull throws if the fragment has no context.
        if (!requireNotNull(context).isOnline()) {
            context?.connectionErrorDialog()
            return
        }
        viewModel.getOrders(PER_PAGE, currentPage + 1, TIME_PURCHASED, DESCENDING)?.observe(this, androidx.lifecycle.Observer<Result<Data>> {
            when (it) {
                is Result.Loading -> {
                    loadingDialog.show()
                }
                is Result.Success -> {
                    loadingDialog.dismiss()
                    val data = it.data!!
                    var message = ""
                    // Nothing has ever been bought: only a dialog is shown, and the orders list is
                    // left untouched.
                    if (data.totalCount == 0 && data.orders.isEmpty()) {
                        showNoReceiptsAvailableDialog()
                        message = getString(R.string.purchase_history_no_purchases_have_been_made_yet)
                    } else if (data.totalCount > 0 && data.orders.isEmpty() && data.pagination?.next == null) {
                        Snackbar.make(requireView().findViewById<LinearRecyclerView>(R.id.orderHistoryRecView), R.string.purchase_history_popup_no_more_transactions, Snackbar.LENGTH_LONG).show()
                        requireView().findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                        orderHistoryAdapter.buttonVisible = false
                        orderHistoryAdapter.notifyDataSetChanged()
                        message = getString(R.string.purchase_history_popup_no_more_transactions)
                    } else if (data.totalCount > 0 && (data.orders.size < PER_PAGE || (currentPage * PER_PAGE) + data.orders.size == data.totalCount) && data.pagination?.next == null) {
                        requireView().findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                        orders.addAll(data.orders)
                        orderHistoryAdapter.buttonVisible = false
                        // The orders list itself is submitted rather than a copy, and
                        // notifyDataSetChanged below redraws the rows regardless.
                        orderHistoryAdapter.submitList(orders)
                        orderHistoryAdapter.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                        // Moves to the page the server reports, so the next tap asks for the one
                        // after it; pagination must be non-null here.
                        currentPage = data.pagination!!.page
                        orders.addAll(data.orders)
                        orderHistoryAdapter.buttonVisible = true
                        // A copy, so the adapter receives a new list object on each load.
                        orderHistoryAdapter.submitList(orders.toMutableList())
                    }
                    // The message is empty unless one of the first two cases set it.
                    analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(currentPage, "success", message)
                }
                is Result.Failure -> {
                    loadingDialog.dismiss()
                    // Only the first error is handled and reported.
                    val error = it.bmError[0]
                    handleError(error)
                    analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(currentPage, "failure", error.message)
                }
            }
        })
    }

    private fun initLoadingDialog() {
        // Requires the host activity to be an OrderHistoryActivity, or the cast throws
        // ClassCastException; the dialog cannot be cancelled, so it stays until a result dismisses
        // it.
        loadingDialog = MaterialDialog.Builder(requireContext())
                .content(getString(R.string.popup_getting) + " " + (requireActivity() as OrderHistoryActivity).screenTitle + "...")
                .progress(true, 0)
                .cancelable(false)
                .build()
    }


    private fun showNoReceiptsAvailableDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.purchase_history_popup_no_receipt)
                .setMessage(R.string.purchase_history_no_purchases_have_been_made_yet)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
    }

    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        // The caller's finishActivity is replaced: the activity finishes only when no orders have
        // been loaded yet.
        super.showDefaultErrorDialog(title, errorMsg, orders.size == 0)
    }
}
