/*
 * Subscribes items to push on the server on a background thread and stores each one under the
 * subscription id the server returns. start wraps a single item, sets the callback and launches
 * the thread. run stops silently if the HttpRequest was cancelled. Otherwise it calls onStart,
 * syncs the items in order, turns the first failure into an onError message, and calls onSuccess
 * only when every item went through.
 */
package app.push.abo;

import android.content.Context;

import app.hci.HciUtils;
import app.config.ConfigException;
import app.config.RequestException;
import app.data.SubscriptionDetails;
import app.http.HttpRequest;
import app.http.RequestListener2;
import app.alert.storage.PushAlertStorage;
import app.core.util.AppUtils;

import de.talnolor.android.R;

import org.json.JSONException;

public class BatchSyncTask implements Runnable {

	public final RequestListener2 syncTarget;

	public Context context;
	public SubscriptionDetails[] items;
	public PushSyncCallback callback;

	public BatchSyncTask(Context context, RequestListener2 syncTarget) {
		this.context = context;
		this.syncTarget = syncTarget;
	}

	public final void syncItem(SubscriptionDetails item) throws ConfigException, RequestException, JSONException {
		// The id returned by subscribePush is used as the storage key for the item.
		String subscriptionId = HciUtils.subscribePush(context, syncTarget, item);

		// let's save this result to keep the subscriptionId
		PushAlertStorage.saveAlert(context, subscriptionId, item);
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
			// The loop stops at the first failing item; items synced before it stay saved.
			for (int i = 0; i < items.length; i++) {
				syncItem(items[i]);
			}
		} catch (RequestException requestException) {
			callback.onError(requestException.message);
			return;
		} catch (ConfigException configException) {
			callback.onError(AppUtils.getErrorMessage(context, configException));
			return;
		} catch (JSONException e) {
			callback.onError(context.getString(R.string.haf_error_push_parse));
			return;
		} catch (Exception e) {
			callback.onError(context.getString(R.string.haf_error_push_unknown));
			return;
		}

		callback.onSuccess();
	}

	/**
	 * run relies on items and callback, which are only set here, and each call replaces both
	 * before starting a new thread.
	 */
	public void start(SubscriptionDetails item, PushSyncCallback callback) {
		items = new SubscriptionDetails[]{item};

		this.callback = callback;
		new Thread(this).start();
	}
}
