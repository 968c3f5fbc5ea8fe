/*
 * Looks up the stops reachable from a given origin by asking the GTFS repository for destinations.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Stop

import javax.inject.Inject

class GetDestinationStops @Inject constructor(val repository : GTFSRepository, handler: ErrorHandler) : UseCaseV2<GTFSRequestValues, List<Stop>>(handler) {
    override suspend fun execute(requestValues: GTFSRequestValues): Response<List<Stop>> {
        // Only originId is read, so destinationId and date have no effect, and a null originId is
        // passed through as is.
        return repository.getDestinations(requestValues.originId)
    }
}
