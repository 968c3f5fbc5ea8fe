/*
 * Suspends or resumes one push subscription on the server through setSuspended, then updates the
 * stored alert's minimum time to match. Callers set subscriptionId, snoozing, forceSync and
 * callback before running it. When snoozing with HCI version 1.21 or later and HCI push enabled,
 * the end time comes from the server's entry; otherwise it is 12 hours past the nearest selected
 * time. Resuming sets the minimum time to null.
 */
package app.push.abo;

import android.content.Context;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.ConfigException;
import app.config.RequestException;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.http.HttpRequest;
import app.http.RequestListener2;
import app.alert.storage.PushAlertStorage;
import app.core.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class SnoozeTask implements Runnable {

	public final RequestListener2 syncTarget;

	public Context context;

	/**
	 * Callers must set a real subscription id before running; the default is the empty string.
	 */
	public String subscriptionId = "";

	public boolean snoozing = false;
	public boolean forceSync = false;

	public PushSyncCallback callback;

	public SnoozeTask(Context context, RequestListener2 syncTarget) {
		this.context = context;
		this.syncTarget = syncTarget;
	}

	public final void applySnooze() throws RequestException {
		SubscriptionDetails removed = PushAlertStorage.loadAlert(context, subscriptionId);
		// If no alert is stored under the id, nothing changes locally and no error is raised.
		if (removed != null) {
			DateTime snoozeDate = null;

			if (snoozing) {
				// only HCI 1.21+ can tell the server that the user snoozed this alert
				if (Double.parseDouble(AppUtils.getHciVersion()) >= 1.21 && AppConfig.instance2.isPushHciEnabled()) {
					ArrayList<String> destListIds = new ArrayList<>();
					destListIds.add(subscriptionId);
					List<SubscriptionDetails> snoozedConnList = HciUtils.subscribeToIds(context, PushRegistrationHandler.getInstance().getUserId(context), destListIds).entries;
					// The server must return a first entry that is non-null and has a minimum
					// time; anything else fails with code -6.
					if (snoozedConnList.size() > 0 && snoozedConnList.get(0) != null && snoozedConnList.get(0).getMinTime() != null) {
						snoozeDate = snoozedConnList.get(0).getMinTime();
					} else {
						throw new RequestException(-6, context.getString(R.string.haf_error_push_snooze_today_failed));
					}
				} else {
					// 12 * 60 = 720 is added to the minute value of the alert's nearest selected
					// time.
					DateTime snoozeEndTime = new DateTime(removed.findNearestSelectedTime(new DateTime()).getMinutes() + 12 * 60);  // snooze for 12 hours
					snoozeDate = snoozeEndTime;
				}
			}

			// When not snoozing, snoozeDate stays null, which clears any earlier snooze.
			removed.setMinTime(snoozeDate);
			PushAlertStorage.saveAlert(context, subscriptionId, removed);
		}
	}

	@Override
	public void run() {
		HttpRequest null2Request = (HttpRequest) syncTarget;

		synchronized (null2Request) {
			if (null2Request.getCancelled()) {
				return;
			}
		}
		callback.onStart();
		try {
			// The local alert is updated only after the server call returns without throwing.
			HciUtils.setSuspended(context, syncTarget, PushRegistrationHandler.getInstance().getUserId(context), subscriptionId, snoozing, forceSync);
			applySnooze();

		} catch(ConfigException configException) {
			callback.onError(configException.message);
			return;
		} catch(RequestException requestException) {
			callback.onError(requestException.message);
			return;
		} catch(Exception e) {
			// Any other exception is reported with the generic unknown-error string instead of its
			// own message.
			callback.onError(context.getString(R.string.haf_error_push_unknown));
			return;
		}
		callback.onSuccess();
	}
}
