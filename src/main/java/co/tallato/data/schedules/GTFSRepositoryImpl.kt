/*
 * Answers stop, destination, schedule and agency queries from the local store alone. The remote
 * store is injected only to satisfy RepositoryImpl, so results depend entirely on the data already
 * held on the device. Nullable arguments are passed through unchanged, leaving the handling of
 * null to the local store.
 */
package co.tallato.data.schedules

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.schedules.local.GTFSLocalEntityStore
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date
import javax.inject.Inject

class GTFSRepositoryImpl @Inject constructor(networkManager: NetworkManager, @Remote remoteStore: GTFSRemoteEntityStore,
                                             @Local localStore: GTFSLocalEntityStore)
    : RepositoryImpl<GTFSRemoteEntityStore,GTFSLocalEntityStore>(networkManager, remoteStore, localStore), GTFSRepository {

    /**
     * Reads origin stops only from the local database, with no network request.
     */
    override fun getOriginStops(): Response<List<Stop>> {
        return localStore.getOriginStops()
    }

    /**
     * A null originId is passed on as null and is not replaced with a default.
     */
    override fun getDestinations(originId: String?): Response<List<Stop>> {
        return localStore.getDestinations(originId)
    }

    /**
     * All three filters are nullable and are passed to the local store in this order, unchanged.
     */
    override fun getSchedules(origin: String?, destination: String?, date: Date?): Response<List<Schedule>> {
        return localStore.getSchedules(origin, destination, date)
    }

    override fun getAgencies(): Response<List<Agency>> {
        return localStore.getAgencies()
    }

}
