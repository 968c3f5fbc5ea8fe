/*
 * Model for a payment mark, keyed by its payment marker type string.
 */
package co.tallato.helpers.glide

data class PaymentMarkerTypeImage(val paymentMarkerType: String)
