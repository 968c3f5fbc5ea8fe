/*
 * Reads GTFS agencies, stops and schedules through plain functions that neither suspend nor return
 * Deferred, so each call returns its Response directly to the caller.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

interface GTFSRepository : Repository {
    fun getAgencies(): Response<List<Agency>>
    fun getOriginStops(): Response<List<Stop>>
    /**
     * originId, origin, destination and date are all nullable, and what a null filter means is
     * left to the implementation.
     */
    fun getDestinations(originId: String?): Response<List<Stop>>
    fun getSchedules(origin: String?, destination: String?, date: Date?): Response<List<Schedule>>
}
