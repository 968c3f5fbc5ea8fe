/*
 * Renders a retailer payment screen from fragment arguments: a Code 128 barcode drawn from the
 * account number, the retailer's address and merchant name, the formatted amount, and one
 * follow-up navigation button picked from the wallet, history and fare-medium flags. newInstance
 * writes the Bundle keys that onViewCreated reads back, so the two must use the same key strings.
 * Barcode drawing is deferred until the image view has been laid out, because the bitmap is sized
 * to the view. Screen brightness is forced to full while the fragment is resumed and set back in
 * onPause, and the enlarge and cancel controls switch the requested orientation between landscape
 * and portrait.
 */
package co.tallato.incomm.retailer_details

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.TaskStackBuilder
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.incomm.Incomm
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.manage.ManageCardsActivity
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.show

class RetailerDetailsFragment : BaseMvvmFragment() {

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_retailer_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each read yields null only when no arguments Bundle exists; otherwise a missing Int
        // reads as 0 and a missing Boolean as false, which is why the flags are compared with ==
        // true.
        val incomm = arguments?.getParcelable<Incomm>("INCOMM_STORE")
        val incommBarcodeDetail = arguments?.getParcelable<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        val incommAmount = arguments?.getInt("ORDER_INCOMM_AMOUNT")
        val isIntentForWalletLoad = arguments?.getBoolean("INCOMM_WALLET_LOAD")
        val isIntentFromHistoryWalletLoad = arguments?.getBoolean("INCOMM_HISTORY_WALLET_LOAD")
        val isIntentForLoadFareMedium = arguments?.getBoolean("INCOMM_FAREMEDIUM_LOAD")
        // May return before drawing anything, leaving a layout listener that finishes the barcode,
        // icon and number text later.
        generateBarcode(incommBarcodeDetail)

        // Wallet flows, whether direct or from history, share one message; anything else is
        // treated as a ticket purchase.
        if (isIntentForWalletLoad == true || isIntentFromHistoryWalletLoad == true) {
            requireView().findViewById<TextView>(R.id.retailerDetailTicketTextView).text =
                getString(R.string.incomm_message_after_wallet_transaction_complete)
            // Inside this branch arguments exist, so the flag is exactly true or false: false
            // shows the payment button, true shows the manage-cards button.
            if(isIntentForLoadFareMedium==false){
                requireView().findViewById<Button>(R.id.goToPaymentButton).show()
            }
            else{
                requireView().findViewById<Button>(R.id.goToManageScreenButton).show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.retailerDetailTicketTextView).text =
                getString(R.string.incomm_message_after_ticket_transaction_complete)
            // In a fare-media app the manage-cards button is shown instead of the ticket button.
            showGoToButton(requireView().findViewById(R.id.goToTicketButton))
        }

        requireView().findViewById<TextView>(R.id.paymentToOrgTextView).text =
            incommBarcodeDetail?.orgName
        requireView().findViewById<TextView>(R.id.retailerDetailAddressTextView).text =
            incomm?.address?.formattedAddress

        requireView().findViewById<TextView>(R.id.retailerDetailsSubtitleTextView).text =
            String.format(
                getString(R.string.incomm_scan_barcode_at),
                incomm?.merchant?.name
            )
        // The text is null when no arguments were passed; otherwise an amount of 0 is still
        // formatted.
        requireView().findViewById<TextView>(R.id.paymentAmountTextView).text =
            incommAmount?.let {
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                        it
                )
            }

        // Only requests landscape; the layout switch back happens through the cancel button below.
        requireView().findViewById<TextView>(R.id.enlargeBarcodeTextView).setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        requireView().findViewById<ImageView>(R.id.cancelFullScreenButton).setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Checked each time the view is created, so a view built in landscape hides the action
        // bar. The cast requires the host to be RetailerDetailsActivity.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                (activity as RetailerDetailsActivity).supportActionBar?.hide()
            }
            else -> {
                (activity as RetailerDetailsActivity).supportActionBar?.show()
            }
        }

        // With neither wallet flag set, a click on this button does nothing.
        requireView().findViewById<Button>(R.id.goToPaymentButton).setOnClickListener {

            if (isIntentForWalletLoad == true) {
                (activity as RetailerDetailsActivity?)?.setResult(117, Intent())
                (activity as RetailerDetailsActivity?)?.finish()
            } else if (isIntentFromHistoryWalletLoad == true) {
                context?.let { context ->
                    val taskStackBuilder = TaskStackBuilder.create(context)
                    val intent = Intent(context, PaymentMethodsActivity::class.java)
                    // addNextIntentWithParentStack adds the parent activities declared for the
                    // target, so Back from the new screen walks up that hierarchy instead of
                    // returning here.
                    taskStackBuilder.addNextIntentWithParentStack(intent)
                    taskStackBuilder.startActivities()
                }
            }
        }

        requireView().findViewById<Button>(R.id.goToTicketButton).setOnClickListener {
            // Open UseTicket Screen
            context?.let { context ->
                val taskStackBuilder = TaskStackBuilder.create(context)
                val intent = Intent(context, UseTicketsActivity::class.java)
                // Tells UseTicketsActivity that it was opened from this retailer flow.
                intent.putExtra("INTENT_INCOMM_USE_TICKET", true)
                taskStackBuilder.addNextIntentWithParentStack(intent)
                taskStackBuilder.startActivities()
            }
        }
        requireView().findViewById<Button>(R.id.goToManageScreenButton).setOnClickListener {
            context?.let { context ->
                val taskStackBuilder = TaskStackBuilder.create(context)
                val intent = Intent(context, ManageCardsActivity::class.java)
                taskStackBuilder.addNextIntentWithParentStack(intent)
                taskStackBuilder.startActivities()
            }
        }
    }

    /**
     * Picks between the manage-cards button and the passed button according to the app
     * configuration.
     */
    private fun showGoToButton(goToButton: Button) {

        if (confHelper.isFaremediaApp())
            requireView().findViewById<Button>(R.id.goToManageScreenButton).show()
        else
            goToButton.show()

    }

    private fun generateBarcode(incommBarcodeDetail: IncommBarcodeDetail?) {
        val barcodeImageView = requireView().findViewById<ImageView>(R.id.barcodeImageView)
        // Before the first layout, or while a layout is pending, width and height are 0 or stale,
        // so encoding now would give an empty or wrongly sized bitmap.
        if (!ViewCompat.isLaidOut(barcodeImageView) || barcodeImageView.isLayoutRequested) {
            // The barcode size depends on the view size, so wait for the first layout pass
            barcodeImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removed first so the barcode is generated once; later size changes do not
                    // redraw it.
                    v.removeOnLayoutChangeListener(this)
                    try {
                        val width = v.width
                        val height = v.height
                        // The BitMatrix is requested at the view's exact pixel size, so each
                        // matrix cell maps one-to-one to a bitmap pixel.
                        val codeWriter = Code128Writer().encode(
                                incommBarcodeDetail?.accountNumber, BarcodeFormat.CODE_128,
                                width, height
                        )
                        val bmp = Bitmap.createBitmap(
                                width, height,
                                Bitmap.Config.ARGB_8888
                        )
                        // One setPixel call per pixel: a 600x200 view costs 120,000 calls on the
                        // main thread.
                        for (i in 0 until width) {
                            for (j in 0 until height) {
                                bmp.setPixel(
                                        i, j,
                                        if (codeWriter.get(i, j)) Color.BLACK else Color.WHITE
                                )
                            }
                        }
                        // Icon and number text are set only after encoding succeeds; a
                        // WriterException leaves the icon, number and barcode image all unset.
                        Glide.with(context).load(incommBarcodeDetail?.iconUrl)
                            .into(requireView().findViewById<ImageView>(R.id.barcodeIconImageView))
                        requireView().findViewById<TextView>(R.id.barcodeNumberTextView).text =
                            incommBarcodeDetail?.accountNumber
                            requireView().findViewById<ImageView>(R.id.barcodeImageView).setImageBitmap(bmp)
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            try {
                val width = barcodeImageView.width
                val height = barcodeImageView.height

                // The let blocks only pass width and height through; the result is the same matrix
                // as in the deferred branch.
                val codeWriter = width.let {
                    height.let { height ->
                        Code128Writer().encode(
                                incommBarcodeDetail?.accountNumber, BarcodeFormat.CODE_128,
                                it, height
                        )
                    }
                }
                val bmp = width.let { Bitmap.createBitmap(it, height, Bitmap.Config.ARGB_8888) }
                for (i in 0 until width) {
                    for (j in 0 until height) {
                        bmp.setPixel(
                                i, j,
                                if (codeWriter?.get(i, j) == true) Color.BLACK else Color.WHITE
                        )
                    }
                }
                Glide.with(context).load(incommBarcodeDetail?.iconUrl)
                    .into(requireView().findViewById<ImageView>(R.id.barcodeIconImageView))
                requireView().findViewById<TextView>(R.id.barcodeNumberTextView).text =
                    incommBarcodeDetail?.accountNumber
                // Looks the image view up again; it is the same view as barcodeImageView above.
                requireView().findViewById<ImageView>(R.id.barcodeImageView).setImageBitmap(bmp)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    private fun setUpBrightness(brightness: Float) {
        // Skips the change when the fragment has no host activity, since there is no window to
        // adjust.
        if (!isAdded || activity == null) {
            return
        }
        // The window attributes are read, changed and assigned back, because only the assignment
        // applies the new brightness; 1.0f means full brightness.
        val lp = activity?.window?.attributes
        lp?.screenBrightness = brightness
        activity?.window?.attributes = lp
    }

    override fun onResume() {
        super.onResume()
        // Full brightness while visible helps a retail scanner read the on-screen barcode.
        setUpBrightness(1.0f)
    }

    override fun onPause() {
        super.onPause()
        // Brightness is set to the value from Util.getSystemBrightness when the screen stops being
        // in the foreground.
        setUpBrightness(Util.getSystemBrightness(activity))
    }

    companion object {

        /**
         * isIntentForLoadFareMedium defaults to false, which selects the payment button on wallet
         * flows; orderUuid is stored under its own key and is not read by onViewCreated.
         */
        fun newInstance(
                incomm: Incomm?, incommBarcodeDetail: IncommBarcodeDetail?,
            amount: Int, isIntentForWalletLoad: Boolean, isIntentFromHistoryWalletLoad:Boolean, orderUuid: String?,
            isIntentForLoadFareMedium: Boolean = false
        ): RetailerDetailsFragment {
            val fragment = RetailerDetailsFragment()
            val args = Bundle()
            args.putParcelable("INCOMM_STORE", incomm)
            args.putInt("ORDER_INCOMM_AMOUNT", amount)
            args.putParcelable("INCOMM_BARCODE_DETAIL", incommBarcodeDetail)
            args.putBoolean("INCOMM_WALLET_LOAD", isIntentForWalletLoad)
            args.putBoolean("INCOMM_HISTORY_WALLET_LOAD",isIntentFromHistoryWalletLoad)
            args.putBoolean("INCOMM_FAREMEDIUM_LOAD", isIntentForLoadFareMedium)
            args.putString("INTENT_INCOMM_ORDER_UUID", orderUuid)
            fragment.arguments = args
            return fragment
        }
    }
}
