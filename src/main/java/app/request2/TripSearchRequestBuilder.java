package app.request2;

import app.connection.request.JourneyRequest;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.hci.HciUtils;
import app.request.tariff.TariffRequestProvider;
import app.route.convert.TripSearchHelper;
import app.trip.request.HciRequestBuilder;
import app.trip.request.SearchOnTripRequest;
import app.trip.request.SearchRequestBuilder;
import app.trip.request.TripSearchRequest;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.hci.handler.options.HciOptionHandler;
import de.talnolor.hci.model.HCILocationData;
import de.talnolor.hci.model.HCILocationDataType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCISearchOnTripMode;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;

import java.util.Collections;
import java.util.Map;

/**
 * Builds trip search and search-on-trip requests.
 */
public class TripSearchRequestBuilder extends ServiceRequestBuilder
{
	/**
	 * Passed on unchanged to the request builders of both search paths.
	 */
	public final Map<String, HciOptionHandler> optionHandlers;

	public final TripSearchHelper helper = new TripSearchHelper();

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
	 * @param optionHandlers
	 * 		handlers for the request options
	 * @param tariffProvider
	 * 		provider of the tariff request, may be null
	 */
	public TripSearchRequestBuilder(String hciVersion, String lang, AuthConfig authConfig, ProductFilterState productFilterState,

									StopDisplayInfo clientInfo, Map<String, HciOptionHandler> optionHandlers,
									TariffRequestProvider tariffProvider)
	{
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, tariffProvider);

		// save handler for query extension
		this.optionHandlers = optionHandlers;
	}

	/**
	 * Chooses search-on-trip when the request carries a reconstruction key or a journey, otherwise
	 * a plain trip search. Throws IllegalArgumentException for a null request.
	 */
	public HCIRequest buildTripSearchRequest(JourneyRequest req, String contextScreen)
	{
		// safety
		if (req == null)
		{
			throw new IllegalArgumentException("parameter may not be null");
		}

		// build outer request
		HCIServiceRequestFrame hciSvcReq;

		// Either field alone switches to search-on-trip; only a journey also sets the start
		// location below.
		if (req.extraData != null || req.journey != null)
		{
			// set up a search-on-trip request
			hciSvcReq = new HCIServiceRequestFrame();
			hciSvcReq.setMeth(HCIServiceMethod.SEARCH_ON_TRIP);
			SearchOnTripRequest himReq = new SearchOnTripRequest();

			// fill request by request builder
			new HciRequestBuilder(config, optionHandlers, getTariffRequest()).fillRequest(himReq, himReq, req);

			// search on the journey, starting at its first stop
			if (req.journey != null)
			{
				// Journey mode starts the search at stop 0 of the journey, at its departure time
				// on the date of the stop sequence.
				himReq.setJid(req.getJourneyName());
				himReq.setSotMode(HCISearchOnTripMode.JI);

				// get first stop
				DepartureInfo currentStop = req.journey.getConnectionList().getStop(0);

				// apply departure data of that stop
				DateTime currentDateTime = new DateTime(DateTime.fromHhmm(req.journey.getConnectionList().getDepartureDate().getDosDays(), currentStop.getDepartureTime()));

				// The start is sent as a departure (DEP) location carrying the date and time of
				// that stop.
				HCILocationData current = new HCILocationData();
				current.setLoc(HciUtils.toHciLocation(currentStop.getLocation()));
				current.setType(HCILocationDataType.DEP);
				current.setDate(HciUtils.formatHciDate(currentDateTime));
				current.setTime(HciUtils.toHciTime(currentDateTime, true));

				himReq.setLocData(current);
			}

			// generate reconstruction list
			himReq.setReconL(ReconnectionBuilder.createReconstructions(req, false));

			// set frame on request
			hciSvcReq.setReq(himReq);
		}
		else
		{
			// build from fully specified request
			hciSvcReq = new HCIServiceRequestFrame();
			hciSvcReq.setMeth(HCIServiceMethod.TRIP_SEARCH);

			// delegate to helper
			TripSearchRequest himReq = new TripSearchRequest();
			// contextScreen is used only on this path; the search-on-trip path does not pass it
			// on.
			new SearchRequestBuilder(config, optionHandlers, getTariffRequest(), contextScreen).fillTripRequest(
					himReq, req);

			// set request and request frame
			hciSvcReq.setReq(himReq);
		}

		// extend request by configuration data
		HCIRequestConfig hciCfg = createRequestConfig();

		// fill into request
		hciCfg.setRtMode(HciUtils.toHciRtMode(req.realtimeMode));

		// set request config
		hciSvcReq.setCfg(hciCfg);

		// create list of requests and wrap
		HCIRequest hciReq = createBaseRequest();
		// The request always carries exactly one frame, whichever path built it.
		hciReq.setSvcReqL(Collections.singletonList(hciSvcReq));

		return hciReq;
	}
}
