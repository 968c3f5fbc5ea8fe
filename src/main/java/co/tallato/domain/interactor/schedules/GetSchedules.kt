/*
 * Asks the GTFS repository for the schedules between an origin and a destination on a date.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.DataObjects.Schedule

import javax.inject.Inject

class GetSchedules @Inject constructor(val repository : GTFSRepository, handler: ErrorHandler): UseCaseV2<GTFSRequestValues, List<Schedule>>(handler) {

    override suspend fun execute(requestValues: GTFSRequestValues): Response<List<Schedule>> {
        // All three fields are nullable and passed through unchecked, so any missing value is left
        // for the repository to handle.
        return repository.getSchedules(requestValues.originId, requestValues.destinationId, requestValues.date)
    }
}
