/*
 * Request value for the address search: address text, search radius and order UUID, all mutable.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class GetRetailersWithAddressUseCaseValue(var address: String,
                                               var radius: Double,
                                               var orderUuid: String) : UseCase.RequestValues
