package app.request2;

import app.route.convert.RouteConverter;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_GisRoute;

/**
 * Builds GIS route requests from a GIS context id.
 */
public class GisRouteRequestBuilder extends ServiceRequestBuilder
{
	public RouteConverter helper = new RouteConverter();

	/**
	 * A builder for service requests supported by Web-service
	 *
	 * @param hciVersion
	 * 		the version of the service interface
	 * @param lang
	 * 		the language for the request
	 * @param authConfig
	 * 		the authentication credentials for the request
	 * @param productFilterState
	 * 		configuration parameters for the requests
	 * @param clientInfo
	 * 		client metadata that is transferred to the service
	 */
	public GisRouteRequestBuilder(String hciVersion, String lang, AuthConfig authConfig,
								  ProductFilterState productFilterState, StopDisplayInfo clientInfo)
	{
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, null);
	}

	/**
	 * Throws IllegalArgumentException for a null id; an empty id is passed through as it is.
	 */
	public HCIRequest buildGisRouteRequest(String gisId)
	{
		// safety
		if (gisId == null)
		{
			throw new IllegalArgumentException("parameter may not be null");
		}

		// add configuration
		HCIServiceRequest_GisRoute route = new HCIServiceRequest_GisRoute();
		route.setGisCtx(gisId);

		// Which parts of the route come back is taken from the product filter configuration, not
		// from the caller.
		route.setGetDescription(config.gisDescription);
		route.setGetPolyline(config.gisPolyline);
		route.setGetEco(config.gisEco);

		return createServiceRequest(route, HCIServiceMethod.GIS_ROUTE);
	}
}
