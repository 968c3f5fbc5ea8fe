/*
 * Runs a journey-match search through the HCI service. execute builds an
 * HCIServiceRequest_JourneyMatch from the JourneySearchParams and hands a JourneyMatchCallback to
 * the executor. The callback checks connectivity before it runs, sends the request through
 * HciTransport, converts the answer into Movers with the connector's converter, and reports
 * results, an empty result or an error through its ResultBroadcaster. createResult reports
 * DEVICE_OFFLINE whenever the device has no network.
 */
package app.search.task;

import android.content.Context;
import android.text.TextUtils;

import app.data.Mover;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.request.ContextAsyncRequest;
import app.request.RequestResult;
import app.request.RequestResult.ErrorCode;
import app.request2.JourneyGeoRequestClient;
import app.util.AppUtils;
import app.util2.DeviceUtils;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_JourneyMatch;

import java.util.List;

public class JourneyMatchTask extends SearchTask
{
	/**
	 * An inner class, so it uses the task's context and connector, and its ResultBroadcaster
	 * forwards only to the task's own listeners.
	 */
	public class JourneyMatchCallback extends ContextAsyncRequest
	{
		public HCIRequest request;
		public SearchResultListener resultListener = new ResultBroadcaster();

		public JourneyMatchCallback(HCIRequest req)
		{
			super(context);
			request = req;
		}

		@Override
		public Object loadData()
		{
			HciTransport ioTask = new HciTransport(context);
			HCIResult hciresult = ioTask.send(client, request, resultListener);
			// A null HCI result gives null here, which onResult reports as an empty result.
			return (hciresult == null) ? null : connector.getConverter().convert(hciresult);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void onResult(Object result)
		{
			List<Mover> movers = ((List<Mover>) result);
			// A null list and an empty list both produce TRAINSEARCH_EMPTY_RESULT, and onComplete
			// follows in every case.
			if (movers != null && movers.size() > 0) {
				resultListener.onResults(movers);
			}
			else {
				resultListener.onError2(new RequestResult(ErrorCode.TRAINSEARCH_EMPTY_RESULT, null, null));
			}
			resultListener.onComplete();
		}

		@Override
		public void onCancelled()
		{
			resultListener.onCancel();
		}

		@Override
		public void onError(Exception e)
		{
			// The exception is turned into a RequestResult carrying the haf_error_linfo_msg text.
			resultListener.onError2(AppUtils.toRequestErrorWithMessage(e, context.getString(R.string.haf_error_linfo_msg)));
		}

		@Override
		public void onPreExecute()
		{
			// When offline, the request is cancelled before loadData runs and listeners receive
			// the DEVICE_OFFLINE result.
			RequestResult res = createResult();
			if (res.isError()) {
				cancel();
				resultListener.onError2(res);
			}
		}
	}

	public final JourneyGeoRequestClient connector;
	public final Context context;
	public final JourneySearchParams params;

	public JourneyMatchTask(Context context, JourneySearchParams params)
	{
		this.context = context;
		this.params = params;
		// AppSupport.createExtendedConfig, built here as LineInfoScreen builds its request builder
		// (AppSupport cannot name the knot's request builders yet)
		connector = new JourneyGeoRequestClient(AppUtils.getHciVersion(), context.getString(R.string.haf_config_language_key3),
				AppSupport.createAuthConfig(), AppSupport.createConfigOptions(), AppSupport.createClientInfo(context), () -> null);
	}

	@Override
	public RequestResult createResult()
	{
		ErrorCode code = DeviceUtils.isNetworkConnected(context) ? ErrorCode.NONE : ErrorCode.DEVICE_OFFLINE;
		return new RequestResult(code, null, null);
	}

	@Override
	public void execute()
	{
		HCIRequest hciRequest;
		HCIServiceRequest_JourneyMatch journeyMatch;
		HCIServiceMethod sMeth = HCIServiceMethod.JOURNEY_MATCH;

		// getReferenceStopName prefers inputOverride, and a null name stops the search with an
		// exception before any request is built.
		if (params.getReferenceStopName() == null) {
			throw new IllegalArgumentException("parameter may not be null");
		}

		journeyMatch = new HCIServiceRequest_JourneyMatch();
		journeyMatch.setInput(params.getReferenceStopName());

		// Time and date are sent separately, so noTime or noDate can leave either one out.
		if (params.requestTime != null) {

			if (!params.noTime)
				journeyMatch.setTime(HciUtils.toHciTime(params.requestTime, true));
			if (!params.noDate)
				journeyMatch.setDate(HciUtils.formatHciDate(params.requestTime));
		}

		// The start station's number is sent as extId only when that location has a non-empty
		// name.
		if (params.startLocation != null && !TextUtils.isEmpty(params.startLocation.getName())) {
			journeyMatch.setExtId("" + params.startLocation.getStationNumber());
		}

		// The UIC value is added as an inclusive filter and the products as a bitmask filter; both
		// can be in the same request.
		if (params.uicFilter != null) {
			HCIJourneyFilter jnyFltr = new HCIJourneyFilter();
			jnyFltr.setMode(HCIJourneyFilterMode.INC);
			jnyFltr.setType(HCIJourneyFilterType.UIC);
			jnyFltr.setValue(params.uicFilter);

			journeyMatch.getJnyFltrL().add(jnyFltr);
		}

		if (params.getProducts() != null && params.getProducts().length() > 0)
		{
			HCIJourneyFilter JnyProdFltr = new HCIJourneyFilter();
			JnyProdFltr.setType(HCIJourneyFilterType.PROD);
			JnyProdFltr.setMode(HCIJourneyFilterMode.BIT);
			JnyProdFltr.setValue(params.getProducts());

			journeyMatch.getJnyFltrL().add(JnyProdFltr);
		}

		hciRequest = connector.createServiceRequest(journeyMatch, sMeth);

		// The executor runs the callback, so results come back later through the listeners, not
		// from this call.
		getExecutor().execute(new JourneyMatchCallback(hciRequest));
	}
}
