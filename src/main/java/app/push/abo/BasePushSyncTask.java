/*
 * Base class for syncing push subscriptions: subclasses supply syncAll, syncOne and syncAllWith,
 * and this class runs them on background threads. syncAsync runs a full sync under a static lock,
 * but only when forced or when the timestamp stored in the "pushSyncMap" preferences is older than
 * a remote-configured interval; it then stores a new timestamp and broadcasts a UI update.
 * syncSingleAsync unsubscribes one subscription on the server and then removes it locally. Both
 * cast syncTarget to HttpRequest and skip all work if it was cancelled.
 */
package app.push.abo;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.hci.HciUtils;
import app.config.ConfigException;
import app.config.ConfigStore;
import app.config.RequestException;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.http.HttpRequest;
import app.http.RequestListener2;
import app.alert.storage.PushAlertStorage;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;

import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;

import org.json.JSONException;

public abstract class BasePushSyncTask {

	public Context context;
	public RequestListener2 syncTarget;

	/**
	 * The lock is static, so full syncs started from any instance run one at a time.
	 */
	public static final Object lock = new Object();

	public BasePushSyncTask(Context context, RequestListener2 syncTarget) {
		this.context = context;
		this.syncTarget = syncTarget;
	}

	public abstract void syncAll() throws ConfigException, RequestException, JSONException;

	public abstract void syncOne(String subscriptionId) throws ConfigException, RequestException, JSONException;

	/**
	 * Stores the current time in milliseconds as a string under "pushSyncLastTimestamp".
	 */
	public static void saveSyncTimestamp(BasePushSyncTask task) {
		KeyValueStore pref = Storage.openPreferences("pushSyncMap");
		String timestamp = String.valueOf(new DateTime().getMillis());
		((SharedPrefsStore) pref).preferences.edit().putString("pushSyncLastTimestamp", timestamp).apply();
	}

	public static boolean shouldAutoSync(BasePushSyncTask syncTask) {
		KeyValueStore pref = Storage.openPreferences("pushSyncMap");
		String lastSync = ((SharedPrefsStore) pref).preferences.getString("pushSyncLastTimestamp", null);
		// The remote value is in seconds and is turned into milliseconds; the default of 60 gives
		// 60000.
		int autoSyncWaitTime = ConfigStore.instance.remoteConfig.getInt("PUSH_AUTO_SYNC_MIN_TIME", 60) * 1000;

		// -- when it was never synced before, we must sync --
		Long lastSyncTime;

		try {
			// A missing timestamp (null) or a non-numeric one throws NumberFormatException, so the
			// method reports that a sync is due.
			lastSyncTime = Long.valueOf(lastSync);
		} catch(NumberFormatException e) {
			return true;
		}

		// -- sync again once the minimum interval has passed --
		if((new DateTime().getMillis() - lastSyncTime) > autoSyncWaitTime) {

			return true;
		}

		// -- otherwise wait till autosync is due --
		return false;
	}

	public final void syncSingleAsync(final String subscriptionId, final PushSyncCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// syncTarget must be an HttpRequest. Its cancel flag is read while holding the
				// request's monitor, and a cancelled request ends the thread with no callback.
				HttpRequest null2Request = (HttpRequest) syncTarget;
				synchronized (null2Request) {
					if (null2Request.getCancelled()) {
						return;
					}
				}
				try {
					callback.onStart();
					// The service type is read from the stored alert before the server call, and
					// the local entry is removed only after unsubscribePush returns without
					// throwing.
					SubscriptionDetails removed = PushAlertStorage.loadAlert(context, subscriptionId);
					HciUtils.unsubscribePush(context, syncTarget, PushRegistrationHandler.getInstance().getUserId(context), subscriptionId, removed.getServiceType());
					PushAlertStorage.removeAlert(context, subscriptionId);
					LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
					manager.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
					callback.onSuccess();
				} catch(Exception e) {
					callback.onError(e.getMessage());
				}
			}
		}).start();
	}

	public final void syncAsync(final PushSyncCallback callback, final boolean force) {
		// return on push disabled
		if(!MainConfig.instance.isPushFlagSet(Integer.MAX_VALUE)) {
			// With push disabled, onSuccess runs at once on the caller's thread, with no onStart
			// and no broadcast.
			callback.onSuccess();
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized(lock) {
					// When no sync is due, the thread ends without any callback or broadcast.
					if(force || shouldAutoSync(BasePushSyncTask.this)) {
						HttpRequest null2Request = (HttpRequest) syncTarget;
						synchronized (null2Request) {
							if (null2Request.getCancelled()) {
								return;
							}
						}
						// -- start sync --
						try {
							callback.onStart();
							syncAll();
							// The timestamp is saved only when syncAll finishes without an
							// exception, so a failed sync stays due.
							saveSyncTimestamp(BasePushSyncTask.this);
							callback.onSuccess();

						} catch(Exception e) {
							callback.onError(e.getMessage());
						}
						// -- send update broadcast --
						LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
						// The UI update broadcast is sent after both success and error.
						manager.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
						return;
					}
				}
			}
		}).start();
	}

	public abstract void syncAllWith(PushSyncCallback callback);
}
