package co.tallato.sdk.remote_config

import co.tallato.sdk.di.SdkComponent
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class RemoteConfigUpdater(
        sdkComponent: SdkComponent,
        clientId: String
){
    /**
     * DB
     */
    @Inject
    lateinit var remoteConfigDatabase: RemoteConfigDatabase
    /**
     * Remote Config Service from retrofit
     */
    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    /**
     * Auth key
     */
    private val authHeader: String = "Client client_id=$clientId"

    init {
        // Must run before updateConfig, because both lateinit fields are read there.
        sdkComponent.inject(this)
    }

    /**
     * Runs on GlobalScope, so the work is not tied to any caller's lifecycle; cancel it through
     * the returned Job.
     */
    fun updateConfig(): Job =
            GlobalScope.launch{
                try {
                            Timber.tag("Customer").d("updateConfig: ${Thread.currentThread().name}")
                                // Make the network call

                                val response = remoteConfigService.getRemoteConfigs(authHeader, "CUSTOMER_CONFIG")

                                // When the service returns and it did not fail
                                if (response.errorIfAny == null) {
                                    // A null payload keeps the stored config; only a non-null one
                                    // clears the table and then inserts.
                                    response.data?.let {
                                        remoteConfigDatabase.runInTransaction(Runnable {
                                            // If the server returns a new set of config data truncate the table
                                            remoteConfigDatabase.configDao().truncate()
                                            // Insert the new data
                                            remoteConfigDatabase.configDao().insertConfig(it.organizationConfig)
                                        })
                                    }
                                }



                } catch (e: Exception) {
                    // Network and database exceptions are only printed; the caller sees a
                    // completed Job either way.
                    e.printStackTrace()
                }
            }
}
