/*
 * Gives the same start and error handling as PushRequestCallback, but success keeps the user on
 * the current screen. It dismisses the dialog, shows a push snackbar whose text depends on
 * isNewSubscription, and notifies the interval listener. WeekdaysPushClickListener hands it to
 * BatchSyncTask.start.
 */
package app.push.ui;

import app.push.abo.PushSyncCallback;
import app.core.util.AppUtils;

import de.talnolor.android.R;

public class PushRequestFrameCallback implements PushSyncCallback {
	public final PushIntervalFragment fragment;

	public PushRequestFrameCallback(PushIntervalFragment intervalFragment) {
		fragment = intervalFragment;
	}

	@Override
	public void onStart() {
		app.core.concurrent.AppUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				fragment.progressDialog.show();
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

				// Anchored to the activity's content_frame. Skipped if the
				// fragment is already detached.
				if (fragment.getActivity() != null) {
					AppUtils.showPushSnackbar(fragment.getActivity().findViewById(R.id.content_frame), fragment.isNewSubscription);
				}

				// Runs even when the snackbar was skipped because the fragment had no activity.
				fragment.intervalListener.onIntervalUpdated(fragment);
			}
		});
	}
}
