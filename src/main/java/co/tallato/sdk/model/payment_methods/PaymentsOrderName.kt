/*
 * Lists eight payment-method kinds under lowercase constant names.
 */
package co.tallato.sdk.model.payment_methods

enum class PaymentsOrderName {
    paypal,
    card,
    ideal,
    paynearme,
    dotpay,
    googlepay,
    wallet,
    incomm,
}
