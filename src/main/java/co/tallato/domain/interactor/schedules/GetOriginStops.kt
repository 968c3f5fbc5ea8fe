/*
 * Fetches every origin stop from the GTFS repository and returns its Response unchanged. It takes
 * no input, and the error handler goes only to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Stop

import javax.inject.Inject

class GetOriginStops @Inject constructor(val repository : GTFSRepository, handler: ErrorHandler): UseCaseV2<UseCase.EmptyRequestValues, List<Stop>>(handler) {

    /**
     * The empty request value is never read; getOriginStops alone decides the result.
     */
    override suspend fun execute(requestValues: UseCase.EmptyRequestValues): Response<List<Stop>> {
        return repository.getOriginStops()
    }
}
