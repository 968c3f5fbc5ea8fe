/*
 * Aborts the request it was built with whenever the dialog it is attached to is cancelled, so
 * cancelling the dialog also stops the pending request.
 */
package app.push.ui;

import android.content.DialogInterface;

import app.http.RequestListener2;

public class CancelListener implements DialogInterface.OnCancelListener {

	public final PushSubscribeScreen screen;
	public final RequestListener2 request;

	public CancelListener(PushSubscribeScreen screen, RequestListener2 request) {
		this.screen = screen;
		this.request = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		request.cancel();
	}
}
