package app.request2;

import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.data.GeoPoint;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_OneFieldSearch;

/**
 * Builds one-field search requests from free text with an optional reference position.
 */
public class OneFieldSearchRequestBuilder extends ServiceRequestBuilder
{
	/**
	 * A builder for service requests supported by Web-service
	 *
	 * @param hciVersion
	 *            the version of the service interface
	 * @param lang
	 *            the language for the request
	 * @param authConfig
	 *            the authentication credentials for the request
	 * @param productFilterState
	 *            configuration parameters for the requests
	 * @param clientInfo
	 *            client metadata that is transferred to the service
	 */
	public OneFieldSearchRequestBuilder(String hciVersion, String lang, AuthConfig authConfig,
                                        ProductFilterState productFilterState, StopDisplayInfo clientInfo)
	{
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, null);
	}

	/**
	 * Generates a one-field search request
	 *
	 * @param input
	 *            the search text
	 * @param pos
	 *            an optional reference position
	 * @return the request
	 */
	public HCIRequest buildOneFieldSearch(String input, GeoPoint pos)
	{
		// check input
		if (input == null)
		{
			// reject request
			throw new IllegalArgumentException("parameter may not be null");
		}

		// Only null is rejected; any other string is sent as it is.
		final HCIServiceRequest_OneFieldSearch req = new HCIServiceRequest_OneFieldSearch();

		// configure request
		req.setInput(input);
		// The result count is fixed at 2, independent of any configuration.
		req.setMaxLoc(2);

		// apply position if set
		if (pos != null)
		{
			final HCICoord hciCoord = new HCICoord();
			// Coordinates are sent as integer micro-degrees, longitude as x and latitude as y,
			// e.g. 13.4 degrees becomes 13400000.
			hciCoord.setX(pos.getLongitudeE6());
			hciCoord.setY(pos.getLatitudeE6());
			req.setPos(hciCoord);
		}

		// generate
		return createServiceRequest(req, HCIServiceMethod.ONE_FIELD_SEARCH);
	}

}
