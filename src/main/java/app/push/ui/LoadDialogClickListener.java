/*
 * Starts a single-subscription sync behind a progress dialog. One HttpRequest is handed both to
 * the dialog's CancelListener and to createMapCache, so cancelling the dialog cancels the request
 * passed to the sync. LoadCallback shows and dismisses the dialog.
 */
package app.push.ui;

import android.app.ProgressDialog;
import android.view.View;

import app.hci.request.AppSupport;
import app.http.HttpRequest;
import app.util.AppUtils;

public class LoadDialogClickListener implements View.OnClickListener {

	public final PushSubscribeScreen screen;

	public LoadDialogClickListener(PushSubscribeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		AppUtils.trackAlarmType(4, screen.subscription.getServiceType());

		HttpRequest httpRequest = new HttpRequest(screen.getContext());

		ProgressDialog dialog = new ProgressDialog(screen.getContext());
		dialog.setOnCancelListener(new CancelListener(screen, httpRequest));

		AppSupport.createMapCache(screen.getContext(), httpRequest)
			.syncSingleAsync(screen.subscription.readIdFromJson(), new LoadCallback(screen, dialog));
	}
}
