/*
 * Request builder without a tariff provider that holds a TariffResultParser created only when
 * first needed.
 */
package app.request2

import app.route.convert.TariffResultParser
import app.util2.AuthConfig
import app.util2.ProductFilterState
import app.util2.StopDisplayInfo

class LazyRequestClient(
    version: String,
    language: String,
    authentication: AuthConfig,
    configuration: ProductFilterState,
    client: StopDisplayInfo
) : ServiceRequestBuilder(version, language, authentication, configuration, client, null) {

    /**
     * lazyProvider is the Lazy wrapper itself, so callers read .value; Kotlin's default lazy is
     * synchronized, giving one parser per client.
     */
    val lazyProvider = lazy {
        TariffResultParser()
    }

}
