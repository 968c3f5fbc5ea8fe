/*
 * Trip-search request that SearchRequestBuilder fills with search and option parameters.
 */
package app.trip.request;

import de.talnolor.hci.model.HCIServiceRequest_TripSearch;

public class TripSearchRequest extends HCIServiceRequest_TripSearch implements JourneySearchParams, JourneyOptionsParams {
}
