/*
 * Turns a finished push sync into a UI refresh. Only success does anything: it sends the local
 * UPDATE_UI broadcast through the listener's context, so registered receivers redraw. Start and
 * error are ignored, so a failed sync sends no broadcast.
 */
package app.push.channel;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.abo.PushSyncCallback;
import de.talnolor.ui.notification.viewmodel.PushUpdateListener;

public class PushUpdateNotifier implements PushSyncCallback {
	public final PushUpdateListener listener;

	public PushUpdateNotifier(PushUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {
		LocalBroadcastManager.getInstance(listener.context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
	}

	@Override
	public void onError(CharSequence message) {
	}
}
