/*
 * Runnable that reports disabled GPS: it sets the activity's got-fix flag via setGotFix, closes a
 * showing progress dialog, then shows an error dialog. Both buttons finish the activity; the
 * positive one first tries to open the system location settings.
 */
package app.ar;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

/**
 * Runnable to display an error when the GPS is disabled
 * 
 */
public class ShowGpsDisabledRunnable implements Runnable {

	public final ArActivity activity;

	public ShowGpsDisabledRunnable(ArActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArActivity.setGotFix(this.activity, true);
		if (this.activity.progressDialog != null
				&& this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.dismiss();
		}
		// Not cancellable, so the back key does not close it and one of the two buttons must be
		// chosen.
		new AlertDialog.Builder(this.activity)
				.setCancelable(false)
				.setTitle(activity.getString(R.string.haf_ar_error_title))
				.setMessage(
						activity.getString(R.string.haf_error_ar_gps_disabled))
				.setNegativeButton(activity.getString(R.string.haf_quit),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								ShowGpsDisabledRunnable.this.activity.finish();
							}

						})
				.setPositiveButton(activity.getString(R.string.haf_ar_gps_settings),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// If no activity handles the location settings intent, the
								// exception is ignored and the activity still finishes.
								try {
									ShowGpsDisabledRunnable.this.activity.startActivity(new Intent(
											Settings.ACTION_LOCATION_SOURCE_SETTINGS));
								} catch (ActivityNotFoundException eA) {
									// ignore
								}
								ShowGpsDisabledRunnable.this.activity.finish();
							}
						}).create().show();
	}
}
