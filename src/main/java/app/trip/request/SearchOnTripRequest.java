/*
 * Search-on-trip request that can be filled with both search and option parameters.
 */
package app.trip.request;

import de.talnolor.hci.model.HCIServiceRequest_SearchOnTrip;

public class SearchOnTripRequest extends HCIServiceRequest_SearchOnTrip implements JourneySearchParams, JourneyOptionsParams {
}
