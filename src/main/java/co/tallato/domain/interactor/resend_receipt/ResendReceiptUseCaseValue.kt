/*
 * Holds the order identifier a resend-receipt request is made for.
 */
package co.tallato.domain.interactor.resend_receipt

import co.tallato.domain.interactor.UseCase

/**
 * The identifier is mutable and is read only when getLiveData starts its coroutine.
 */
class ResendReceiptUseCaseValue(var orderUUID: String) : UseCase.RequestValues
