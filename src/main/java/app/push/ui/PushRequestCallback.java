/*
 * Reports a push sync's progress back to a PushIntervalFragment, with every callback posted to the
 * main thread. Start shows the fragment's progress dialog with the loading layout. An error
 * dismisses the dialog and shows an error dialog. Success dismisses it, navigates to the parent
 * screen and then notifies the interval listener.
 */
package app.push.ui;

import app.push.abo.PushSyncCallback;

import de.talnolor.android.R;

public class PushRequestCallback implements PushSyncCallback {
	public final PushIntervalFragment fragment;

	public PushRequestCallback(PushIntervalFragment intervalFragment) {
		fragment = intervalFragment;
	}

	@Override
	public void onStart() {
		app.core.concurrent.AppUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fragment.progressDialog.show();
				// The loading layout is set only after show(), replacing the dialog's usual
				// content.
				fragment.progressDialog.setContentView(R.layout.haf_load_view);
			}
		});
	}

	@Override
	public void onError(final CharSequence message) {
		app.core.concurrent.AppUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fragment.progressDialog.dismiss();

				PushIntervalFragment.showErrorDialog(fragment, message);
			}
		});
	}

	@Override
	public void onSuccess() {
		app.core.concurrent.AppUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fragment.progressDialog.dismiss();

				fragment.talnolorContext.getNavigation().navigate(fragment.parentScreen, fragment.parentScreen, 9);

				// The listener is notified after the navigation call has been made.
				fragment.intervalListener.onIntervalUpdated(fragment);
			}
		});
	}
}
