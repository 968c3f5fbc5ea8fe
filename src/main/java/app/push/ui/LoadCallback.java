/*
 * Callback for a single-subscription sync that drives a ProgressDialog and reports the outcome.
 * Every method posts its work through AppUtils.runOnUiThread, so the dialog and toasts are touched
 * on the UI thread whichever thread the sync calls back on. On success the dialog is dismissed
 * first, then the page navigates to the parent screen, and only after that is the screen's
 * listener given the result.
 */
package app.push.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.push.abo.PushSyncCallback;
import app.util2.AppUtils;
import de.talnolor.android.R;

public class LoadCallback implements PushSyncCallback {

	public final PushSubscribeScreen screen;
	public final ProgressDialog dialog;

	public LoadCallback(PushSubscribeScreen screen, ProgressDialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onError(final CharSequence message) {
		AppUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				Toast.makeText(screen.getContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onStart() {
		AppUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.setMessage(screen.getContext().getString(R.string.haf_pushdialog_delete_connection_alert));
				dialog.show();
			}
		});
	}

	@Override
	public void onSuccess() {
		AppUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				screen.talnolorContext.getNavigation().navigate(screen.parentScreen, screen.parentScreen, 9);
				screen.listener.onResult(screen);
			}
		});
	}
}
