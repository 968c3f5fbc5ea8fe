/*
 * Builds two bodies in init from one set of inputs: createOrder for CreateOrderUseCase and
 * makePayment for MakePaymentUseCase. Both share the same items, payment type and payments list.
 * The companion's orderItems and orderPayments are also used by PurchaseOrderRequestValues, so
 * changing them alters the bodies of both endpoints. Of the inputs, only deepLinkJwtToken is kept
 * as a field.
 */
package co.tallato.domain.interactor.product.order

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.OfferServe
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.DotPay
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Incomm
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.Item
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PayNearMe
import co.tallato.sdk.post_body.Payment
import co.tallato.sdk.post_body.PaymentTypes

/**
 * A purchase on the new orders endpoint: the cart and the chosen way to pay, turned into the order
 * that CreateOrderUseCase creates and the payment that MakePaymentUseCase then makes for it.
 */
class PurchaseRequestValues(
    savedEntityResults: List<EntityResult>?,
    card: Card?,
    secondCard: Card?,
    ideal: Ideal?,
    dotPay: DotPay?,
    payNearMe: PayNearMe?,
    incomm: Incomm?,
    total: Int,
    traceNumber: String?,
    ticketStorageLocation: Int,
    lat: Double,
    lon: Double,
    payPal: BraintreePaypalPaymentMethod?,
    googlePay: GooglePay?,
    wallet: Wallet?,
    offerServe: OfferServe?,
    reloadingWalletUuid: String?,
    discountServeUuid: String?,
    isDeeplinkDiscountEnabled: Boolean,
    @JvmField val deepLinkJwtToken: String?,
    isPaymentMandatory: Boolean
) : UseCase.RequestValues {

    /**
     * This body always carries the full payments list and the discount fields, whatever the total.
     */
    @JvmField
    val makePayment: MakePayment

    /**
     * Unlike makePayment, this body drops its payments when the total is zero and payment isn't
     * mandatory.
     */
    @JvmField
    val createOrder: CreateOrder

    init {
        // Items are computed once, so both bodies list the same items.
        val items = orderItems(savedEntityResults, reloadingWalletUuid)
        // The first non-null method among these seven wins. A card is never tested, so STORED_CARD
        // is the fallback even when card is null.
        val paymentType = when {
            ideal != null -> PaymentTypes.IDEAL
            dotPay != null -> PaymentTypes.DOT_PAY
            payNearMe != null -> PaymentTypes.PAY_NEAR_ME
            incomm != null -> PaymentTypes.INCOMM
            payPal != null -> PaymentTypes.PAYPAL
            googlePay != null -> PaymentTypes.GOOGLE_PAY
            wallet != null -> PaymentTypes.WALLET
            else -> PaymentTypes.STORED_CARD
        }
        // dotPay, payNearMe and incomm don't feed orderPayments, so with only one of them the list
        // is empty. iDEAL does feed it.
        val payments = orderPayments(card, secondCard, ideal, payPal, googlePay, wallet, total)
        // A null discountServeUuid becomes "", and the total goes as a string, so 1250 becomes
        // "1250".
        makePayment = MakePayment(paymentType.name, payments, items, ideal, true, total.toString(),
            discountServeUuid ?: "", isDeeplinkDiscountEnabled)
        // Payments are sent only if isPaymentMandatory or total > 0. A total of 0 that isn't
        // mandatory gives an empty list even when a card was chosen. saveToDevice is true only for
        // storage location 0.
        createOrder = CreateOrder(
            payments = if (isPaymentMandatory || total > 0) payments else arrayListOf(),
            fulfillDigitalPasses = true,
            saveToDevice = ticketStorageLocation == 0,
            items = items,
            traceNumber = traceNumber,
            lat = lat,
            lon = lon,
            paymentType = paymentType.name,
            offerServeUUID = offerServe?.uuid ?: "",
            total = total.toString(),
            discountServeUuid = discountServeUuid ?: "",
            deepLinkDiscountEnabled = isDeeplinkDiscountEnabled
        )
    }

    companion object {

        /** One order item per cart entry, at its sale price and quantity. */
        @JvmStatic
        fun orderItems(savedEntityResults: List<EntityResult>?, reloadingWalletUuid: String?): List<Item> =
            savedEntityResults.orEmpty().map { entity ->
                Item().apply {
                    // Each field is copied from the cart entry as the entity holds it. Nothing is
                    // recalculated, so the price sent is the entity's salePrice.
                    productUuid = entity.uuid
                    qty = entity.quantity
                    price = entity.salePrice
                    name = entity.name
                    appliedFilters = entity.appliedFilters
                    createSubscription = entity.createSubscription
                    inputFields = entity.inputFields
                    // this. is needed because the function parameter shadows the Item property
                    // inside apply. Every item gets the same reloading wallet uuid.
                    this.reloadingWalletUuid = reloadingWalletUuid
                }
            }

        /**
         * The payments of the order: with two cards each pays its own amount, else the one method
         * pays the total.
         */
        @JvmStatic
        fun orderPayments(card: Card?, secondCard: Card?, ideal: Ideal?, payPal: BraintreePaypalPaymentMethod?,
                          googlePay: GooglePay?, wallet: Wallet?, total: Int): List<Payment> {
            // Only one branch runs, so the result has at most two payments. PayPal, Google Pay,
            // wallet and iDEAL are each tried only when no card is given.
            val payments = ArrayList<Payment>()
            if (card != null) {
                // With a second card, the amounts are the caller's and aren't compared with total,
                // for example 600 and 400. Without a second card, the one card pays the total.
                payments.add(Payment(cardUuid = card.uuid, amount = if (secondCard != null) card.amount else total, cvv = card.cvv))
                if (secondCard != null) {
                    payments.add(Payment(cardUuid = secondCard.uuid, amount = secondCard.amount, cvv = secondCard.cvv))
                }
            } else if (payPal != null) {
                // A PayPal payment sends the nonce, token and uuid together, with the full total.
                payments.add(Payment(amount = total, payPalNonce = payPal.nonce, payPalToken = payPal.token, payPalUuid = payPal.uuid))
            } else if (googlePay != null) {
                // The payload property keeps the spelling GooglePay uses.
                payments.add(Payment(amount = total, google3DSPaylaod = googlePay.google3DSPaylaod))
            } else if (wallet != null) {
                // A wallet payment names the wallet by uuid and pays the full total.
                payments.add(Payment(amount = total, walletUuid = wallet.uuid))
            } else if (ideal != null) {
                // In this chain iDEAL comes last, so it applies only when no card, PayPal, Google
                // Pay or wallet is given.
                payments.add(Payment(amount = total, ideal = ideal))
            }
            // The list is empty when no branch matches, for example DotPay or PayNearMe alone.
            return payments
        }
    }
}
