/*
 * Loads the details of one journey in the background and reports to a ResultListener. onPreExecute
 * only records an offline error, and that error makes doInBackground skip the request. Otherwise
 * the journey-details request is sent and the first service result frame becomes an HciJourney
 * that carries the extracted stop list. onPostExecute then calls onJourney on success, or
 * onRequest with the stored error, or with UNKNOWN if no error was set.
 */
package app.hci.request;

import android.content.Context;
import android.os.AsyncTask;

import app.hci.HciUtils;
import app.data.JourneyStops;
import app.data.Identity;
import app.data.Trip;
import app.journey.HciJourney;
import app.listener2.ResultListener;
import app.request.RequestResult;
import app.request.RequestResult.ErrorCode;
import app.request2.JourneyDetailsRequestBuilder;
import app.core.util.AppUtils;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_JourneyDetails;

import app.http.HttpRequest;

public class JourneyDetailsTask extends AsyncTask<Void, Void, Boolean> {
	
	public Context context;
	public ResultListener callback;
	public RequestResult error;
	public Identity requestParams;
	public Trip journey;
	
	public JourneyDetailsTask(Context context, Identity requestParams, ResultListener callback) {
		this.context = context;
		this.requestParams = requestParams;
		this.callback = callback;
	}

	@Override
	public Boolean doInBackground(Void... params) {
		
		
		if(this.error != null) return false;

		try {
			final JourneyDetailsRequestBuilder requestBuilder = AppSupport.createBasicConfig(context);

			final HCIRequest request = requestBuilder.buildJourneyDetails(requestParams);
			final HciTransport t = new HciTransport(context);
			HCIResult result = t.send(new HttpRequest(context), request, null);
			JourneyStops list = requestBuilder.helper.extractConnectionList(result);
			// A null stop list is treated as a service failure, and the error is taken from the
			// first frame's error code.
			if(list != null) {
				HCIServiceResultFrame f = result.getSvcResL().get(0);
				// The cast expects the first frame's result to be journey details; any other type
				// throws and ends in the catch below.
				HCIServiceResult_JourneyDetails res = (HCIServiceResult_JourneyDetails) f.getRes();
				HCICommon common = res.getCommon();
				HCIJourney hciJ = res.getJourney();

				HciJourney hciJourney = new HciJourney(hciJ, common);
				journey = hciJourney;
				hciJourney.linkedJourney = list;

				return true;
			} else {
				error = HciUtils.toServiceError(result, result.getSvcResL().get(0).getErr());
			}
		} catch (Throwable e) {
			// Any Throwable, including a missing frame, becomes CGI_FAIL with the exception's
			// message.
			error = new RequestResult(ErrorCode.CGI_FAIL, null, e.getLocalizedMessage());
		}

		return false;
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		if(callback != null) {
			if(result) {
				callback.onJourney(journey);
			} else if (error != null) {
				callback.onRequest(error);
			} else {
				callback.onRequest(new RequestResult(ErrorCode.UNKNOWN, null, null));
			}
		}
	}

	@Override
	public void onPreExecute() {
		if (!AppUtils.isNetworkConnected(context)) {
			error = new RequestResult(RequestResult.ErrorCode.DEVICE_OFFLINE, null, null);
		}

		super.onPreExecute();
	}
	
}
