/*
 * Constant names match payment method class simple names used for ordering.
 */
package co.tallato.payment_methods

enum class PaymentsClassName {
    Card,
    BraintreePaypalPaymentMethod,
    GooglePay,
    DotPay,
    Ideal,
    PayNearMe,
    Wallet,
    Incomm
}
