package app.push.ui;

import android.view.View;

import app.config.AppConfig;
import app.hci.HciUtils;
import app.http.HttpRequest;
import app.push.abo.BatchSyncTask;
import app.screen.config.MergedConfig;
import app.util.AppUtils;

public class SaveSettingsClickListener implements View.OnClickListener {

	public final PushSubscribeScreen screen;

	public SaveSettingsClickListener(PushSubscribeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Nothing is synced until the user-agreement callback runs.
		HciUtils.showUserAgreement(screen.getContext(), new Runnable() {
			@Override
			public void run() {
				// Any earlier request is cancelled before a new one replaces it in
				// screen.cancelable.
				if (screen.cancelable != null) {
					screen.cancelable.cancel();
				}
				screen.cancelable = new HttpRequest(screen.getContext());

				BatchSyncTask syncTask = new BatchSyncTask(screen.getContext(), screen.cancelable);

				AppConfig config = AppConfig.instance.config;
				// Falls Wochentage nicht in die Settings integriert sind, dann auf dem Screen einsammeln
				if (!config.getBoolean("PUSH_WEEKDAYS_ON_SUBSCREEN", true)) {
					screen.subscription.setWeekdayFlags(AppUtils.readWeekdayFlags(screen.selectedCheckBoxes));
				}

				// Falls Push Flags nicht in die Settings integriert sind, dann auf dem Screen einsammeln
				if (!AppConfig.instance.config.getBoolean("PUSH_MONITORFLAGS_ON_SUBSCREEN", true)) {
					AppUtils.applyPushFlags(screen.getContext(), screen.subscription, screen.monitorFlagCheckBoxes);
				}

				// Falls kein Acoustic Signal in die Settings integriert ist, dann auf dem Screen einsammeln
				if (screen.acousticSignalCheckBox != null) {
					boolean doNoAcoustischeAnsage = screen.acousticSignalCheckBox.isChecked();
					// A checked box turns the subscription's sound off, and an unchecked box turns it
					// on.
					screen.subscription.setSilent(doNoAcoustischeAnsage);
				}

				syncTask.start(screen.subscription, new PushSubscribeCallback(screen));

				// The tracking code is 1 for a new subscription and 2 otherwise.
				AppUtils.trackAlarmType(screen.isNewSubscription?1:2,screen.subscription.getServiceType());
			}
		});
	}
}
