package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.hci.HciUtils;
import app.data.AboData;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.push.abo.PushSyncCallback;
import app.push.abo.BasePushSyncTask;

import de.talnolor.notification.registration.PushRegistrationHandler;

/**
 * Registration handler that updates the stored push channel and syncs all subscriptions afterwards.
 */
public class LegacyPushRegistrationHandler extends PushRegistrationHandler
{
	/**
	 * Called every time when the device needs to update the channel registration data on PUSH server
	 * @param context The context in which request will be built
	 * @return true if the registration finished successfully
	 */
	@Override
	public boolean registerOnServer(Context context, String deviceId, String userId, boolean debuggable)
	{
		// A null or empty device id registers nothing and returns false.
		if (TextUtils.isEmpty(deviceId)) {
			return false;
		}
		try {
			// Whether a channel is stored for this device id decides between creating a new
			// channel and updating the existing one.
			AboData channel = AppSupport.loadChannel(deviceId);
			if(channel == null) {
				channel = HciUtils.createChannel(context, deviceId, userId, debuggable);

			} else {
				// update the description of the stored channel
				channel.setDescription(userId);
				channel = HciUtils.updateChannel(context, deviceId, channel, debuggable);

			}
			// Runs only after the server call returned; an exception there skips storing and
			// syncing and yields false.
			AppSupport.storeChannelPrefs(deviceId, channel);
			BasePushSyncTask syncTask = AppSupport.createMapCache(context, new HttpRequest(context));
			// force = true bypasses the interval check. The sync runs on its own thread, so true
			// is returned before it finishes.
			syncTask.syncAsync(new UpdateUiCallback(context), true);

			return true;
		} catch (Exception e) {
			e.getMessage();
		}
		return false;
	}

	@Override
	public String loadUserId(Context context)
	{
		throw null;
	}

	/**
	 * Only success is acted on. syncAsync also broadcasts, so a successful sync sends the UI
	 * update twice.
	 */
	public class UpdateUiCallback implements PushSyncCallback {

		public final Context context;

		public UpdateUiCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onStart() {
			// not needed
		}

		@Override
		public void onSuccess() {
			LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
			manager.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
		}

		@Override
		public void onError(CharSequence errorMessage) {
			// not needed
		}
	}
}
