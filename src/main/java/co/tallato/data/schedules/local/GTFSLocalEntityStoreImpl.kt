/*
 * Serves schedule queries from the helper's database, wrapping each result in a Response with only
 * its data set. The helper is created when the store is constructed, and onOpenRequested touches
 * its writable database.
 */
package co.tallato.data.schedules.local

import android.content.Context
import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date
import javax.inject.Inject

class GTFSLocalEntityStoreImpl @Inject constructor(context: Context)
    : SQLCipherLocalStore(context), GTFSLocalEntityStore {
    override fun deleteAll() {
    }

    /**
     * Built from the same context given to the superclass.
     */
    private val dbHelper: GTFSDbHelper = GTFSDbHelper(context)

    /**
     * The returned database handle is discarded, so the property read is done only for its side
     * effect.
     */
    override fun onOpenRequested() {
        dbHelper.writableDatabase
    }

    override fun getOriginStops(): Response<List<Stop>> {
        val stops = dbHelper.stops
        return Response(data = stops)
    }

    override fun getDestinations(origin: String?): Response<List<Stop>> {
        val directions = dbHelper.getDestinations(origin)
        return Response(data = directions)
    }

    override fun getSchedules(origin: String?, destination: String?, date: Date?): Response<List<Schedule>> {
        // The date is passed on with the origin and destination, and the helper returns stop times
        // together with their duration.
        val schedules = dbHelper.getStopTimesWithDuration(origin, destination, date)
        return Response(data = schedules)
    }

    override fun getAgencies(): Response<List<Agency>> {
        return Response(data = dbHelper.agencies)
    }
}
