package co.tallato.sdk.remote_config

import co.tallato.sdk.base.Response
import javax.inject.Singleton
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * clientID is sent as the whole Authorization header value, so callers must pass the complete
 * header string.
 */
@Singleton
interface RemoteConfigService {
    /**
     * @param clientID    - Client Id authentication key
     * @param configType    - The type of remote configuration to request
     */
    @GET("/org_config")
    suspend fun getRemoteConfigs(
            @Header("Authorization")
            clientID: String,
            @Query("config_type")
            configType: String
    ): Response<RemoteConfig>
}
