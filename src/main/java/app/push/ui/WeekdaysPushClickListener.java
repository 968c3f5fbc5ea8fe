/*
 * After the user agreement is accepted, cancels the fragment's pending request and creates a new
 * one for a BatchSyncTask. When configuration says weekdays or monitor flags are edited on this
 * screen, it copies them from the checkboxes into pushInfo. It then syncs pushInfo through
 * PushRequestFrameCallback and tracks 1 or 2 for a new or existing subscription.
 */
package app.push.ui;

import android.view.View;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.http.HttpRequest;
import app.push.abo.BatchSyncTask;
import app.core.util.AppUtils;

public class WeekdaysPushClickListener implements View.OnClickListener {
	public final PushIntervalFragment fragment;

	public WeekdaysPushClickListener(PushIntervalFragment intervalFragment) {
		fragment = intervalFragment;
	}

	@Override
	public void onClick(View v) {
		HciUtils.showUserAgreement(fragment.getContext(), new Runnable() {
			@Override
			public void run() {
				if (fragment.cancelCallback != null) {
					fragment.cancelCallback.cancel();
				}

				fragment.cancelCallback = new HttpRequest(fragment.getContext());

				BatchSyncTask syncTask = new BatchSyncTask(fragment.getContext(), fragment.cancelCallback);

				// The property defaults to true, so weekdays are taken from the checkboxes only
				// when it is explicitly false.
				if (!AppConfig.instance.properties.getBoolean("PUSH_WEEKDAYS_ON_SUBSCREEN", true)) {
					fragment.pushInfo.setWeekdayFlags(AppUtils.readWeekdayFlags(fragment.weekdayBoxes));
				}

				// Flags are applied only if the service type has push flags and the subscreen
				// property is explicitly false.
				if (AppUtils.hasPushFlags(fragment.getContext(), fragment.pushInfo.getServiceType()) &&
						!AppConfig.instance.properties.getBoolean("PUSH_MONITORFLAGS_ON_SUBSCREEN", true)) {
					AppUtils.applyPushFlags(fragment.getContext(), fragment.pushInfo, fragment.typeBoxes);
				}

				syncTask.start(fragment.pushInfo, new PushRequestFrameCallback(fragment));

				AppUtils.trackPushAction(fragment.isNewSubscription ? 1 : 2, fragment.pushInfo.getServiceType());
			}
		});
	}
}
