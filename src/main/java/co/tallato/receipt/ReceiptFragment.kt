/*
 * Shows the receipt for an Order passed in the fragment arguments: optional fare-medium card rows,
 * the order number with a spoken version for screen readers, and a list of sale and refund
 * sections built by mapToOrderData and shown by OrderReceiptAdapter. A complete-transaction button
 * appears only for pending orders of one payment type. Tapping it asks ReceiptViewModel for
 * barcode details, and the observed result opens SelectRetailerActivity with the barcode and order
 * data. While the request runs, the view model's display state swaps the button for a progress
 * bar, and its errors go to handleError. newInstance puts the order under the argument key that
 * onViewCreated reads.
 */
package co.tallato.receipt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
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
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.helpers.AppConstants
import co.tallato.incomm.SelectRetailerActivity
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.widgets.util.ConsolidatedTicketMapper
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class ReceiptFragment : BaseMvvmFragment() {

    /**
     * Set only from the "Receipt" argument in onViewCreated. If that argument is missing it stays
     * null, so the button logic, the click listener and the activity extras all see null values.
     */
    private var order: Order? = null
    private lateinit var viewModel: ReceiptViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_receipt, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, and with it the order field, across configuration changes
        // instead of recreating it.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // The factory knows only ReceiptViewModel and takes it from the app component. The
                // unchecked cast holds because the class was just compared, and any other class
                // throws.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if (modelClass == ReceiptViewModel::class.java) {
                        return CustomerMobileApp.appComponent.getReceiptViewModel() as T
                    }
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        )
                .get(ReceiptViewModel::class.java)

        arguments?.getParcelable<Order>("Receipt")?.let {
            order = it

            // Each fare-medium row is shown only when its own value is non-empty, and either row
            // also reveals the shared border. A receipt with a nickname but no card number
            // therefore shows the border and the name row only.
            if (it.fareMediumReceipt != null) {
                with(it) {
                    with(fareMediumReceipt?.cardNumber) {
                        if (!this.isNullOrEmpty()) {
                            requireView().findViewById<View>(R.id.fareMediumBorderView).show()
                            requireView().findViewById<TextView>(R.id.fareMediumCardNumberTextView).show()
                            requireView().findViewById<TextView>(R.id.fareMediumCardNumberTextView).text =
                                    getString(
                                            R.string.receipt_order_fare_medium_card_number_format,
                                            fareMediumReceipt?.cardNumber
                                    )
                        }

                    }

                    with(fareMediumReceipt?.nickName) {
                        if (!this.isNullOrEmpty()) {
                            requireView().findViewById<View>(R.id.fareMediumBorderView).show()
                            requireView().findViewById<TextView>(R.id.fareMediumCardNameTextView).show()
                            requireView().findViewById<TextView>(R.id.fareMediumCardNameTextView).text =
                                    getString(
                                            R.string.receipt_order_fare_medium_card_nick_name,
                                            fareMediumReceipt?.nickName
                                    )
                        }

                    }
                }

            }

            // Spell out the reference number character by character for accessibility
            val hifenRegex = Regex(".(?!$)")
            // Spacing happens before the word replacements so that "dash" and "zero" are not split
            // into letters. For example, "A1-0" becomes "A 1 - 0", then "A 1 dash 0", then "A 1
            // dash zero". Other digits stay as digits.
            val spokenReferenceNumber = it.referenceNumber?.let { referenceNumber ->
                val chunk= referenceNumber.replace(hifenRegex, "$0 ")
                val letter = chunk.replace("-","dash")
                letter.replace("0","zero")
            }
            requireView().findViewById<TextView>(R.id.orderNumberTextView).contentDescription =
                String.format(getString(R.string.purchase_history_order_number_is),spokenReferenceNumber)
            requireView().findViewById<TextView>(R.id.orderNumberTextView).text =
                    String.format(getString(R.string.receipt_order_number_format, it.referenceNumber))
            requireView().findViewById<RecyclerView>(R.id.orderReceiptRecycler).layoutManager =
                    LinearLayoutManager(context)
            // The adapter receives one section for a plain sale, or two when the order holds
            // refund items.
            requireView().findViewById<RecyclerView>(R.id.orderReceiptRecycler).adapter =
                    OrderReceiptAdapter(mapToOrderData(it), confHelper, it.paymentType)

        }

        order?.let {

            // Locale.ROOT keeps the upper-cased literal the same on every device locale. The
            // button is visible only when the payment type matches and the status is
            // PAYMENTS_PENDING; in every other case it is GONE.
            if (it.paymentType == "incomm".toUpperCase(Locale.ROOT)) {
                if (it.paymentStatus == "PAYMENTS_PENDING") {
                    requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton).visibility =
                            View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton).visibility =
                            View.GONE
                }
            } else {
                requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton).visibility =
                        View.GONE
            }
        }


        requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton)
                .setOnClickListener {
                    // With no order or no uuid, no request is made, but the loading announcement
                    // below still plays.
                    order?.uuid?.let {
                        viewModel.getBarcodeDetails(it)
                    }
                    requireView().findViewById<ProgressBar>(R.id.barcodeDetailProgressBar)
                            .announceForAccessibility(
                        getString(R.string.loading)
                    )
                }
        analyticsPlatformAdapter.receiptScreenDisplayed()

        observeLiveData()


    }

    private fun observeLiveData() {
        // Each emitted barcode detail starts SelectRetailerActivity once. The amount and uuid
        // extras come from the current order and are null when it is.
        viewModel.barcodeDetailsLiveData.observe(
                this,
                Observer<IncommBarcodeDetail> {
                    val intent = Intent(activity, SelectRetailerActivity::class.java)
                    intent.putExtra("INCOMM_BARCODE_DETAIL", it)

                    intent.putExtra("ORDER_INCOMM_AMOUNT", order?.total)
                    intent.putExtra("INTENT_INCOMM_ORDER_UUID", order?.uuid)
                    // Only the first item's product type is checked. When it does not match, the
                    // wallet-load extra is left out entirely rather than put as false, so the
                    // receiving side must supply its own default.
                    if ((order?.orderItems?.isNotEmpty() == true) && order?.orderItems?.get(0)?.product?.typeName == "LOAD_STORED_VALUE") {
                        intent.putExtra("INCOMM_HISTORY_WALLET_LOAD", true)
                    } // Flag the order as a wallet load.

                    startActivity(intent)
                })

        viewModel.errorLiveData.observe(this, Observer<BMError> { error ->
            error?.let {
                handleError(it)
            }
        })
        viewModel.displayLiveData.observe(this, Observer<Display> {
            // Only Display.ProgressBar states are acted on; any other Display subtype is ignored.
            when (it) {
                is Display.ProgressBar -> {

                    if (it is Display.ProgressBar) {
                        // VISIBLE swaps the progress bar in and makes the button invisible, so it
                        // keeps its layout space. GONE reverses the swap. Any other visibility
                        // value leaves both views as they are.
                        if (it.visibility == View.VISIBLE) {
                            requireView().findViewById<ProgressBar>(R.id.barcodeDetailProgressBar)
                                    .show()

                            requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton)
                                    .invisible()


                        } else if (it.visibility == View.GONE) {
                            requireView().findViewById<Button>(R.id.receiptCompleteTransactionButton)
                                    .show()
                            requireView().findViewById<ProgressBar>(R.id.barcodeDetailProgressBar)
                                    .hide()
                        }

                    }

                }

            }
        })
    }

    /**
     * Always returns the sale section first. A refund section follows only when at least one
     * refund item exists.
     */
    private fun mapToOrderData(order: Order): List<OrderData> {

        val orderData = OrderData(AppConstants.ORDER_TYPE_SALE, paymentStatus = order.paymentStatus)
        val orderDataRefund =
                OrderData(AppConstants.ORDER_TYPE_REFUND, paymentStatus = order.paymentStatus)
        val consolidateTicketMapper = ConsolidatedTicketMapper(confHelper)
        orderData.discount = order.totalOrderDiscount
        orderData.subTotal = order.originalTotal
        orderData.total = order.total

        val orderListToSort = ArrayList<OrderItem>()

        val refundListToSort = ArrayList<OrderItem>()


        order.orderItems?.forEach {
            // The match is exact and case-sensitive, so an item named "refund" or "Refund fee"
            // counts as a sale item.
            if (it.name.equals("Refund")) {
                refundListToSort.add(it)
            } else {
                orderListToSort.add(it)
            }
        } // Split order items into regular items and refund items
        orderData.apply {
            orderItemList.addAll(consolidateTicketMapper.getConsolidatedTickets(orderListToSort))
        }

        orderDataRefund.apply {
            orderItemList.addAll(consolidateTicketMapper.getConsolidatedTickets(refundListToSort, true))
        }

        order.payments?.forEach {
            // Negative amounts go to the refund section, while zero and positive amounts stay with
            // the sale.
            if (it.amount < 0) {
                orderDataRefund.payments.add(it) // Payment is included for refund.
            } else {
                orderData.payments.add(it)
            }
        }

        // The sale date comes from the first item and the refund date from the last. A null item
        // list yields the text "null", and an empty list makes first() throw.
        orderData.dateTime = order.orderItems?.first()?.timePurchased.toString()
        orderDataRefund.dateTime = order.orderItems?.last()?.timePurchased.toString()



        var list = ArrayList<OrderData>()
        list.add(orderData) // Add order to list

        if (orderDataRefund.orderItemList.isNotEmpty()) {
            // The refund total is set only when the section is actually added. The sale total was
            // taken from order.total above.
            orderDataRefund.total = order.refund
            list.add(orderDataRefund)  // Add Refund to list if it has items.
        }



        return list

    }

    companion object {
        /**
         * Stores the order under "Receipt", the exact key onViewCreated reads. A fragment created
         * any other way shows no order data.
         */
        fun newInstance(order: Order): ReceiptFragment {
            val fragment = ReceiptFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("Receipt", order)
            }
            return fragment
        }
    }
}
