/*
 * Loads route geometry for one section of a connection in the background and writes it into a
 * target. onPreExecute checks the configuration, the section and the network and stores an error
 * code, and a stored code makes doInBackground skip the request. Otherwise a GIS route request
 * keyed by the section's ticket title is sent. The result fills the target's stop sequence and,
 * depending on the target's type, its route segments, attributes, traffic messages and altitudes.
 * onPostExecute then notifies the listener.
 */
package app.hci.request;

import android.content.Context;
import android.os.AsyncTask;

import app.config.ConfigException;
import app.data.Connectable;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.SectionList;
import app.data.TrainPart;
import app.journey.ConnectionSection;
import app.journey.HciConnection;
import app.journey.TicketInfo;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.request.RequestResult.ErrorCode;
import app.http.HttpRequest;
import app.request2.GisRouteRequestBuilder;
import app.core.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;

public class RequestTask extends AsyncTask<Void, Void, Boolean> {

	public Context context;
	public HciConnection requestSource;
	public int index;
	public Connectable target;
	public RequestListener2 listener;
	public ErrorCode error = null;

	/**
	 * Set in onPreExecute from the section's ticket title and used as the key of the route
	 * request.
	 */
	public String requestKey = null;

	public RequestTask(Context context, Connection requestSource, int index,
			Connectable target, RequestListener2 listener) {
		this.context = context;
		// The cast requires an HciConnection; any other Connection throws ClassCastException here.
		this.requestSource = (HciConnection) requestSource;
		this.index = index;
		this.listener = listener;
		this.target = target;
	}

	@Override
	public Boolean doInBackground(Void... param) {
		boolean res = false;

		if(this.error != null) return false;

		try {
			final GisRouteRequestBuilder requestBuilder = AppSupport.createLightConfig(context);

			final HCIRequest request = requestBuilder
					.buildGisRouteRequest(requestKey);
			final HciTransport t = new HciTransport(context);
			HCIResult result = t.send(new HttpRequest(context), request, null);
			target.setStopSequence(requestBuilder.helper
					.extractPolylines(result));
			if (target instanceof SectionList) {
				((SectionList) target).setEntries(requestBuilder.helper
						.getRouteSegments(result));
			}
			if (target instanceof ConnectionSection) {
				((ConnectionSection) target)
						.replaceAttributes(requestBuilder.helper
								.buildRouteInfos(requestBuilder.helper
										.findGisRoute(result)));

			}
			
			if(target instanceof ConnectionSection) {
				((ConnectionSection)target).messages.addAll(requestBuilder.helper.getTrafficMessages(result));

				// Each altitude stays -1 when the route or that value is missing; for example, a
				// route with only a min altitude of 120 gives low 120 and -1 for the other three.
				int high = -1;
				int low = -1;
				int descend = -1;
				int ascend = -1;
				if (requestBuilder.helper.findGisRoute(result)!=null && requestBuilder.helper.findGisRoute(result).getMinAlt()!=null)
					low = requestBuilder.helper.findGisRoute(result).getMinAlt();
				if (requestBuilder.helper.findGisRoute(result)!=null && requestBuilder.helper.findGisRoute(result).getMaxAlt()!=null)
					high = requestBuilder.helper.findGisRoute(result).getMaxAlt();
				if (requestBuilder.helper.findGisRoute(result)!=null && requestBuilder.helper.findGisRoute(result).getPosAlt()!=null)
					ascend = requestBuilder.helper.findGisRoute(result).getPosAlt();
				if (requestBuilder.helper.findGisRoute(result)!=null && requestBuilder.helper.findGisRoute(result).getNegAlt()!=null)
					descend = requestBuilder.helper.findGisRoute(result).getNegAlt();
				((ConnectionSection)target).setAltitudes(low, high, ascend, descend);
			}
			
			res = true;
		} catch (ConfigException me) {
			// A ConfigException is reported as CANCELLED, and any other Throwable below as
			// CGI_FAIL.
			this.error = ErrorCode.CANCELLED;
		} catch (Throwable e) {
			this.error = ErrorCode.CGI_FAIL;
		}

		return res;
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		if(listener != null) {
			// On success the listener is only told to cancel; failures go to onRequest with the
			// stored code, or with CGI_FAIL if none was stored.
			if(result) {
				listener.cancel();
			} else if (error != null) {
				RequestResult errResult = new RequestResult(error, null, null);
				listener.onRequest(errResult);
			} else {
				RequestResult errResult = new RequestResult(ErrorCode.CGI_FAIL, null, null);
				listener.onRequest(errResult);
			}
		}
	}

	@Override
	public void onPreExecute() {
		// The checks run in this order and each later one overwrites the code, so the last failing
		// check decides. A section that is no ticket leaves requestKey null and ends as
		// REQUEST_INCOMPLETE, even when the device is offline.
		if(!MainConfig.INSTANCE.isRealGraphEnabled() && !(target instanceof TrainPart)) {
			this.error = ErrorCode.REQUEST_UNSUPPORTED;
		}

		ConnectionPart part = requestSource.getSection(index);
		boolean isTicket = part instanceof TicketInfo;

		if (!isTicket) {
			this.error = ErrorCode.REQUEST_INVALID;
		}

		if (!AppUtils.isNetworkConnected(context)) {
			this.error = ErrorCode.DEVICE_OFFLINE;
		}

		if(isTicket)
			requestKey = ((TicketInfo)part).getTicketTitle();

		if(requestKey == null || requestKey.length() == 0){
			this.error = ErrorCode.REQUEST_INCOMPLETE;
		}

		super.onPreExecute();
	}
}
