/*
 * Sorts payment methods for display. Methods flagged default come first, and the rest are ordered
 * by a per-type number read from the injected configuration. That number is found by matching the
 * object's simple class name to a PaymentsClassName constant. Null items, and Google Pay when it
 * is not ready, get 1000 and so follow any lower configured order.
 */
package co.tallato.payment_methods

import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.PaymentsOrderName

import java.util.Comparator

import javax.inject.Inject

/**
 * Compares order of payment method.
 */

class PaymentMethodOrderComparator(private val googlePayReady: Boolean): Comparator<PaymentMethod> {

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Injection runs in the constructor, so confHelper is set before any compare call.
     */
    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Default methods sort first. Otherwise the lower configured order comes first. Equal
     * orders give 0.
     */
    override fun compare(o1: PaymentMethod?, o2: PaymentMethod?): Int {
        val isDefault1 = isDefaultPaymentMethod(o1)
        val isDefault2 = isDefaultPaymentMethod(o2)
        val order1 = getOrderOf(o1)
        val order2 = getOrderOf(o2)
        // Example: a default Card against a non-default Wallet returns -1 whatever their orders.
        // Two non-defaults with orders 2 and 5 return a negative value, so the first sorts ahead.
        when {
            isDefault1 != isDefault2 -> return if (isDefault1) -1 else 1
            else -> return order1.compareTo(order2)
        }
    }

    private fun isDefaultPaymentMethod(paymentMethod: PaymentMethod?): Boolean {
        // Null, or anything that is not an AbstractPaymentMethod, counts as not default.
        val abstractPaymentMethod: AbstractPaymentMethod? = paymentMethod as? AbstractPaymentMethod
        return abstractPaymentMethod?.default ?: false
    }

    private fun getOrderOf(paymentMethod: PaymentMethod?): Int {
        val className = paymentMethod?.javaClass?.simpleName
        var orderName = 1000
        className?.let {
            // valueOf needs the simple name to equal a constant exactly; any other name throws
            // IllegalArgumentException. A subclass's own simple name does not match its parent's
            // constant.
            when (PaymentsClassName.valueOf(it)) {
                PaymentsClassName.Card ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.card)
                PaymentsClassName.BraintreePaypalPaymentMethod ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.paypal)
                PaymentsClassName.GooglePay -> {
                    if (googlePayReady)
                        orderName = confHelper.getOrderOf(PaymentsOrderName.googlepay)
                }
                PaymentsClassName.DotPay ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.dotpay)
                PaymentsClassName.Ideal ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.ideal)
                PaymentsClassName.PayNearMe ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.paynearme)
                PaymentsClassName.Wallet ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.wallet)
                PaymentsClassName.Incomm ->
                    orderName = confHelper.getOrderOf(PaymentsOrderName.incomm)
            }
        }
        return orderName
    }
}
