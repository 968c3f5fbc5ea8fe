/*
 * Request values holding only a fare medium id, passed as given.
 */
package co.tallato.domain.interactor.init_fare_capping

import co.tallato.domain.interactor.UseCase

class InitFareCappingRequestValues(val fareMediumId: String) : UseCase.RequestValues
