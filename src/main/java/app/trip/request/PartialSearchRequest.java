/*
 * Partial-search request that HciRequestBuilder fills through the option setters only.
 */
package app.trip.request;

import de.talnolor.hci.model.HCIServiceRequest_PartialSearch;

public class PartialSearchRequest extends HCIServiceRequest_PartialSearch implements JourneyOptionsParams {
}
