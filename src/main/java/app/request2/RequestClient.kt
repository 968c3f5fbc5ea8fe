/*
 * Request builder without a tariff provider that creates one RequestMapper eagerly with each
 * client.
 */
package app.request2

import app.route.convert.RequestMapper
import app.util2.AuthConfig
import app.util2.ProductFilterState
import app.util2.StopDisplayInfo

class RequestClient(
    version: String,
    language: String,
    authentication: AuthConfig,
    configuration: ProductFilterState,
    client: StopDisplayInfo
) : ServiceRequestBuilder(version, language, authentication, configuration, client, null) {

    val mapper = RequestMapper()

}
