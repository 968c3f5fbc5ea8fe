package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCase

/**
 * Asks for a PayPal client token; the request carries nothing.
 */
class GetPayPalTokenRequestValue : UseCase.RequestValues
