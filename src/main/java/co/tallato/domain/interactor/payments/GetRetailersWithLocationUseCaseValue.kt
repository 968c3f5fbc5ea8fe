/*
 * Request value for the coordinate search: lattitude, logitude, radius and order UUID, all
 * mutable.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class GetRetailersWithLocationUseCaseValue(var lattitude: Double, var logitude: Double,
                                                var radius: Double, var orderUuid: String) : UseCase.RequestValues
