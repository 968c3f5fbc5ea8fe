/*
 * Publishes through validityData whether a valid ticket exists, and re-checks every 30 seconds on
 * the main thread while the LiveData has active observers. Becoming active restarts the check at
 * once, and the loop stops itself when no observers remain. A ticket counts as valid for
 * intervalMillis after the connector last reported one, so short gaps do not flip the value.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.util2.Clock;

import de.talnolor.ticketing.TicketEosConnector;

import java.util.Objects;

public class TicketValidityPoller {

	public final Context context;
	public final int intervalMillis;
	public long lastValidMillis = 0;

	public final TicketEosConnector connector;

	public final Handler handler = new Handler(Looper.getMainLooper());
	public final MutableLiveData<Boolean> validityData = new MutableLiveData<Boolean>() {
		@Override
		public void onActive() {
			// Removing first leaves only one pending check, so repeated activation does not start
			// parallel loops.
			handler.removeCallbacks(validityCheck);
			handler.post(validityCheck);
		}
	};
	public final Runnable validityCheck = new Runnable() {
		@Override
		public void run() {

			if (!validityData.hasActiveObservers()) {
				// Stop polling if no observers
				return;
			}

			boolean valid = false;
			if (connector != null) {
				if (!connector.getValidTicketsList(context).isEmpty()) {
					Objects.requireNonNull(Clock.getInstance());
					lastValidMillis = System.currentTimeMillis();
					valid = true;
				} else {
					Objects.requireNonNull(Clock.getInstance());
					// Example: with intervalSeconds 60, a valid ticket last seen 45 s ago still
					// yields true, and one seen 75 s ago yields false. lastValidMillis starts at
					// 0, so before the first hit this is false.
					if (System.currentTimeMillis() - lastValidMillis < intervalMillis) {
						valid = true;
					}
				}
			}

			// setValue runs only on a change, so observers are not notified again with the same
			// value.
			if(validityData.getValue() == null || validityData.getValue() != valid) {
				validityData.setValue(valid);
			}

			handler.postDelayed(this, 30000L);
		}
	};

	public TicketValidityPoller(Context context, int intervalSeconds, TicketEosConnector connector) {
		this.context = context;
		this.intervalMillis = intervalSeconds * 1000;
		this.connector = connector;
	}
}
