/*
 * Declares the only remote operation for app support: sending a support email built from string
 * key-value parameters, as a suspend call.
 */
package co.tallato.data.native_app_support.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response

interface NativeAppSupportRemoteEntityStore : RemoteEntityStore {
    suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse>
}
