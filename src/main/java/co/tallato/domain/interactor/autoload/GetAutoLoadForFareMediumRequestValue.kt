/*
 * Carries the fare medium id used to get or delete its autoload.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

class GetAutoLoadForFareMediumRequestValue(val fareMediaId: String) : UseCase.RequestValues
