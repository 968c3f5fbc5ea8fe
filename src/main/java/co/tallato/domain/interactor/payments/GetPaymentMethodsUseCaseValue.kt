package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

/**
 * Data Object - Request Values for UseCase
 */
class GetPaymentMethodsUseCaseValue(var organizationUUID: String?) : UseCase.RequestValues
