package app.request2;

import app.data.ShareType;
import app.route.convert.PlainHelper;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_ShareTrip;
import de.talnolor.hci.model.HCIShareMode;

/**
 * Adds no request methods of its own; it offers the base request helpers together with a
 * PlainHelper.
 */
public class PlainRequestBuilder extends ServiceRequestBuilder
{
	/**
	 * The helper for this builder
	 */
	public PlainHelper helper = new PlainHelper();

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
	public PlainRequestBuilder(String hciVersion, String lang, AuthConfig authConfig, ProductFilterState productFilterState, StopDisplayInfo clientInfo)
	{
		// Built without a tariff provider, so getTariffRequest returns null.
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, null);
	}

	/**
	 * A ShareTrip request: the server's subject and text for sharing the connection of a
	 * reconstruction key as a text message, a mail or a calendar entry (helper.extractNames reads
	 * the answer).
	 */
	public HCIRequest buildReconstructionRequest(String reconstructionKey, ShareType type)
	{
		HCIServiceRequest_ShareTrip share = new HCIServiceRequest_ShareTrip();
		share.setCtxRecon(reconstructionKey);
		share.mode = type == ShareType.SMS ? HCIShareMode.SMS : type == ShareType.MAIL ? HCIShareMode.MAIL : HCIShareMode.ICAL;
		return createServiceRequest(share, HCIServiceMethod.SHARE_TRIP);
	}
}
