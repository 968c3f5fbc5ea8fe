/*
 * Binds the GTFS remote store contract to the OvertureRestApiStore base, which receives the
 * injected Application and OvertureRestApi through the constructor.
 */
package co.tallato.data.schedules.remote

import android.app.Application
import android.database.Observable

import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore

import javax.inject.Inject

class GTFSRemoteEntityStoreImpl @Inject constructor(application: Application, overtureRestApi: OvertureRestApi) : OvertureRestApiStore(application, overtureRestApi), GTFSRemoteEntityStore {
    override fun downloadGTFS(url: String?): Observable<Void>? {
        return null
    }
}
