/*
 * Builds a single CreateOrder body in init from the cart and the chosen payment method, and
 * PurchaseOrderUseCase sends it. Items and payments come from the companion helpers of
 * PurchaseRequestValues, so changing those helpers also changes this body. The payment type is
 * picked by a fixed precedence over the method arguments.
 */
package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.product.order.PurchaseRequestValues
import co.tallato.domain.model.order.OfferServe
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Incomm
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.PaymentTypes
import co.tallato.sdk.post_body.StoredValue

/**
 * A purchase on the old orders endpoint, which creates and pays the order in one call. A reload
 * of a fare medium sends the total as its stored value.
 */
class PurchaseOrderRequestValues(
    savedEntityResults: List<EntityResult>?,
    fareMediaUuid: String?,
    isIntentForReload: Boolean,
    card: Card?,
    secondCard: Card?,
    total: Int,
    traceNumber: String?,
    ticketStorageLocation: Int,
    lat: Double,
    lon: Double,
    payPal: BraintreePaypalPaymentMethod?,
    googlePay: GooglePay?,
    incomm: Incomm?,
    wallet: Wallet?,
    offerServe: OfferServe?,
    isPaymentMandatory: Boolean,
    reloadingWalletUuid: String?
) : UseCase.RequestValues {

    /**
     * The constructor arguments aren't kept as properties, so this body is all a caller can read.
     */
    val createOrder: CreateOrder

    init {
        // The first non-null method wins: Incomm, then PayPal, Google Pay and wallet. A card is
        // never tested, so STORED_CARD is simply the fallback.
        val paymentType = when {
            // orderPayments takes no Incomm argument, so an Incomm purchase with no other method
            // has no payment entries.
            incomm != null -> PaymentTypes.INCOMM
            payPal != null -> PaymentTypes.PAYPAL
            googlePay != null -> PaymentTypes.GOOGLE_PAY
            wallet != null -> PaymentTypes.WALLET
            else -> PaymentTypes.STORED_CARD
        }
        // process = true asks for the order to be created and paid in one call. The payment type
        // is "" only when no method is given and payment isn't mandatory: a free cart with every
        // method null sends "" instead of STORED_CARD. A stored value is set only on a reload with
        // a known medium, so isIntentForReload true and fareMediaUuid "ab" give StoredValue("ab",
        // total). saveToDevice is true only for storage location 0. A total of 250 is sent as
        // "250".
        createOrder = CreateOrder(
            payments = PurchaseRequestValues.orderPayments(card, secondCard, null, payPal, googlePay, wallet, total),
            process = true,
            fulfillDigitalPasses = true,
            saveToDevice = ticketStorageLocation == 0,
            items = PurchaseRequestValues.orderItems(savedEntityResults, reloadingWalletUuid),
            traceNumber = traceNumber,
            lat = lat,
            lon = lon,
            paymentType = if (card == null && !isPaymentMandatory && incomm == null && payPal == null
                && googlePay == null && wallet == null) "" else paymentType.name,
            storedValue = if (isIntentForReload && fareMediaUuid != null) StoredValue(fareMediaUuid, total) else null,
            offerServeUUID = offerServe?.uuid ?: "",
            total = total.toString()
        )
    }
}
