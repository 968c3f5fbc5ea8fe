/*
 * Builds a new JourneyRequest from the given one, for use as the store's copier.
 */
package app.connection.request

object ConnectionRequestCopier : (JourneyRequest) -> JourneyRequest {
    override fun invoke(p1: JourneyRequest): JourneyRequest {
        return JourneyRequest(p1)
    }
}
