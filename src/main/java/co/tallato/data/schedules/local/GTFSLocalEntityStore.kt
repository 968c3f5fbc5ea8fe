/*
 * Local read contract for stops, destinations from an origin, schedules between two stops on a
 * date, and agencies, each wrapped in a Response.
 */
package co.tallato.data.schedules.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

interface GTFSLocalEntityStore : LocalEntityStore{
    fun getOriginStops(): Response<List<Stop>>

    fun getDestinations(origin: String?): Response<List<Stop>>

    fun getSchedules(origin: String?, destination: String?, date: Date?): Response<List<Schedule>>

    fun getAgencies(): Response<List<Agency>>
}
