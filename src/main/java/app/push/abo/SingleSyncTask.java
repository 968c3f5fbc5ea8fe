/*
 * Runs one subscription sync through owner.syncOne, reports the outcome to the callback, and then
 * broadcasts a UI update whether the sync succeeded or failed. If the owner's HttpRequest was
 * cancelled, it returns early with no callback and no broadcast.
 */
package app.push.abo;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.http.HttpRequest;

public class SingleSyncTask implements Runnable {

	public final BasePushSyncTask owner;
	public final PushSyncCallback callback;
	public final String subscriptionId;

	public SingleSyncTask(BasePushSyncTask owner, PushSyncCallback callback, String subscriptionId) {
		this.owner = owner;
		this.callback = callback;
		this.subscriptionId = subscriptionId;
	}

	@Override
	public void run() {
		// The owner's syncTarget must be an HttpRequest, or this cast throws outside the try
		// block.
		HttpRequest null2Request = (HttpRequest) owner.syncTarget;
		synchronized (null2Request) {
			if (null2Request.getCancelled()) {
				return;
			}
		}
		try {
			callback.onStart();
			owner.syncOne(subscriptionId);
			callback.onSuccess();

		} catch(Exception e) {
			callback.onError(e.getMessage());
		}
		// -- send update broadcast --
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(owner.context);
		manager.sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
	}
}
