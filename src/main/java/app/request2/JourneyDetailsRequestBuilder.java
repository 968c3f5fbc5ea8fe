package app.request2;

import app.data.DateTime;
import app.data.Identity;
import app.hci.HciUtils;
import app.route.convert.JourneyDetailsHelper;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_JourneyDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds JourneyDetails requests, either for one journey or as a batch.
 */
public class JourneyDetailsRequestBuilder extends ServiceRequestBuilder
{
	/**
	 * The helper for this builder
	 */
	public JourneyDetailsHelper helper = new JourneyDetailsHelper();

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
	public JourneyDetailsRequestBuilder(String hciVersion, String lang, AuthConfig authConfig,
										ProductFilterState productFilterState, StopDisplayInfo clientInfo)
	{
		// Built without a tariff provider, so getTariffRequest returns null.
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, null);
	}

	/**
	 * Generates a JourneyDetails request for a given journey. Departure date,
	 * time and location are added if the key provides them.
	 *
	 * @param key
	 *            journey identity of the tour
	 * @return an initialized request
	 * @throws IllegalArgumentException
	 *             if key is null
	 */
	public HCIRequest buildJourneyDetails(Identity key)
	{
		// safety
		if (key == null)
		{
			throw new IllegalArgumentException("parameter may not be null");
		}

		// pre-fill properties
		HCIServiceRequest_JourneyDetails himReq = new HCIServiceRequest_JourneyDetails();

		// add jid to request
		himReq.setJid(key.getKey());

		// apply departure data as of route and location
		if (key.getRoute() != null)
			himReq.setDDate(HciUtils.formatHciDate(key.getRoute()));
		// The date comes from the route, time and location from the stop; each part is optional
		// and sent independently.
		if (key.getLocation() != null)
		{
			// A negative departure time means the stop has none; day 0 is passed since only the
			// time of day is sent.
			int time = key.getLocation().getDepartureTime();
			// only send time if the stop has one
			if (time >= 0)
			{
				// set departure time of the stop
				himReq.setDTime(HciUtils.toHciTime(DateTime.fromHhmm(0, time), true));
			}

			// The location is sent even when the stop has no departure time.
			himReq.setDLoc(HciUtils.toHciLocation(key.getLocation().getLocation()));
		}


		// generate request
		return createServiceRequest(himReq, HCIServiceMethod.JOURNEY_DETAILS);
	}

	/**
	 * Generates a batch request for multiple JourneyDetails lookups. Each
	 * frame id is set to its position index
	 *
	 * @param keyList
	 *            the list of journey identities
	 * @return a prepared request instance
	 * @throws IllegalArgumentException
	 *             if list does not contain an entry
	 */
	public HCIRequest buildJourneyDetailsBatch(List<Identity> keyList)
	{
		// safety
		if (keyList.size() == 0)
		{
			// An empty list is rejected; at least one frame is always built.
			throw new IllegalArgumentException("No JourneyHandles provided");
		}

		// create base request
		final HCIRequest hciReq = createBaseRequest();

		// create list
		final ArrayList<HCIServiceRequestFrame> serviceReqFrameList = new ArrayList<>();

		// bring service requests into batch request
		for (int i = 0; i < keyList.size(); i++)
		{
			// generate request configuration
			final HCIRequestConfig hciCfg = createRequestConfig();

			// create and prepare frame
			final HCIServiceRequestFrame hciSvcReqFrame = new HCIServiceRequestFrame();
			// Each frame gets its own config object.
			hciSvcReqFrame.setCfg(hciCfg);
			// Frame ids are the list positions as strings, e.g. "0", "1", "2" for three keys,
			// matching each frame to its entry in keyList.
			hciSvcReqFrame.setMeth(HCIServiceMethod.JOURNEY_DETAILS);

			// set the service request identifier in the service frame
			hciSvcReqFrame.setId(String.valueOf(i));

			// set journey id on the request
			final HCIServiceRequest_JourneyDetails himReq = new HCIServiceRequest_JourneyDetails();
			// Batch frames carry only the jid; unlike buildJourneyDetails no date, time or
			// location is sent.
			himReq.setJid(keyList.get(i).getKey());
			hciSvcReqFrame.setReq(himReq);

			// add to list
			serviceReqFrameList.add(hciSvcReqFrame);
		}

		// set requests
		hciReq.setSvcReqL(serviceReqFrameList);

		// return
		return hciReq;
	}
}
