/*
 * Provides the app support repository by sending support-email requests through the remote store.
 * Within this class, the network manager and the local store are only handed to the RepositoryImpl
 * base.
 */
package co.tallato.data.native_app_support

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NativeAppSupportRepository
import javax.inject.Inject

class NativeAppSupportRepositoryImpl @Inject constructor(
    networkManager: NetworkManager,
    @Remote cloudStore: NativeAppSupportRemoteEntityStore,
    @Local localStore: NativeAppSupportLocalEntityStore
) : RepositoryImpl<NativeAppSupportRemoteEntityStore, NativeAppSupportLocalEntityStore>(
    networkManager, cloudStore, localStore
),
    NativeAppSupportRepository {
    /**
     * The params map goes to the remote store untouched, with no connectivity check or local
     * fallback in this method, so any failure surfaces to the caller.
     */
    override suspend fun sendAppSupportEmailAsync(params: Map<String, String>):
            Response<BMResponse> =
        remoteStore.sendAppSupportEmailAsync(params)
}
