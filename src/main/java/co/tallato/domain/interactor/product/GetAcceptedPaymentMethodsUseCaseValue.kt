/*
 * Request value holding the organization UUID, which may be null.
 */
package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCase

class GetAcceptedPaymentMethodsUseCaseValue(var organizationUuid: String?) : UseCase.RequestValues
