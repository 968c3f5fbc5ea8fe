/*
 * Fetches share text for a trip in the background and then passes the action to its share method.
 * onPreExecute cancels when the context is gone or the device is offline, and in the offline case
 * shows a dialog; otherwise it shows a cancelable progress dialog. doInBackground sends a
 * reconstruction request and fills the action's subject and body from the result, and
 * onPostExecute or onCancelled dismisses the dialog. Cancelling the dialog cancels both the task
 * and the HTTP request in flight.
 */
package app.hci.request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.data.NamePair;
import app.http.HttpRequest;
import app.request2.PlainRequestBuilder;
import app.share.ShareAction;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;

import java.lang.ref.WeakReference;

public class ExportTask extends AsyncTask<ShareAction, Void, ShareAction> {

	/**
	 * Held weakly so a pending task does not keep the Context alive; each callback checks it for
	 * null again.
	 */
	public WeakReference<Context> contextRef;
	/**
	 * Written on the background thread when sending starts and read on the UI thread by
	 * onProgressCancel, hence volatile; it is null until then.
	 */
	public volatile HttpRequest cancelCallback;
	public AlertDialog progressDialog;

	public ExportTask(Context context) {
		contextRef = new WeakReference<Context>(context);
	}


	@Override
	public ShareAction doInBackground(ShareAction... params) {
		ShareAction res = null;
		Context context = contextRef.get();
		ShareAction action = params[0];

		// Also reached after onPreExecute has called cancel, because the background work still
		// runs with isCancelled true.
		if (context == null || action == null || isCancelled())
			return null;

		try {
			Resources resources = context.getResources();
			final PlainRequestBuilder requestBuilder = new PlainRequestBuilder(
					AppUtils.getHciVersion(),
					resources.getString(R.string.haf_config_language_key3),
					AppSupport.createAuthConfig(),
					AppSupport.createConfigOptions(),
					AppSupport.createClientInfo(context));

			final HCIRequest request = requestBuilder.buildReconstructionRequest(
					action.trip.getReconstructionKey(),
					action.getShareType());
			final HciTransport t = new HciTransport(context);
			HCIResult result = t.send(cancelCallback = new HttpRequest(context), request, null);

			NamePair names = requestBuilder.helper.extractNames(result);

			action.subject = names.first;
			action.body = names.second;

			if (!isCancelled())
				return action;
		} catch (Exception e) {
		}
		// A null result comes from an exception or a cancel. onPostExecute shows the export-failed
		// toast for it, while a cancelled task goes to onCancelled instead.
		return res;
	}

	@Override
	public void onCancelled(ShareAction result) {
		ShareAction res = (ShareAction) result;

		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onPostExecute(ShareAction result) {
		ShareAction res = (ShareAction) result;

		if (progressDialog != null)
			progressDialog.dismiss();

		Context context = contextRef.get();
		if(context != null) {
			if (res == null) {
				Toast.makeText(context, R.string.haf_export_failed, Toast.LENGTH_SHORT).show();
			} else {
				res.share(context);
			}
		}
	}

	@Override
	public void onPreExecute() {
		Context context = contextRef.get();
		if (context == null) {
			cancel(true);
			return;
		} else if (!AppUtils.isNetworkConnected(context)) {
			cancel(true);

			AlertDialog errdlog = new AlertDialog.Builder(context)
					.setMessage(R.string.haf_error_device_offline).setPositiveButton(R.string.haf_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}
					).create();

			errdlog.show();
			return;
		}

		progressDialog =
				new AlertDialog.Builder(context)
						.setView(R.layout.haf_view_progress_indeterminate)
						.setCancelable(true)
						.setOnCancelListener(this::onProgressCancel)
						.show();


	}

	public final void onProgressCancel(DialogInterface dialog) {
		cancel(true);
		if (cancelCallback != null)
			cancelCallback.cancel();
	}
}
