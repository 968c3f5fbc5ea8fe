package co.tallato.domain.interactor.product.order

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.post_body.MakePayment

/**
 * The payment for an order that exists already.
 */
class MakePaymentRequestValues(
    val orderUuid: String?,
    val makePayment: MakePayment,
    val deepLinkJwtToken: String?
) : UseCase.RequestValues
