/*
 * Saves a fare medium autoload by passing the PostAutoload built in FareMediaAutoloadRequestValues
 * to the manage repository and returning its Response of Autoload to UseCaseV2.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository
import javax.inject.Inject

class SaveFareMediumAutoloadUseCase @Inject constructor(
        private val repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<FareMediaAutoloadRequestValues, Autoload>(errorHandler) {

    override suspend fun execute(requestValues: FareMediaAutoloadRequestValues): Response<Autoload> {
        // No fields are changed here; the object is sent as it was built.
        return repository.saveAutoload(requestValues?.postAutoload!!)
    }
}
