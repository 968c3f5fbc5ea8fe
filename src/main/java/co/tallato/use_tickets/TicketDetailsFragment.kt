package co.tallato.use_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Pass
import co.tallato.sdk.hide

import kotlinx.android.synthetic.main.fragment_ticket_details.view.*

import java.util.Date
import java.util.Locale

import javax.inject.Inject

class TicketDetailsFragment : BaseMvvmFragment() {

    companion object {

        /**
         * Builds the fragment with the "pass" and "fragment_type" argument keys, which must match
         * the keys read in onViewCreated.
         */
        fun newInstance(pass: Pass, fragmentType: String): Fragment {
            val fragment = TicketDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("pass", pass)
            bundle.putString("fragment_type", fragmentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private lateinit var pass: Pass

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param[inflater] The LayoutInflater object that can be used to inflate any views in the fragment
     * @param[container] If non-null, this is the parent view that the fragment's UI should be attached to. The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param[savedInstanceState] If non-null, this fragment is being re-constructed from a previous saved state as given here.
     *
     * @return[View] Return the View for the fragment's UI.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ticket_details, container, false)
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view. This gives subclasses an opportunity to to initialize themselves based on the saved state.
     *
     * @param[view] The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param[savedInstanceState] If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<Pass>("pass")?.let {
            pass = it
            setTicketDetails()
        }
        if (arguments?.getString("fragment_type") != null) {
            val fragmentType = arguments?.getString("fragment_type") ?: ""
            // Reads pass.productUuid, so this must stay after the block above that assigns pass
            // from the arguments.
            analyticsPlatformAdapter.featureViewTicketDetails(fragmentType, pass.productUuid)
        }
    }

    private fun setTicketDetails() {

        pass.apply {

            //set label name

            val locale = Locale.getDefault()
            // The label is looked up by the device's language code; when none is found, the label
            // keeps its layout text.
            getLabelName(locale.language)?.also { requireView().labelName.text =it }

            if (!serial.isNullOrEmpty()) {
                requireView().ticketHeader.visibility = View.VISIBLE
                requireView().ticketHeader.text = "${getString(R.string.ticket_details_serial_number)}$serial"
            }

            //set Origin and Destination
            val builder = StringBuilder()
            // Origin and destination use the same long-name flag, keyed by the issuer's userUuid.
            getFilterAttribute("origin", getConfHelper().isDisplayLongNameForOd(pass.issuer?.userUuid))?.let { builder.append(it) }

            getFilterAttribute("destination", getConfHelper().isDisplayLongNameForOd(pass.issuer?.userUuid))?.let {
                // The separator is added only when both parts exist, giving "A / B", or just "A"
                // or "B" alone.
                if (builder.isNotEmpty()) builder.append(" / ")
                builder.append(it)
            }
            if (builder.isNotEmpty()) {
                requireView().orginDestination.visibility = View.VISIBLE
                requireView().orginDestination.text = builder.toString()
            }


            //set firstActivation time

            firstUseDate?.also {
                requireView().firstActivationText.visibility = View.VISIBLE
                requireView().firstActivationTextValue.visibility = View.VISIBLE
                it.time.let {
                    // Shown as the configured date format, a space, then the configured time
                    // format.
                    requireView().firstActivationTextValue.text = "${getDate(it)} ${getTime(it)}"
                }
            }

            //set purchase time and payment method

            orderItem?.let {

                if (it.orderTimePurchased.isNullOrEmpty().not()) {
                    requireView().purchaseTimeText.visibility = View.VISIBLE
                    requireView().purchaseTimeValue.visibility = View.VISIBLE
                    // If the purchase time cannot be parsed, the labels are still shown but the
                    // value stays empty.
                    val calendar = ApiUtility.getCalendarFromS(it.orderTimePurchased)
                    calendar?.time?.let {
                        requireView().purchaseTimeValue.text = "${getDate(it)} ${getTime(it)}"
                    }
                }
                if (!it.orderCard.isNullOrEmpty()) {
                    requireView().paymentMethodText.visibility = View.VISIBLE
                    requireView().paymentMethodTextValue.visibility = View.VISIBLE
                    // InComm payments are shown as cash
                    if (it.orderCard?.toLowerCase(Locale.getDefault())?.trim() == "incomm") {
                        requireView().paymentMethodTextValue.text = getString(R.string.receipt_payment_method_cash)
                    } else
                        requireView().paymentMethodTextValue.text = it.orderCard
                }


                //set Price value

                requireView().price.text = getConfHelper().getConfigurationPurchaseOptionsCurrencySymbol(it.price)
            }

            // An allowedUses of 0 means unlimited uses, so remainingUses is shown only when there
            // is a real limit.
            requireView().remainingUsesTextValue.text = if (allowedUses == 0) {
                activity?.getString(R.string.use_tickets_unlimited)
            } else {
                remainingUses.toString()
            }


            //set expired Time

            expiration?.also {
                requireView().expiredTimeText.visibility = View.VISIBLE
                requireView().expiredTimeTextValue.visibility = View.VISIBLE
                it.time.let {
                    requireView().expiredTimeTextValue.text = "${getDate(it)} ${getTime(it)}"
                }
            }

            //set status tag

            requireView().statusTag.text = when (status) {
                "USABLE" -> getString(R.string.use_tickets_available)
                "USING" -> getString(R.string.use_tickets_active)
                else -> getString(R.string.use_tickets_expired)
            }

            // The label mapping above is case-sensitive, so any other status, including null,
            // reads as expired. This check ignores case, so only an "EXPIRED" status in any case
            // gets the error style and hides the remaining uses.
            if (status.equals("EXPIRED", ignoreCase = true)) {
                requireView().statusTag.setBackgroundResource(R.drawable.bg_subscription_error_status)
                requireView().statusTag.setTextColor(getConfHelper().getDataThemePrimaryTextColor())
                requireView().remainingUsesTextValue.hide()
                requireView().remainingUsesText.hide()

            }
        }
    }


    /**
     * Throws if the configured formatter returns null.
     */
    private fun getDate(date: Date) = getConfHelper().dateDisplayFormat.format(date)!!

    private fun getTime(date: Date) = getConfHelper().timeDisplayFormat.format(date)!!
}
