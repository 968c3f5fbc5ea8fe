package co.tallato.sdk.post_body

/**
 * How an order is paid; its name is the payment_type that the order and payment requests carry.
 */
enum class PaymentTypes {
    STORED_CARD,
    PAYPAL,
    GOOGLE_PAY,
    WALLET,
    IDEAL,
    DOT_PAY,
    PAY_NEAR_ME,
    INCOMM
}
