/*
 * Runs when its view is clicked: it cancels any request the fragment still has pending and stores
 * a new HttpRequest in fragment.cancelCallback. It then starts an asynchronous single sync for the
 * id read from pushInfo, reported through PushRequestCallback, and records push action 4 for the
 * service type.
 */
package app.push.ui;

import android.view.View;

import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.core.util.AppUtils;

/**
 * Deletes the fragment's push subscription and tracks the removal.
 */
public class PushRefreshClickListener implements View.OnClickListener {
	public final PushIntervalFragment fragment;

	public PushRefreshClickListener(PushIntervalFragment intervalFragment) {
		fragment = intervalFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.cancelCallback != null) {
			fragment.cancelCallback.cancel();
		}
		// Kept on the fragment so the next click, here or in WeekdaysPushClickListener, can cancel
		// this request first.
		fragment.cancelCallback = new HttpRequest(fragment.getContext());

		AppSupport.createMapCache(fragment.getContext(), fragment.cancelCallback)
				.syncSingleAsync(fragment.pushInfo.readIdFromJson(), new PushRequestCallback(fragment));

		AppUtils.trackPushAction(4, fragment.pushInfo.getServiceType());
	}
}
