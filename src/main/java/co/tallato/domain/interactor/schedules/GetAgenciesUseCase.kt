/*
 * Fetches the list of transit agencies from the GTFS repository. It takes no input and returns the
 * repository's Response unchanged, while the error handler is passed only to the base class.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Agency

import javax.inject.Inject

class GetAgenciesUseCase @Inject constructor(val repository: GTFSRepository, handler: ErrorHandler): UseCaseV2<UseCase.EmptyRequestValues, List<Agency>>(handler) {

    /**
     * The empty request value is ignored; the result comes straight from getAgencies.
     */
    override suspend fun execute(requestValues: UseCase.EmptyRequestValues): Response<List<Agency>> {
        return repository.getAgencies()
    }
}
